/*
 * Holds the captured arguments of one composable call and replays them when invoked with a
 * Composer and a boxed changed-flag integer. Each of the four constructors fixes kind to a value
 * from 0 to 3 and spreads its arguments over the same generic fields in its own order, so a
 * field's meaning depends on kind. Only kind 1 does work in invoke: it calls
 * EmptySets.FocusIconButton and returns Unit.INSTANCE. Kinds 0, 2 and 3 reach default and return
 * null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupProperties;

public final class MultiComposableLambda implements Function2 {
    /**
     * Set only by the constructor chosen: 0, 1, 2 or 3. Invoke switches on it, and only 1 has its
     * own branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    /**
     * Passed through unconverted; for kind 1 it is the third FocusIconButton argument, after the
     * image and the string.
     */
    public final long longValue;
    public final Object quaternary;
    /**
     * For kind 1 the low bit is set before the value goes through updateChangedFlags, so 6 becomes
     * 7 and 7 stays 7.
     */
    public final int changedFlags;
    /**
     * For kind 1 this goes to FocusIconButton exactly as stored, without updateChangedFlags.
     */
    public final int changedFlags2;

    public MultiComposableLambda(Function2 content, Modifier modifier, DrawerState drawerState, boolean enabled, long longValue, Function2 drawerContent, int changedFlags, int changedFlags2) {
        this.kind = 2;
        this.primary = content;
        this.secondary = modifier;
        this.tertiary = drawerState;
        this.enabled = enabled;
        this.longValue = longValue;
        this.quaternary = drawerContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public MultiComposableLambda(boolean enabled, Function0 nodeFactory, Modifier modifier, long longValue, PopupProperties popupProperties, Function3 content, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.enabled = enabled;
        this.primary = nodeFactory;
        this.secondary = modifier;
        this.longValue = longValue;
        this.tertiary = popupProperties;
        this.quaternary = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Kind 1 puts the image in secondary, the string in tertiary, the focus requester in
     * quaternary and the Function0 in primary; invoke casts each field back by this layout, so the
     * two must change together.
     */
    public MultiComposableLambda(ImageVector imageVector, String str, long longValue, boolean enabled, FocusRequester focusRequester, Function0 nodeFactory, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.secondary = imageVector;
        this.tertiary = str;
        this.longValue = longValue;
        this.enabled = enabled;
        this.quaternary = focusRequester;
        this.primary = nodeFactory;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public MultiComposableLambda(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, Modifier modifier, SliderColors sliderColors, boolean enabled, long longValue, int changedFlags, int changedFlags2) {
        this.kind = 3;
        this.primary = sliderDefaults;
        this.tertiary = mutableInteractionSource;
        this.secondary = modifier;
        this.quaternary = sliderColors;
        this.enabled = enabled;
        this.longValue = longValue;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                return AndroidMenu_androidKt.c(this.enabled, (Function0) this.primary, (Modifier) this.secondary, this.longValue, (PopupProperties) this.tertiary, (Function3) this.quaternary, this.changedFlags, this.changedFlags2, (Composer) composer, ((Integer) changed).intValue());
            */
            case 1:
                ((Integer) changed).intValue();
                // The changed argument is unboxed just above only as a cast check and is not
                // forwarded; FocusIconButton gets the flags captured here instead. Arguments go
                // out in the constructor's parameter order.
                EmptySets.FocusIconButton((ImageVector) this.secondary, (String) this.tertiary, this.longValue, this.enabled, (FocusRequester) this.quaternary, (Function0) this.primary, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return Unit.INSTANCE;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 2:
                return NavigationDrawerKt.D((Function2) this.primary, (Modifier) this.secondary, (DrawerState) this.tertiary, this.enabled, this.longValue, (Function2) this.quaternary, this.changedFlags, this.changedFlags2, (Composer) composer, ((Integer) changed).intValue());
            default:
                return SliderDefaults.h((SliderDefaults) this.primary, (MutableInteractionSource) this.tertiary, (Modifier) this.secondary, (SliderColors) this.quaternary, this.enabled, this.longValue, this.changedFlags, this.changedFlags2, (Composer) composer, ((Integer) changed).intValue());
            */
            default:
                // Kinds 0, 2 and 3 land here, so those instances return null and call nothing.
                return null;
        }
    }
}
