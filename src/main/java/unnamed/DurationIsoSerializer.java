/*
 * Converts duration values to and from ISO-8601 strings such as "PT1H30M". Deserialization decodes
 * a string and parses it into a raw long. Serialization splits the raw value into hours, minutes,
 * seconds and nanoseconds and writes only the components that are needed.
 */
package unnamed;

public final class DurationIsoSerializer implements ValueSerializer {
    public static final DurationIsoSerializer INSTANCE = new DurationIsoSerializer();
    /**
     * Declares the value as a primitive string, so encoders handle it like any other string field.
     */
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.time.Duration", ValueKind.STRING);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int marker = DurationValue.MARKER;
        String text = decoder.decodeString();
        long rawValue;
        try {
            rawValue = DurationParser.parseIso(text);
        } catch (IllegalArgumentException e) {
            // Rethrows the parser's error with the offending text in the message and keeps the
            // original exception as the cause.
            throw new IllegalArgumentException(TextUtil.concat("Invalid ISO duration string format: '", text, "'."), e);
        }
        return new DurationValue(rawValue);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        long rawValue = ((DurationValue) value).rawValue;
        int marker = DurationValue.MARKER;
        StringBuilder builder = new StringBuilder();
        if (rawValue < 0L) {
            builder.append('-');
        }
        builder.append("PT");
        long absolute;
        // The sign is written once, before "PT", and all components are then computed from the
        // magnitude.
        if (rawValue < 0L) {
            absolute = DurationValue.negate(rawValue);
        } else {
            absolute = rawValue;
        }
        // Hours are taken in full with no modulo, while minutes and seconds below are each reduced
        // modulo 60.
        long hours = DurationValue.toLong(absolute, TimeUnitKind.HOURS);
        boolean infinite = DurationValue.isInfinite(absolute);
        boolean hasMinutes = false;
        int minutes;
        // For infinite values, minutes and seconds are forced to 0, so only the fixed hour count
        // gets printed.
        if (infinite) {
            minutes = 0;
        } else {
            minutes = (int) (DurationValue.toLong(absolute, TimeUnitKind.MINUTES) % 60L);
        }
        int seconds;
        if (DurationValue.isInfinite(absolute)) {
            seconds = 0;
        } else {
            seconds = (int) (DurationValue.toLong(absolute, TimeUnitKind.SECONDS) % 60L);
        }
        int nanos = DurationValue.nanosPart(absolute);
        // Infinite durations are written with a fixed, very large hour count.
        if (DurationValue.isInfinite(rawValue)) {
            hours = 9999999999999L;
        }
        boolean hasHours = hours != 0L;
        boolean hasSeconds = seconds != 0 || nanos != 0;
        // Minutes are also written, as 0M, when both hours and seconds appear: one hour plus five
        // seconds becomes "PT1H0M5S".
        if (minutes != 0 || hasSeconds && hasHours) {
            hasMinutes = true;
        }
        if (hasHours) {
            builder.append(hours);
            builder.append('H');
        }
        if (hasMinutes) {
            builder.append(minutes);
            builder.append('M');
        }
        // A zero duration is written as "PT0S".
        if (hasSeconds || !hasHours && !hasMinutes) {
            DurationValue.appendFractional(builder, seconds, nanos, 9, "S", true);
        }
        encoder.encodeString(builder.toString());
    }
}
