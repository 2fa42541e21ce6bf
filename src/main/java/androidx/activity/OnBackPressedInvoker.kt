/*
 * Function object that calls e() on the held OnBackPressedDispatcher each time it is invoked.
 */
package androidx.activity

class OnBackPressedInvoker(
    private val receiver: OnBackPressedDispatcher
) : () -> Unit {

    override fun invoke() {
        val dispatcher = receiver
        dispatcher.e()
        return Unit
    }
}
