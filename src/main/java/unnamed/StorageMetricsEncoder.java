/*
 * Encodes an ee0 object for Firebase encoding by writing its field a under the storageMetrics
 * descriptor, through one shared instance.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
    /**
     * Built once, with the builder passed through CountFormatter.f along with the value 1, and
     * reused by every encode call.
     */
    public static final FieldDescriptor storageMetricsField = CountFormatter.f(1, FieldDescriptor.builder("storageMetrics"));
    public static final StorageMetricsEncoder instance = new StorageMetricsEncoder();

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The second argument is the encoding context; the first is the object being encoded.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(storageMetricsField, ((ee0) obj).a);
    }
}
