/*
 * Adapts byte arrays to a generic array codec. Encoding goes through readItems, which writes each
 * of the first size bytes as one element. Decoding goes through toBuffer, which wraps an existing
 * array in a growable ByteArrayBuilder, and writeItem, which appends one decoded byte to that
 * builder. BYTES is a shared instance built on the byte element serializer.
 */
package unnamed;

public final class ByteArrayCodec extends ByteCodec {
    public static final ByteArrayCodec BYTES = new ByteArrayCodec(ByteElementSerializer.INSTANCE);

    @Override
    public final void writeItem(ElementDecoder decoder, int index, Object builderObject) {
        ByteArrayBuilder builder = (ByteArrayBuilder) builderObject;
        builder.getClass();
        byte value = decoder.decodeByteElement(this.descriptor, index);
        // Capacity is ensured before the store so position is a valid index. Position is advanced
        // first and the byte is stored at the old value.
        ArrayBuilders.ensureExtraCapacity(builder);
        int i = builder.position;
        builder.position = i + 1;
        builder.buffer[i] = value;
    }

    @Override
    public final Object toBuffer(Object out) {
        byte[] bytes = (byte[]) out;
        bytes.getClass();
        ByteArrayBuilder ret = new ByteArrayBuilder();
        ret.buffer = bytes;
        // Position starts at the array length, so later writeItem calls append after the existing
        // bytes instead of overwriting them.
        ret.position = bytes.length;
        ret.ensureCapacity(10);
        return ret;
    }

    @Override
    public final Object newEmpty() {
        return new byte[0];
    }

    @Override
    public final void readItems(ElementEncoder encoder, Object array, int size) {
        byte[] src = (byte[]) array;
        encoder.getClass();
        src.getClass();
        // size may be smaller than the array, and bytes past it are not encoded; each element is
        // announced with its index before its byte is written.
        for (int i = 0; i < size; i++) {
            byte b = src[i];
            ((CollectionsHelper) encoder).encodeElement(this.descriptor, i);
            ((CollectionsHelper) encoder).encodeByte(b);
        }
    }

    @Override
    public final int sizeOf(Object in) {
        byte[] src = (byte[]) in;
        src.getClass();
        return src.length;
    }

    public ByteArrayCodec(SerializableBase b) {
        super(b);
    }
}
