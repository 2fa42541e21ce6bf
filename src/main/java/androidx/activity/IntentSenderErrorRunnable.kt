/*
 * Reports a deferred outcome by kind: kind 0 turns an IntentSender.SendIntentException into a
 * cancelled result for requestCode on the activity-result registry, and any other kind forwards
 * payload and requestCode to b on the profileinstaller holder.
 */
package androidx.activity

import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.content.IntentSender
import java.io.Serializable

class IntentSenderErrorRunnable(
    @JvmField val owner: Any,
    @JvmField val requestCode: Int,
    @JvmField val payload: Serializable,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val registry: j.d_2 = owner as ComponentActivity.f

                val exception = payload as IntentSender.SendIntentException
                // RESULT_CANCELED alone carries no cause, so the exception travels in the intent
                // as a Serializable extra under the intent-sender action.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)

                registry.a(requestCode, RESULT_CANCELED, intent)
            }

            else -> {
                val holder = owner as androidx.profileinstaller.b_2
                val sink = holder.b
                sink.b(payload, requestCode)
            }
        }
    }
}
