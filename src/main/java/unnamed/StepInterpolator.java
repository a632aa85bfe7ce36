package unnamed;

import android.animation.TimeInterpolator;

public final class StepInterpolator implements TimeInterpolator {
    public int[] characterOffsets;
    public int totalDuration;
    public int segmentCount;

    // Returns the fraction of completed segments plus the progress inside the current one.
    @Override
    public final float getInterpolation(float f) {
        int i = this.totalDuration;
        int i2 = this.segmentCount;
        // Scales the input to whole units with rounding. For example, f = 0.5 and totalDuration =
        // 100 give 50.
        int i3 = (int) ((f * i) + 0.5f);
        int i4 = 0;
        while (true) {
            int[] iArr = this.characterOffsets;
            // Whole segments are subtracted while the remaining units cover them. The loop stops
            // after segmentCount segments.
            if (i4 >= i2 || i3 < iArr[i4]) {
                break;
            }
            i3 -= iArr[i4];
            i4++;
        }
        float f2 = (float) i4 / i2;
        if (i4 < i2) {
            // Progress inside a segment is divided by the segment length and spread over one
            // segment's share. With offsets {30, 30, 40}, total 100 and f = 0.5, the result is
            // 1/3 + (20/30)/3 ≈ 0.556. A segmentCount of 0 gives 0/0, which is NaN.
            return f2 + ((float) i3 / ((float) this.characterOffsets[i4] * i2));
        }
        return f2;
    }
}
