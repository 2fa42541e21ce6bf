/*
 * Coroutine that completes into a wrapped continuation. dispatchResume converts the state with
 * toResult and passes it to resumeCancellable on the intercepted continuation, while resumeDirect
 * calls resumeWith on the continuation itself. callerFrame exposes the continuation only when it
 * is a CallerFrame, otherwise null.
 */
package app.coroutines

import coroutinebase.ExecutionContext
import coroutinebase.ResumeTarget
import coroutinecore.BaseCoroutine
import coroutinecore.toResult
import coroutineintrinsics.intercept
import stackframes.CallerFrame

open class ResumableContinuation<T>(
    @JvmField val continuation: ResumeTarget<T>,
    context: ExecutionContext
) : BaseCoroutine<T>(context, true), CallerFrame {

    final override val callerFrame: CallerFrame? get() = continuation as? CallerFrame
    final override fun shouldResumeDirectly(): Boolean = true

    override fun dispatchResume(state: Any?) {
        resumeCancellable(intercept(continuation), toResult(state), null)
    }

    override fun resumeDirect(state: Any?) {
        continuation.resumeWith(toResult(state))
    }
}
