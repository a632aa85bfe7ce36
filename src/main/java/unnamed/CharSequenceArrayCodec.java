/*
 * Reads a CharSequence array out of an Android Bundle for a serializer. It fails when the value is
 * not a BundleReader or when the key yields no array.
 */
package unnamed;

import android.os.Bundle;

public abstract class CharSequenceArrayCodec implements SerializableBase {
    public static final TypeDescriptor CHAR_SEQUENCE_ARRAY_TYPE = CollectionsHelper.buildDescriptor("kotlin.Array<kotlin.CharSequence>", new Descriptor[0]);

    public static CharSequence[] readCharSequenceArray(BundleValue bundleValue) {
        if (bundleValue instanceof BundleReader) {
            BundleReader bundleReader = (BundleReader) bundleValue;
            Bundle bundle = bundleReader.bundle;
            String str = bundleReader.key;
            str.getClass();
            CharSequence[] charSequenceArray = bundle.getCharSequenceArray(str);
            if (charSequenceArray != null) {
                return charSequenceArray;
            }
            // Bundle.getCharSequenceArray returns null both for an absent key and for a key
            // holding another type, so both cases reach the missing-key report here.
            CollectionToStrings.missingKey(str);
            throw null;
        }
        CoroutineErrors.argumentError(CollectionsHelper.mismatchMessage(CHAR_SEQUENCE_ARRAY_TYPE.serialName, bundleValue));
        return null;
    }
}
