/*
 * Serializes Kotlin Boolean values through one shared instance: deserialize boxes the boolean the
 * decoder reads, and serialize unboxes the value and passes it to the encoder.
 */
package unnamed;

public final class BooleanSerializer implements SerializableBase {
    public static final BooleanSerializer instance = new BooleanSerializer();
    public static final u91 descriptor = new u91("kotlin.Boolean", s91.g);

    @Override // unnamed.SerializableBase
    public final Object deserialize(BundleValue decoder) {
        return Boolean.valueOf(decoder.u());
    }

    @Override // unnamed.SerializableBase
    public final yj1 getDescriptor() {
        return descriptor;
    }

    @Override // unnamed.SerializableBase
    public final void serialize(b50 encoder, Object obj) {
        // The cast and unboxing throw on a null or non-Boolean value before the encoder is
        // reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        encoder.m(booleanValue);
    }
}
