/*
 * Serializer for Short: one shared instance whose descriptor names the primitive kind SHORT; it
 * reads with decodeShort and writes with encodeShort.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

    @Override
    public final Object deserialize(final Decoder decoder) {
            return decoder.decodeShort();
        }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Any Number is accepted and narrowed with shortValue, so an Int 70000 is written as 4464;
        // null throws NullPointerException.
        encoder.encodeShort(((Number)o).shortValue());
    }
}
