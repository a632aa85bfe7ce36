package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of the coroutine bodies written out as classes (LaunchedTaskCoroutine), in the shape of the
 * stdlib's SuspendLambda, which is internal there. [create] copies the body for one run and
 * [invokeSuspend] runs it; the bodies don't suspend, so a resume runs the body and hands its
 * result on to the completion.
 */
abstract class SuspendLambdaBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        completion?.resumeWith(runCatching { invokeSuspend(result.getOrThrow()) })
    }

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?
}
