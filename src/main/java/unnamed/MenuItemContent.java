/*
 * Captures the arguments of one composable call and replays them when invoked with a Composer and
 * an int. Two constructors fill the same generic fields in different layouts and set number to 0
 * or 1. invoke casts the fields back according to number and calls either EmptySets.StreamList or
 * MenuKt.DropdownMenuItemContent. Both branches return Unit, and neither uses the int passed to
 * invoke beyond checking its type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.IptvStream;

import java.util.List;

public final class MenuItemContent implements Function2 {
    /**
     * Holds the first call argument: a String in layout 0 and a Function2 in layout 1.
     */
    public final Object charSequence;
    public final int number;

    /**
     * Layout 0 holds the stream-list arguments. scaleX and scaleY hold the click and long-click
     * Function1s, and shader and shadow hold the two FocusRequesters.
     */
    public MenuItemContent(String str, List list, IptvStream iptvStream, FocusRequester focusRequester, FocusRequester focusRequester2, boolean z, Function1 function1, Function1 onLongClick, Modifier modifier, int i) {
        this.number = 0;
        this.charSequence = str;
        this.value = list;
        this.shape = iptvStream;
        this.shader = focusRequester;
        this.shadow = focusRequester2;
        this.renderEffect = z;
        this.scaleX = function1;
        this.scaleY = onLongClick;
        this.alpha = modifier;
        this.translationX = i;
    }

    public final Object value;

    /**
     * In layout 1, charSequence, value and shape hold the three Function2 arguments in order.
     * scaleY holds the Function0, shader the colors, shadow the padding and scaleX the interaction
     * source.
     */
    public MenuItemContent(Function2 suspendFunction2, Function0 nodeFactory, Modifier modifier, Function2 suspendFunction22, Function2 suspendFunction23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i) {
        this.number = 1;
        this.charSequence = suspendFunction2;
        this.scaleY = nodeFactory;
        this.alpha = modifier;
        this.value = suspendFunction22;
        this.shape = suspendFunction23;
        this.renderEffect = z;
        this.shader = menuItemColors;
        this.shadow = paddingValues;
        this.scaleX = mutableInteractionSource;
        this.translationX = i;
    }

    /**
     * These fields are typed as Object because each layout stores a different type in them. invoke
     * must cast them back in the layout the constructor used, or ClassCastException follows.
     */
    public final Object shape;
    public final Object shader;
    public final Object shadow;
    public final boolean renderEffect;
    public final Object scaleX;
    public final Object scaleY;
    public final Modifier alpha;
    /**
     * Flag word captured at construction, so every invocation starts from the same base value.
     */
    public final int translationX;

    @Override 
    public final Object invoke(Object object, Object object2) {
        // Only the two constructors set number, to 0 or 1, and 1 takes the default branch.
        switch (this.number) {
            case 0:
                String str = (String) this.charSequence;
                List list = (List) this.value;
                IptvStream iptvStream = (IptvStream) this.shape;
                FocusRequester focusRequester = (FocusRequester) this.shader;
                FocusRequester focusRequester2 = (FocusRequester) this.shadow;
                Function1 function1 = (Function1) this.scaleX;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                // 1 is ORed into the stored flags before RecomposeScopeImplKt.updateChangedFlags.
                // A non-Integer second argument has already failed with ClassCastException by this
                // point.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.translationX | 1);
                // Layout 0 passes renderEffect as the boolean argument and alpha as the Modifier,
                // both read straight from their fields.
                EmptySets.StreamList(str, list, iptvStream, focusRequester, focusRequester2, this.renderEffect, function1, (Function1) this.scaleY, this.alpha, composer, i);
                return Unit.INSTANCE;
            default:
                Function2 suspendFunction2 = (Function2) this.charSequence;
                Function2 suspendFunction22 = (Function2) this.value;
                Function2 suspendFunction23 = (Function2) this.shape;
                MenuItemColors menuItemColors = (MenuItemColors) this.shader;
                PaddingValues paddingValues = (PaddingValues) this.shadow;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.scaleX;
                Composer composer2 = (Composer) object;
                ((Integer) object2).getClass();
                MenuKt.DropdownMenuItemContent(suspendFunction2, (Function0) this.scaleY, this.alpha, suspendFunction22, suspendFunction23, this.renderEffect, menuItemColors, paddingValues, mutableInteractionSource, composer2, RecomposeScopeImplKt.updateChangedFlags(this.translationX | 1));
                return Unit.INSTANCE;
        }
    }
}
