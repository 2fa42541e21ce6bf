/*
 * Runs an undelivered-element handler and folds anything it throws into one
 * UndeliveredElementException, which callers can thread through repeated calls.
 */
package app.coroutines

import kotlinx.coroutines.internal.UndeliveredElementException

internal object UndeliveredElements {
    fun <E> callUndeliveredElementCatching(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        undeliveredElementException: UndeliveredElementException?
    ): UndeliveredElementException? =
        try {
            onUndeliveredElement(element)
            // On success, the incoming exception, possibly null, is returned unchanged.
            undeliveredElementException
        } catch (ex: Throwable) {
            // With no earlier exception, or one already caused by this same throwable, a new
            // exception wraps ex; otherwise ex is added as suppressed to the existing one, which
            // is returned.
            if (undeliveredElementException == null || undeliveredElementException.cause === ex)
                UndeliveredElementException("Exception in undelivered element handler for $element", ex)
            else
                undeliveredElementException.apply { addSuppressed(ex) }
        }
}
