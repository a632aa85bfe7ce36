package unnamed;

public final class DescriptorReader  {
    public final ElementMarker reader;

    public boolean isFirstRead;

    public DescriptorReader(SerialDescriptor descriptor) {
        descriptor.getClass();
        // The marker calls back into readIfAbsent through this function reference.
        reader = new ElementMarker(descriptor,
                new MethodReference(2, this, DescriptorReader.class, "readIfAbsent",
                "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0));
    }

    /**
     * The marker's callback for an element missing from the input: a required element that may be
     * null is read as null, and isFirstRead records it.
     */
    public final boolean readIfAbsent(SerialDescriptor descriptor, int index) {
        isFirstRead = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
        return isFirstRead;
    }
}
