/*
 * Holds the arguments of one FocusField call so the call can be made again with a new Composer.
 * invoke checks its int argument only for null, ORs bit 0x1 into the stored changedFlags, passes
 * the result through RecomposeScopeImplKt.updateChangedFlags, and calls EmptySets.FocusField with
 * every stored value and that Composer. It always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

public final class FocusFieldComposable implements Function2 {
    public final String text;
    public final boolean singleLine;
    public final String label;
    public final boolean enabled;
    public final FocusRequester focusRequester;
    public final Function0 onFocus;
    public final Function1 onNext;
    public final Function1 onDone;
    public final Function1 onCancel;
    /**
     * Flags given when the object was built; they never change, so each replay starts from the
     * same bits with 0x1 added.
     */
    public final int changedFlags;
    public final FocusRequester nextFocusRequester;

    /**
     * nextFocusRequester comes sixth here although it is declared last; invoke passes it right
     * after focusRequester, in this constructor order.
     */
    public FocusFieldComposable(
        final String text, final boolean singleLine,final String label, final boolean enabled,
        final FocusRequester focusRequester, final FocusRequester nextFocusRequester,
        final Function0 onFocus, final Function1 onNext, final Function1 onDone, final Function1 onCancel,
        final int changedFlags
    ) {
        this.text=text;
        this.singleLine=singleLine;
        this.label=label;
        this.enabled=enabled;
        this.focusRequester=focusRequester;
        this.nextFocusRequester=nextFocusRequester;
        this.onFocus=onFocus;
        this.onNext=onNext;
        this.onDone=onDone;
        this.onCancel=onCancel;
        this.changedFlags=changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The int given to invoke is not used here; a null second argument still throws
        // NullPointerException on the line above.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags((this.changedFlags) | 0x1);
        final String text = this.text;
        EmptySets.FocusField(text,this.singleLine,this.label,this.enabled,
            this.focusRequester,this.nextFocusRequester,
            this.onFocus,this.onNext,
            this.onDone, this.onCancel,composer,
            updatedFlags);
        return Unit.INSTANCE;
    }
}
