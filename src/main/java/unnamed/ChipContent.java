/*
 * Holds a full argument set for one of two ChipKt calls and runs it when invoked with a Composer
 * and an int. The constructor stores every argument in a field. invoke passes those fields
 * unchanged, followed by the Composer and the int, to ChipKt.b when number is 0 and to ChipKt.e
 * for any other number. The result of that call is returned as is.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class ChipContent implements Function2 {

    /**
     * i2 becomes number, the branch selector, and i is kept as charSequence, which is handed over
     * just before the Composer.
     */
    public ChipContent(Function2 suspendFunction2, TextStyle textStyle, long j, Function2 suspendFunction22, Function2 suspendFunction23, Function2 suspendFunction24, long j2, long j3, float f, PaddingValues paddingValues, int i, int i2) {
        this.number = i2;
        this.shader = suspendFunction2;
        this.shape = textStyle;
        this.shadow = j;
        this.renderEffect = suspendFunction22;
        this.scaleX = suspendFunction23;
        this.scaleY = suspendFunction24;
        this.alpha = j2;
        this.clip = j3;
        this.elevation = f;
        this.ambientShadowColor = paddingValues;
        this.charSequence = i;
    }

    public final int number;
    public final int charSequence;

    public final Function2 shader;
    public final TextStyle shape;
    public final long shadow;
    public final Function2 renderEffect;
    public final Function2 scaleX;
    public final Function2 scaleY;
    public final long alpha;
    public final long clip;
    public final float elevation;
    public final PaddingValues ambientShadowColor;

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be an Integer: anything else fails here with
        // ClassCastException, and null fails with NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        switch (this.number) {
            case 0:
                return ChipKt.b(this.shader, this.shape, this.shadow, this.renderEffect, this.scaleX, this.scaleY, this.alpha, this.clip, this.elevation, this.ambientShadowColor, this.charSequence, composer, intValue);
            default:
                return ChipKt.e(this.shader, this.shape, this.shadow, this.renderEffect, this.scaleX, this.scaleY, this.alpha, this.clip, this.elevation, this.ambientShadowColor, this.charSequence, composer, intValue);
        }
    }
}
