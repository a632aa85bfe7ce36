/*
 * Starts a pending view transition on the first pre-draw of its scene root, and tears it down if
 * the root detaches first. On pre-draw it unregisters itself and claims the root from the pending
 * set. It then lists the transition as running for that root, captures values, force-ends earlier
 * transitions on the root and pairs start and end values in the transition's match order. Finally
 * it cancels conflicting animators in the same window and creates and runs the new animators. Both
 * callbacks unregister the listener from the tree observer and the root, and both read the two
 * fields, which must be set first.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;

public final class TransitionStartListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * The transition to start on pre-draw, and the one ended when the root detaches.
     */
    public Transition mTransition;
    /**
     * Root whose listeners and entries in the pending set and the running map are managed here.
     */
    public ViewGroup mSceneRoot;

    @Override
    public final boolean onPreDraw() {
        Transition transition = this.mTransition;
        final ViewGroup viewGroup = this.mSceneRoot;
        // Unregistering first makes the listener one-shot, even when the early return below is
        // taken.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // If the root was not in the pending set, nothing is started and true lets the frame draw
        // normally.
        if (!TransitionManager.sPendingTransitions.remove(viewGroup)) {
            return true;
        }
        final ArrayMap runningTransitions = TransitionManager.getRunningTransitions();
        ArrayList currentTransitions = (ArrayList) runningTransitions.get(viewGroup);
        ArrayList previousTransitions = null;
        // A root with no list gets a fresh one. A non-empty list is copied before the new
        // transition is added, so only transitions that were already running are force-ended
        // below.
        if (currentTransitions == null) {
            currentTransitions = new ArrayList();
            runningTransitions.put(viewGroup, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousTransitions = new ArrayList(currentTransitions);
        }
        currentTransitions.add(transition);
        transition.addListener(new RunningTransitionsListener(this, runningTransitions));
        // Values are captured with the start flag false before earlier transitions are forced to
        // their end.
        transition.captureValues(viewGroup, false);
        if (previousTransitions != null) {
            int count = previousTransitions.size();
            int index = 0;
            while (index < count) {
                Object previous = previousTransitions.get(index);
                index++;
                ((Transition) previous).forceToEnd(viewGroup);
            }
        }
        // Fresh lists filled in step, so index k of both lists describes the same view, with null
        // on the side that has no value.
        transition.startValuesList = new ArrayList();
        transition.endValuesList = new ArrayList();
        TransitionValuesMaps startMaps = transition.startValues;
        TransitionValuesMaps endMaps = transition.endValues;
        // Working copies of the captured view maps. Paired views are removed from them so that no
        // view pairs twice, and whatever is left afterwards is added with a null partner.
        SimpleArrayMap unmatchedStart = new ArrayMap((ArrayMap) startMaps.viewValues);
        SimpleArrayMap unmatchedEnd = new ArrayMap((ArrayMap) endMaps.viewValues);
        int i = 0;
        // Pair start and end values in the transition's match order
        while (true) {
            int[] matchOrder = transition.matchOrder;
            if (i >= matchOrder.length) {
                break;
            }
            // Match codes: 1 pairs by the same View instance, 2 by transition name, 3 by view id
            // and 4 by item id. Any other code pairs nothing.
            int match = matchOrder[i];
            if (match != 1) {
                if (match != 2) {
                    if (match != 3) {
                        if (match == 4) {
                            LongSparseArray startItems = (LongSparseArray) startMaps.itemIdValues;
                            LongSparseArray endItems = (LongSparseArray) endMaps.itemIdValues;
                            int size = startItems.size();
                            for (int j = 0; j < size; j++) {
                                View startView = (View) startItems.valueAt(j);
                                if (startView != null && transition.isValidTarget(startView)) {
                                    View endView = (View) endItems.get(startItems.keyAt(j));
                                    if (endView != null && transition.isValidTarget(endView)) {
                                        TransitionValues startValues = (TransitionValues) unmatchedStart.get(startView);
                                        TransitionValues endValues = (TransitionValues) unmatchedEnd.get(endView);
                                        // A pair is recorded only when both views are valid
                                        // targets and both still have unmatched values, so a view
                                        // paired by an earlier step is skipped.
                                        if (startValues != null && endValues != null) {
                                            transition.startValuesList.add(startValues);
                                            transition.endValuesList.add(endValues);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        SparseArray startIds = (SparseArray) startMaps.idValues;
                        SparseArray endIds = (SparseArray) endMaps.idValues;
                        int size = startIds.size();
                        for (int j = 0; j < size; j++) {
                            View startView = (View) startIds.valueAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                View endView = (View) endIds.get(startIds.keyAt(j));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    TransitionValues startValues = (TransitionValues) unmatchedStart.get(startView);
                                    TransitionValues endValues = (TransitionValues) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        transition.startValuesList.add(startValues);
                                        transition.endValuesList.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    SimpleArrayMap startNames = (ArrayMap) startMaps.nameValues;
                    SimpleArrayMap endNames = (ArrayMap) endMaps.nameValues;
                    int size = startNames.size;
                    for (int j = 0; j < size; j++) {
                        View startView = (View) startNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = (View) endNames.get((String) startNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues startValues = (TransitionValues) unmatchedStart.get(startView);
                                TransitionValues endValues = (TransitionValues) unmatchedEnd.get(endView);
                                if (startValues != null && endValues != null) {
                                    transition.startValuesList.add(startValues);
                                    transition.endValuesList.add(endValues);
                                    unmatchedStart.remove(startView);
                                    unmatchedEnd.remove(endView);
                                }
                            }
                        }
                    }
                }
            } else {
                // The loop walks backward because removeAt shrinks unmatchedStart. The end entry
                // leaves unmatchedEnd before its own view is checked, so if that check fails the
                // start entry stays unmatched.
                for (int j = unmatchedStart.size - 1; j >= 0; j--) {
                    View view = (View) unmatchedStart.keyAt(j);
                    if (view != null && transition.isValidTarget(view)) {
                        TransitionValues endValues = (TransitionValues) unmatchedEnd.remove(view);
                        if (endValues != null && transition.isValidTarget(endValues.view)) {
                            TransitionValues startValues = (TransitionValues) unmatchedStart.removeAt(j);
                            transition.startValuesList.add(startValues);
                            transition.endValuesList.add(endValues);
                        }
                    }
                }
            }
            i++;
        }
        // Leftover start values get a null end partner, and the next loop does the reverse, so
        // both lists end with the same length.
        for (int j = 0; j < unmatchedStart.size; j++) {
            TransitionValues startValues = (TransitionValues) unmatchedStart.valueAt(j);
            if (transition.isValidTarget(startValues.view)) {
                transition.startValuesList.add(startValues);
                transition.endValuesList.add(null);
            }
        }
        for (int j = 0; j < unmatchedEnd.size; j++) {
            TransitionValues endValues = (TransitionValues) unmatchedEnd.valueAt(j);
            if (transition.isValidTarget(endValues.view)) {
                transition.endValuesList.add(endValues);
                transition.startValuesList.add(null);
            }
        }
        // Global running-animator map, walked backward because entries can be removed by index
        // during the walk.
        SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
        int animatorCount = runningAnimators.size;
        WindowId windowId = viewGroup.getWindowId();
        ArrayList notifiedTransitions = new ArrayList();
        // Stop running animators in this window whose values this transition changes
        for (int j = animatorCount - 1; j >= 0; j--) {
            Animator animator = (Animator) runningAnimators.keyAt(j);
            if (animator != null) {
                AnimationInfo animationInfo = (AnimationInfo) runningAnimators.get(animator);
                if (animationInfo != null) {
                    Transition owningTransition = animationInfo.transition;
                    View view = animationInfo.view;
                    // Only animators for views in this root's window are considered.
                    if (view != null && windowId.equals(animationInfo.windowId)) {
                        TransitionValues oldValues = animationInfo.values;
                        TransitionValues startValues = transition.getTransitionValues(view, true);
                        TransitionValues matchedTransitionValues = transition.getMatchedTransitionValues(view, true);
                        // Falls back to the view's captured end values when it has neither start
                        // nor matched values.
                        if (startValues == null && matchedTransitionValues == null) {
                            matchedTransitionValues = (TransitionValues) ((ArrayMap) transition.endValues.viewValues).get(view);
                        }
                        // An animator conflicts when its owning transition reports that its last
                        // values and the new values require a transition. Animators not yet
                        // started are dropped from the map, while running or started ones are
                        // cancelled.
                        if ((startValues != null || matchedTransitionValues != null) && owningTransition.isTransitionRequired(oldValues, matchedTransitionValues)) {
                            owningTransition.getOwner().getClass();
                            if (!animator.isRunning() && !animator.isStarted()) {
                                runningAnimators.removeAt(j);
                            } else {
                                animator.cancel();
                            }
                        }
                    }
                }
            }
        }
        // Each listed transition is told CANCEL, then START as well if it had not started yet.
        for (int j = 0; j < notifiedTransitions.size(); j++) {
            Transition notified = (Transition) notifiedTransitions.get(j);
            notified.notifyListeners(notified, MiscHelpers.CANCEL);
            if (!notified.started) {
                notified.started = true;
                notified.notifyListeners(notified, MiscHelpers.START);
            }
        }
        // Builds animators from the full captured maps and the paired lists, then starts them.
        // Returning true lets the frame draw.
        transition.createAnimators(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
        transition.runAnimators();
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching before the first draw withdraws the pending start and force-ends every
        // transition already running on this root.
        ViewGroup viewGroup = this.mSceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        TransitionManager.sPendingTransitions.remove(viewGroup);
        ArrayList running = (ArrayList) TransitionManager.getRunningTransitions().get(viewGroup);
        if (running != null && running.size() > 0) {
            int count = running.size();
            int index = 0;
            while (index < count) {
                Object runningTransition = running.get(index);
                index++;
                ((Transition) runningTransition).forceToEnd(viewGroup);
            }
        }
        this.mTransition.endCurrent(true);
    }
}
