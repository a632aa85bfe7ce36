/*
 * Turns the callback-based MeasurementManager calls into coroutine suspend calls. Each working
 * static helper wraps the caller's continuation in a CancellableContinuationImpl and makes it
 * cancellable. It then hands the platform call an InlineExecutor and a ContinuationCallback built
 * on that continuation, and returns getResult(). The instance methods only forward to the static
 * helpers, passing this, so the static form holds all of the logic.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class MeasurementAdapter extends CollectionToStrings {
    /**
     * The single platform manager that every helper calls through; it is set once in the
     * constructor and never replaced.
     */
    public final MeasurementManager manager;

    public MeasurementAdapter(MeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    public static Object deleteRegistrations(MeasurementAdapter measurementAdapter, DeletionRequest deletionRequest, Continuation continuation2) {
        new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation2), 1).initCancellability();
        MeasurementManager manager = measurementAdapter.manager;
        throw null;
    }

    public static Object fetchMeasurementApiStatus(MeasurementAdapter measurementAdapter, Continuation continuation2) {
        // The caller's continuation is intercepted first, so resuming goes through the caller's
        // dispatcher rather than whatever thread delivers the platform callback.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation2), 1);
        // Cancellability is set up before the platform call is issued, so the continuation is
        // ready for cancellation before any result can arrive.
        cancellableContinuationImpl.initCancellability();
        // The callback wraps the same continuation whose result is read on the next line, which
        // lets the platform's answer resume the suspended caller.
        measurementAdapter.manager.getMeasurementApiStatus(new InlineExecutor(2), new ContinuationCallback(cancellableContinuationImpl));
        // getResult gives COROUTINE_SUSPENDED while no answer has come yet, and the status value
        // itself if the callback already ran; either one is passed straight back.
        return cancellableContinuationImpl.getResult();
    }

    public static Object runCoroutineScope(MeasurementAdapter measurementAdapter, ScopeBlock scopeBlock, Continuation continuation2) {
        // coroutineScope runs the block inside a child scope and only completes once all of that
        // scope's children finish.
        Object objCoroutineScope = CoroutineScopeKt.coroutineScope(new ScopeLambda(measurementAdapter, scopeBlock, 8), continuation2);
        // Whatever value the scope produced is replaced by Unit; only the suspension marker is
        // passed through, so the caller still suspends when it must.
        return objCoroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objCoroutineScope : Unit.INSTANCE;
    }

    public static Object registerSource(MeasurementAdapter measurementAdapter, Uri uri, InputEvent inputEvent, Continuation continuation2) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation2), 1);
        cancellableContinuationImpl.initCancellability();
        measurementAdapter.manager.registerSource(uri, inputEvent, new InlineExecutor(2), new ContinuationCallback(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        // Here too a finished registration is reported as Unit rather than the callback's value,
        // while COROUTINE_SUSPENDED is returned as is.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerTrigger(MeasurementAdapter measurementAdapter, Uri uri, Continuation continuation2) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation2), 1);
        cancellableContinuationImpl.initCancellability();
        measurementAdapter.manager.registerTrigger(uri, new InlineExecutor(2), new ContinuationCallback(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object registerWebSource(MeasurementAdapter measurementAdapter, WebSourceParams webSourceParams, Continuation continuation2) {
        new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation2), 1).initCancellability();
        MeasurementManager manager = measurementAdapter.manager;
        throw null;
    }

    public static Object registerWebTrigger(MeasurementAdapter measurementAdapter, WebTriggerParams webTriggerParams, Continuation continuation2) {
        new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation2), 1).initCancellability();
        MeasurementManager manager = measurementAdapter.manager;
        throw null;
    }

    @Override
    public Object registerSourceAsync(Uri uri, InputEvent inputEvent, Continuation continuation) {
        return registerSource(this, uri, inputEvent, continuation);
    }

    @Override
    public Object registerTriggerAsync(Uri uri, Continuation continuation) {
        return registerTrigger(this, uri, continuation);
    }

    public Object deleteRegistrationsAsync(DeletionRequest deletionRequest, Continuation continuation) {
        return deleteRegistrations(this, deletionRequest, continuation);
    }

    public Object runCoroutineScopeAsync(ScopeBlock scopeBlock, Continuation continuation) {
        return runCoroutineScope(this, scopeBlock, continuation);
    }

    public Object registerWebSourceAsync(WebSourceParams webSourceParams, Continuation continuation) {
        return registerWebSource(this, webSourceParams, continuation);
    }

    public Object registerWebTriggerAsync(WebTriggerParams webTriggerParams, Continuation continuation) {
        return registerWebTrigger(this, webTriggerParams, continuation);
    }

    @Override
    public Object getMeasurementApiStatus(Continuation continuation) {
        return fetchMeasurementApiStatus(this, continuation);
    }
}
