/*
 * Encodes and decodes float arrays as collections of single floats through the shared
 * element-codec base. Decoding starts from toBuilder, which wraps an array in a
 * FloatArrayAccumulator whose index marks the next free slot, and each readElement appends one
 * decoded float there. Encoding writes each element as its index followed by its value.
 */
package unnamed;

public final class FloatArrayCodec extends ByteCodec {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec(FloatCodec.INSTANCE);

    public FloatArrayCodec(ElementCodec elementCodec) {
        super(elementCodec);
    }

    @Override
    public final int size(Object obj) {
        float[] fArr = (float[]) obj;
        fArr.getClass();
        return fArr.length;
    }

    @Override
    public final void readElement(ElementReader reader, int i, Object obj) {
        FloatArrayAccumulator floatArrayAccumulator = (FloatArrayAccumulator) obj;
        floatArrayAccumulator.getClass();
        float decodeFloatElement = reader.decodeFloatElement(this.descriptor, i);
        FlakeData.requireBuilder(floatArrayAccumulator);
        float[] fArr = floatArrayAccumulator.elements;
        int i2 = floatArrayAccumulator.index;
        // This is a post-increment: with index 2 the value lands in slot 2 and the next element
        // goes to slot 3.
        floatArrayAccumulator.index = i2 + 1;
        fArr[i2] = decodeFloatElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        fArr.getClass();
        FloatArrayAccumulator floatArrayAccumulator = new FloatArrayAccumulator();
        floatArrayAccumulator.elements = fArr;
        // The index starts at the array's end, so decoded elements are appended after the existing
        // ones.
        floatArrayAccumulator.index = fArr.length;
        floatArrayAccumulator.ensureCapacity(10);
        return floatArrayAccumulator;
    }

    @Override
    public final Object empty() {
        return new float[0];
    }

    @Override
    public final void writeContent(ElementWriter writer, Object obj, int i) {
        float[] fArr = (float[]) obj;
        writer.getClass();
        fArr.getClass();
        // Only the first i elements are written; an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            float f = fArr[i2];
            CollectionsHelper collectionsHelper = (CollectionsHelper) writer;
            ElementDescriptor elementDescriptor = this.descriptor;
            elementDescriptor.getClass();
            collectionsHelper.encodeFloatElement(elementDescriptor, i2);
            collectionsHelper.encodeFloat(f);
        }
    }
}
