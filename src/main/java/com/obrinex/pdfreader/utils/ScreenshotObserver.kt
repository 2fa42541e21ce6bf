/*
 * Watches a content URI and reacts to each change as a screenshot. The owner sets activity and
 * actionScreenShot before registering the observer. For a user who has not purchased, it opens the
 * paywall type stored in Hawk, which RemoteConfigUtils.getPositionPaywall keeps current.
 * openPayWall makes changes arriving within one second of a handled one be ignored.
 */
package com.obrinex.pdfreader.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import com.obrinex.pdfreader.ui.screen.iap.paywall4.Paywall4Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall6.Paywall6Activity
import com.obrinex.pdfreader.ui.screen.iap.paywall7.Paywall7Activity
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk
import java.lang.ref.WeakReference

class ScreenshotObserver(handler: Handler) : ContentObserver(handler) {
    var activity: WeakReference<Activity>? = null
    private var openPayWall = false
    var actionScreenShot: (() -> Unit)? = null

    @SuppressLint("Range")
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // Many change events can arrive for one capture; while openPayWall is set they are all
        // dropped.
        if (!openPayWall) {
            // A cleared or unset activity reference ends handling without setting the debounce
            // flag.
            val context = activity?.get() ?: return
            if (context is PdfActivity) {
                // Changes during print or rename in PdfActivity are ignored.
                if (context.isInPrintMode || context.isInRenameMode) {
                    return
                }
            }

            openPayWall = true
            // actionScreenShot runs whether or not the user has purchased.
            actionScreenShot?.invoke()
            if (!IAPUtils.getInstance().isPurchased()) {
                // Defaults to 6 if Hawk has no value. 4 opens Paywall4Activity, 6 opens
                // Paywall6Activity, and any other value, such as 5, opens Paywall7Activity.
                val typePaywall = Hawk.get("PositionPaywall", 6)
                val intent = when (typePaywall) {
                    4 -> Intent(context, Paywall4Activity::class.java)
                    6 -> Intent(context, Paywall6Activity::class.java)
                    else -> Intent(context, Paywall7Activity::class.java)
                }
                intent.putExtra("FROM_SCREEN_TO_PAYWALL", "remove_ads_at_screen_shot")
                // A failed launch is recorded to Crashlytics instead of crashing.
                try {
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ignored)
                }

            }
            // Allow the paywall to open again after a short delay
            Handler().postDelayed({
                // Runs on the main looper one second after handling, whether or not a paywall was
                // opened.
                openPayWall = false
            }, 1000L)
        }
    }
}
