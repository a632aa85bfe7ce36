package unnamed;

public final class ShortSerializer implements SerializableBase {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);

    @Override
    public final Object deserialize(final Decoder decoder) {
            // Returns a boxed Short.
            return decoder.decodeShort();
        }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Any Number is accepted and narrowed by shortValue, so out-of-range values wrap. For
        // example, 40000 is written as -25536.
        encoder.encodeShort(((Number)o).shortValue());
    }
}
