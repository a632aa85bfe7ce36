/*
 * A lifecycle observer whose kind decides what the target is and how each state change is applied
 * to it; the target is cast again on every event.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleObserverAdapter implements LifecycleStateObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleHolder source, LifecycleEvent event) {
        // Kind 0 passes a Function1 target with the source and event to a helper, kind 1 publishes
        // the event's target state into a MutableStateFlow, and any kind above 2 treats the target
        // as an AbstractComposeView.
        switch (this.kind) {
            case 0:
                AccessibilityServiceStateProvider_androidKt.f((Function1) this.target, source, event);
                return;
            case 1:
                ((MutableStateFlow) this.target).setValue(event.targetState());
                return;
            case 2:
                {
                    ForegroundTracker tracker = (ForegroundTracker) this.target;
                    // Only ON_START and ON_STOP change the flag; other events such as ON_RESUME
                    // leave it unchanged, so started stays true from start until stop.
                    if (event == LifecycleEvent.ON_START) {
                        tracker.started = true;
                    } else if (event == LifecycleEvent.ON_STOP) {
                        tracker.started = false;
                    }
                    return;
                }
            default:
                ViewCompositionStrategy_androidKt.a((AbstractComposeView) this.target, source, event);
                return;
        }
    }
}
