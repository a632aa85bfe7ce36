/*
 * Stores the arguments for one of two SnackbarKt calls and runs it when invoked with a Composer
 * and an int, returning that call's result. number 0 chooses SnackbarKt.c and any other value
 * chooses SnackbarKt.b. Both receive the three Function2 fields, the text style, the two colors
 * and flags, followed by the Composer and the int.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class SnackbarContent implements Function2 {

    /**
     * i2 becomes number and i becomes flags. The two longs are stored as containerColor and then
     * contentColor, in argument order.
     */
    public SnackbarContent(Function2 suspendFunction2, Function2 suspendFunction22, Function2 suspendFunction23, TextStyle textStyle, long j, long j2, int i, int i2) {
        this.number = i2;
        this.first = suspendFunction2;
        this.second = suspendFunction22;
        this.third = suspendFunction23;
        this.textStyle = textStyle;
        this.containerColor = j;
        this.contentColor = j2;
        this.flags = i;
    }

    public final int number;

    public final Function2 first;
    public final Function2 second;
    public final Function2 third;
    public final TextStyle textStyle;
    public final long containerColor;
    public final long contentColor;
    public final int flags;

    @Override 
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // A non-Integer second argument fails with ClassCastException, and a null one fails with
        // NullPointerException.
        int intValue = ((Integer) object2).intValue();
        int i = this.number;
        Function2 suspendFunction2 = this.third;
        TextStyle textStyle = this.textStyle;
        long j = this.containerColor;
        long j2 = this.contentColor;
        switch (i) {
            case 0:
                return SnackbarKt.c(this.first, this.second, suspendFunction2, textStyle, j, j2, this.flags, composer, intValue);
            default:
                return SnackbarKt.b(this.first, this.second, suspendFunction2, textStyle, j, j2, this.flags, composer, intValue);
        }
    }
}
