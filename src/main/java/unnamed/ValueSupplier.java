/*
 * A zero-argument function whose kind picks the result. Kind 0 gives a new random UUID string on
 * each call, kind 1 a new Handler on the main looper, and any other kind null. The four shared
 * instances cover kinds 0 to 3.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;
import java.util.UUID;

public final class ValueSupplier extends Lambda implements Function0 {
    public static final ValueSupplier uuidSupplier = new ValueSupplier(0, 0);
    public static final ValueSupplier mainHandlerSupplier = new ValueSupplier(0, 1);
    public static final ValueSupplier nullSupplier = new ValueSupplier(0, 2);
    public static final ValueSupplier nullSupplierTwo = new ValueSupplier(0, 3);
    /**
     * Set once in the constructor; the shared instances pass arity 0 to Lambda alongside it.
     */
    public final int kind;

    public ValueSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UUID.randomUUID().toString();
            case 1:
                // A fresh Handler is created on every call; none is cached.
                return new Handler(Looper.getMainLooper());
            default:
                return null;
        }
    }
}
