/*
 * Wraps a Compose Density as a one-argument function: the kind picks which static helper gets the
 * density together with the cast argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SwipeToDismissBoxDefaults;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;

public final class DensityAdapter implements Function1 {
    public final int kind;
    public final Density density;

    public DensityAdapter(Density density, int kind) {
        this.kind = kind;
        this.density = density;
    }

    @Override
    public final Object invoke(Object value) {
        // Kind 0 expects a FontVariation.Setting, and any other kind expects a Float, so an
        // argument of the other type fails with ClassCastException.
        if (this.kind == 0) {
            return PlatformFontVariationSettings_androidKt.a(this.density, (FontVariation.Setting) value);
        }
        return SwipeToDismissBoxDefaults.a(this.density, (Float) value);
    }
}
