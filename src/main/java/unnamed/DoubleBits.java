package unnamed;

import com.google.common.base.Preconditions;

public abstract class DoubleBits {
    public static final int ZERO = 0;

    static {
        Math.log(2.0);
    }

    /** Returns {@code true} if {@code d} is a finite whole number. */
    public static boolean fitsMantissa(double d) {
        // Math.getExponent(d) returns 1024 for NaN and infinite values.
        if (Math.getExponent(d) <= 1023) {
            // Zero is a whole number, so it skips the bit test.
            if (d != 0.0) {
                Preconditions.checkArgument(Math.getExponent(d) <= 1023, "not a normal value");
                int exponent = Math.getExponent(d);
                // Example: 2.5 has exponent 1 and significand 0x14000000000000 with 50 trailing
                // zeros; 52 - 50 = 2 > 1, so it has fractional bits.
                long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
                // Subnormals lose their leading zero, normals get their implicit leading 1 bit.
                long significand = exponent == -1023 ? bits << 1 : bits | 0x10000000000000L;
                // Fractional bits remain if the significand needs more bits than the exponent covers.
                if (52 - Long.numberOfTrailingZeros(significand) > Math.getExponent(d)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
