package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The layout-node setup that Compose's inline Layout emits, under the names the decompiled Java calls
 * it by: the measure policy and composition locals, the key hash, then the modifier, each applied on
 * insertion or when its value changed (Updater.set).
 */
public final class ComposeNodeSetter {
    private ComposeNodeSetter() {
    }

    public static void apply(ComposeUiNode.Companion node, Composer composer, MeasurePolicy policy, Composer nodeComposer, CompositionLocalMap locals) {
        set(nodeComposer, policy, node.getSetMeasurePolicy());
        set(nodeComposer, locals, node.getSetResolvedCompositionLocals());
    }

    public static void set(ComposeUiNode.Companion node, Composer composer, MeasurePolicy policy, Composer nodeComposer, CompositionLocalMap locals) {
        apply(node, composer, policy, nodeComposer, locals);
    }

    /** Sets the key hash and returns the setter that puts the materialized modifier on the node. */
    public static Function2 createSetter(ComposeUiNode.Companion node, Composer composer, int keyHash, Composer nodeComposer) {
        set(nodeComposer, keyHash, node.getSetCompositeKeyHash());
        return node.getSetModifier();
    }

    public static <V> void set(Composer composer, V value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
