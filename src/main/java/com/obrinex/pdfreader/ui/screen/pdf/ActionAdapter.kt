/*
 * Implements several callback interfaces on one object, and each callback casts target to the type
 * that callback needs, then forwards its argument to a handler elsewhere. Only invoke reads kind,
 * so one instance can serve either of two listener events. The caller must pair each instance with
 * a target of the right type, or the cast fails with ClassCastException when the callback fires.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import androidx.core.view.z0_2
import androidx.media3.common.b0_2
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.UpdateManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import g4.c_2
import h4.d_2
import j.a_2
import java.util.concurrent.Callable
import u1.r0_2

/** Shared callback object; [kind] selects the behaviour where one callback type serves several uses. */
class ActionAdapter(
    private val target: Any,
    private val kind: Int
) : a_2<Any?>, AcknowledgePurchaseResponseListener, OnSuccessListener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, c_2.c_3, q1.k_2.a_2<Any?> {

    /**
     * Uses target as the Context, requires a non-null, non-empty name (otherwise
     * IllegalArgumentException), and builds the result from the context, name and callback with
     * two true flags.
     */
    override fun a(configuration: c_2.b_2): c_2 {
        val context = target as Context
        val callback = configuration.c
        val name = configuration.b
        require(!name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        return d_2(context, name, callback, true, true)
    }

    fun commitContent(
        inputContentInfo: v0.f_2,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val handled: Boolean
        var opts: Bundle? = opts
        // Only on API 25 or later, and only when the read-URI-permission flag is set, is the
        // permission step run and the content info attached to the extras.
        if ((Build.VERSION.SDK_INT >= 25) && ((flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION)
            != 0)
        ) {
            try {
                // If this call throws, the content is never inserted: the error is logged and
                // false is returned at once.
                inputContentInfo.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val `is`: Parcelable = inputContentInfo.a.a() as Parcelable
            // Copies the caller's Bundle, or makes a new one, so the extra is never written into
            // the bundle that was passed in.
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                `is`
            )
        }
        val desc = inputContentInfo.a
        // Wraps the content in ClipData with its description and a single item.
        val cd: ClipData = ClipData(
            desc.getDescription(),
            ClipData.Item(desc.b())
        )

        // API 31 and later build the payload one way and older versions another, but both get the
        // same clip and the same value 2.
        val payloadCompat: androidx.core.view.i_2.b_2 =
            if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.view.i_2.a_2(cd, 2)
            } else {
                androidx.core.view.i_2.c_2().also {
                    it.a = cd
                    it.b = 2
                }
            }
        payloadCompat.a(desc.d())
        payloadCompat.setExtras(opts)
        // Target must be a View here, and the result is true only when the call returns null for
        // this view and payload.
        handled = (z0_2.o(target as View, payloadCompat.build()) == null)
        return handled
    }

    /**
     * Target must be an Uploader.
     */
    override fun execute(): Any? = Uploader.c(target as Uploader)

    override fun invoke(o: Any?) {
        val listener = o as b0_2.c_2
        // Kind 6 sends target's l and e fields as a player-state change, and every other kind
        // sends target as the audio attributes.
        when (kind) {
            6 -> {
                val player = target as r0_2
                listener.onPlayerStateChanged(player.l, player.e)
            }
            else -> listener.onAudioAttributesChanged(target as androidx.media3.common.c_2)
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        IAPUtils.handleAcknowledgeResponse(target as IAPUtils, result)
    }

    /**
     * A null or non-Boolean result fails the cast before the activity's handler runs.
     */
    override fun onActivityResult(result: Any?) {
        val booleanValue = result as Boolean
        PdfActivity.handleActivityResult(target as PdfActivity, booleanValue)
    }

    override fun onSuccess(result: Any?) {
        // Target must be the update listener, and result must be an AppUpdateInfo.
        UpdateManager.handleUpdateInfo(target as UpdateManager.UpdateInfoListener, result as AppUpdateInfo)
    }

    override fun then(task: Task<Any?>): Any? = CrashlyticsWorker.h(target as Callable<*>, task)
}
