package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambda;

/** setContent for an activity whose content is a composable lambda instance, with no parent composition. */
public final class ContentSetter {
    public static void setContent(ComponentActivity activity, ComposableLambda content) {
        ComponentActivityKt.setContent(activity, null, (Function2) content);
    }
}
