/*
 * A suspend lambda that requests focus on a FocusRequester when shouldFocus is set and otherwise
 * does nothing. It completes with Unit without suspending.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FocusRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final FocusRequester focusRequester;
    public final boolean shouldFocus;

    public FocusRequestLambda(boolean shouldFocus, FocusRequester focusRequester, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.shouldFocus = shouldFocus;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured flag, requester and variant into a fresh instance bound to the given
        // continuation; the scope argument is not stored.
        return new FocusRequestLambda(this.shouldFocus, this.focusRequester, continuation, this.variant);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returning Unit rather than the invokeSuspend result gives the same value, because
        // invokeSuspend returns Unit on every path.
        Object created = this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ((FocusRequestLambda) created).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the lambda is resumed with a failure result.
        ResultKt.throwOnFailure(result);
        if (!this.shouldFocus) return Unit.INSTANCE;
        try {
            // An exception from the focus request is caught, so the lambda still completes
            // normally with Unit.
            new RequestFocusAction(this.focusRequester).invoke();
            return Unit.INSTANCE;
        }
        catch (Exception exception) {
            // empty catch block
        }
        return Unit.INSTANCE;
    }
}
