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
}
