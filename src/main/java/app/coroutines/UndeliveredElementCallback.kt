/*
 * Completion callback that runs onCancel on the stored element and reports any exception it
 * produces through handleCoroutineException with the stored context.
 */
package app.coroutines

import coroutinebase.ExecutionContext
import coroutinecore.handleCoroutineException

class UndeliveredElementCallback<T>(
    @JvmField val onCancel: (T) -> Unit,
    @JvmField val element: T,
    @JvmField val context: ExecutionContext
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The cause is ignored, and null is passed as the earlier exception, so a fresh exception
        // is created whenever onCancel throws.
        val undeliveredElementException = UndeliveredElements.callUndeliveredElementCatching(onCancel, element, null)
        undeliveredElementException?.let { handleCoroutineException(context, it) }
    }
}
