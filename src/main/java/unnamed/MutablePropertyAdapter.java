/*
 * Function-reference adapter that tests whether slot intValue of a PropertyHolder is present and
 * set. It stores that answer in the bound DescriptorReader's isFirstRead and also returns it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MutablePropertyAdapter extends FunctionReference implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PropertyHolder propertyHolder = (PropertyHolder) obj;
        int intValue = ((Number) obj2).intValue();
        propertyHolder.getClass();
        DescriptorReader descriptorReader = (DescriptorReader) this.receiver;
        descriptorReader.getClass();
        boolean z = false;
        // isNull is checked first so that get is never called for an empty slot.
        if (!propertyHolder.isNull(intValue) && propertyHolder.get(intValue).isSet()) {
            z = true;
        }
        descriptorReader.isFirstRead = z;
        return Boolean.valueOf(z);
    }

    public MutablePropertyAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
