/*
 * Restart callback that runs LoginColors.loginContactButton again with the vector, string, tint
 * and factory captured from the first call. Compose passes a composer and a changed-flags value,
 * but the stored flags are used instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconComposableLambda implements Function2 {
    public final int changedFlags;
    public final ComposableFactory factory;
    public final String str;
    public final long tint;
    public final ImageVector vector;

    public IconComposableLambda(ImageVector imageVector, String str, long tint, ComposableFactory composableFactory, int changedFlags) {
        this.vector = imageVector;
        this.str = str;
        this.tint = tint;
        this.factory = composableFactory;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        ImageVector imageVector = this.vector;
        String str = this.str;
        long tint = this.tint;
        ComposableFactory composableFactory = this.factory;
        // ORing in 1 sets the lowest bit, which a callee's dirty-mask check reads as a request to
        // run its body instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginColors.loginContactButton(imageVector, str, tint, composableFactory, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
