/*
 * Serializes JSON element values by delegating to a serializer for each concrete element kind, and
 * deserializes by asking a JSON decoder for a whole element. A single INSTANCE and one sealed
 * descriptor are shared by all uses.
 */
package unnamed;

public final class JsonElementSerializer implements SerializableBase {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * Built once when the class loads, with an empty descriptor array and MultiFunctionAdapter(10)
     * as the last builder argument.
     */
    public static final BuiltDescriptor descriptor = CollectionsHelper.buildDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKind.SEALED, new Descriptor[0], new MultiFunctionAdapter(10));

    @Override 
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final Object deserialize(ValueDecoder decoder) {
        return CollectionToStrings.asJsonDecoder(decoder).decodeElement();
    }

    @Override 
    public final void serialize(ValueEncoder encoder, Object obj) {
        CompanionHolder companionHolder = (CompanionHolder) obj;
        // A null value fails here with NullPointerException before anything is encoded.
        companionHolder.getClass();
        CollectionToStrings.asJsonEncoder(encoder);
        // The kinds are checked in this order, and a value matching none of the three goes to
        // StepFailure.fail().
        if (companionHolder instanceof StringDescriptor) {
            encoder.encodeWith(PrimitiveElementSerializer.INSTANCE, companionHolder);
        } else if (companionHolder instanceof ObjectElement) {
            encoder.encodeWith(ObjectElementSerializer.INSTANCE, companionHolder);
        } else if (companionHolder instanceof ArrayElement) {
            encoder.encodeWith(ArrayElementSerializer.INSTANCE, companionHolder);
        } else {
            StepFailure.fail();
        }
    }
}
