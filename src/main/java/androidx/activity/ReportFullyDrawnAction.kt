/*
 * Function object that calls reportFullyDrawn on the held ComponentActivity whenever invoked.
 */
package androidx.activity

class ReportFullyDrawnAction(
    @JvmField val activity: ComponentActivity
) : () -> Unit {

    override fun invoke() {
        val owner = activity
        owner.reportFullyDrawn()
        return Unit
    }
}
