/*
 * Holds up to nine captured arguments and a changed mask, and when invoked with a Composer and an
 * Integer flags value, passes them all to one of four composable functions chosen by kind. Kind 0
 * goes to ComposableLambdaImpl.h, 1 to DatePickerKt.E, 2 to DateRangeInputKt.b, and any other
 * value to SearchBarKt.l.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

public final class ComposableSwitchLambda implements Function2 {
    /**
     * Mask forwarded unchanged as the argument just before the Composer in every branch.
     */
    public final int changed;
    /**
     * Chooses the target in invoke; values other than 0, 1 and 2 all take the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Stores arguments as plain Objects; their types are checked only by the casts in invoke, so a
     * mismatch with kind surfaces there as a ClassCastException.
     */
    public ComposableSwitchLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        // rawFlags must be an Integer in every branch, since it is cast and unboxed before the
        // call.
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) rawComposer;
                // Forwards the nine fields uncast, apart from first, in their stored order.
                return ComposableLambdaImpl.h((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.changed, composer, ((Integer) rawFlags).intValue());
            }

            case 1 -> {
                Composer composer = (Composer) rawComposer;
                // Each field is cast to the type the target expects at that position, so the
                // constructor's argument order must follow this list.
                return DatePickerKt.E((LazyListState) this.first, (Long) this.second, (Function1) this.third, (Function1) this.fourth, (CalendarModel) this.fifth, (IntRange) this.sixth, (DatePickerFormatter) this.seventh, (SelectableDates) this.eighth, (DatePickerColors) this.ninth, this.changed, composer, ((Integer) rawFlags).intValue());
            }

            case 2 -> {
                Composer composer = (Composer) rawComposer;
                // Here first and second are nullable Long values, and the third argument is a
                // two-argument function.
                return DateRangeInputKt.b((Long) this.first, (Long) this.second, (Function2) this.third, (CalendarModel) this.fourth, (IntRange) this.fifth, (DatePickerFormatter) this.sixth, (SelectableDates) this.seventh, (DatePickerColors) this.eighth, (FocusRequester) this.ninth, this.changed, composer, ((Integer) rawFlags).intValue());
            }

            default -> {
                Composer composer = (Composer) rawComposer;
                // Reached for kind 3 and for every other unmatched kind.
                return SearchBarKt.l((Animatable) this.first, (MutableFloatState) this.second, (MutableState) this.third, (MutableState) this.fourth, (Modifier) this.fifth, (WindowInsets) this.sixth, (Function2) this.seventh, (Function2) this.eighth, (Function2) this.ninth, this.changed, composer, ((Integer) rawFlags).intValue());
            }
        }
    }
}
