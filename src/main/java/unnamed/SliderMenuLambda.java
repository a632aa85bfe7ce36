/*
 * Captures the arguments of one of two composable calls so they can be replayed later as a
 * Function2 that takes a Composer and an Integer. The constructor used sets variant: 0 replays a
 * menu call to AndroidMenu_androidKt.b, and 1 replays SliderDefaults.l. The shared fields hold
 * different types in each variant and invoke casts them back, so each field must keep the type its
 * constructor stored. The captured flag ints are passed along with the Composer and Integer given
 * to invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

public final class SliderMenuLambda implements Function2 {
    /**
     * Any value other than 0 takes the slider path in invoke.
     */
    public final int variant;
    public final Object receiver;
    public final Object source;
    public final Object state;
    public final Modifier modifier;
    public final Object extra;
    public final boolean flag;
    /**
     * Passed on unchanged as the long argument of either call.
     */
    public final long packedValue;
    /**
     * changedFlags and defaultFlags come from the caller and are forwarded as given, ahead of the
     * composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Variant 0 is the menu call. receiver is the Function0, source is the ScrollState, state is
     * the PopupProperties and extra is the content.
     */
    public SliderMenuLambda(boolean z, Function0 nodeFactory, Modifier modifier, long j, ScrollState scrollState, PopupProperties popupProperties, Function3 content, int i, int i2) {
        this.variant = 0;
        this.flag = z;
        this.receiver = nodeFactory;
        this.modifier = modifier;
        this.packedValue = j;
        this.source = scrollState;
        this.state = popupProperties;
        this.extra = content;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
        case 0:
            Function0 nodeFactory = (Function0) this.receiver;
            ScrollState scrollState = (ScrollState) this.source;
            PopupProperties popupProperties = (PopupProperties) this.state;
            Function3 content = (Function3) this.extra;
            // obj must be a Composer and obj2 a non-null Integer; a null obj2 throws
            // NullPointerException when it is unboxed.
            return AndroidMenu_androidKt.b(this.flag, nodeFactory, this.modifier, this.packedValue, scrollState, popupProperties, content, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        default:
            SliderDefaults sliderDefaults = (SliderDefaults) this.receiver;
            MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.source;
            SliderState sliderState = (SliderState) this.state;
            SliderColors sliderColors = (SliderColors) this.extra;
            return SliderDefaults.l(sliderDefaults, mutableInteractionSource, sliderState, this.modifier, sliderColors, this.flag, this.packedValue, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Variant 1: receiver holds the SliderDefaults, source the interaction source, state the
     * SliderState and extra the colors.
     */
    public SliderMenuLambda(SliderDefaults sliderDefaults, MutableInteractionSource mutableInteractionSource, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean z, long j, int i, int i2) {
        this.variant = 1;
        this.receiver = sliderDefaults;
        this.source = mutableInteractionSource;
        this.state = sliderState;
        this.modifier = modifier;
        this.extra = sliderColors;
        this.flag = z;
        this.packedValue = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
