/*
 * Checks Google Play for a newer version and runs a flexible update. start fetches the update
 * info, and handleUpdateInfo reports the offered version code. When a flexible update is
 * available, it registers installStateListener and then launches the update flow. Install states
 * then reach two listeners: progress and download results go to the FlexibleUpdateListener, while
 * pending, cancel and finish go to the UpdateInfoListener. Listeners must be added before start,
 * and each add replaces the earlier one.
 */
package com.obrinex.pdfreader.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The in-app update through Google Play: start() asks Play for an update and, when a flexible
 * one is offered, starts it; the listeners hear of the version, the download and the install.
 */
class UpdateManager private constructor(private val activity: Activity) {
    interface UpdateInfoListener {
        fun onReceiveVersionCode(code: Int?)
        fun onFailed(message: String?)
        fun onPending()
        fun onCancel()
        fun onFinish()
    }

    abstract class FlexibleUpdateListener {
        abstract fun onDownloading(bytesDownloaded: Long, totalBytesToDownload: Long)
        abstract fun onDownloadCompleted()
        abstract fun onDownloadFailed()
    }

    /**
     * Each instance has its own manager, made from the activity passed to Builder.
     */
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    private var updateInfoListener: UpdateInfoListener? = null
    private var flexibleUpdateListener: FlexibleUpdateListener? = null

    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.PENDING -> updateInfoListener?.onPending()
                InstallStatus.DOWNLOADING -> flexibleUpdateListener?.onDownloading(state.bytesDownloaded(), state.totalBytesToDownload())
                InstallStatus.DOWNLOADED -> {
                    flexibleUpdateListener?.onDownloadCompleted()
                    // Installs as soon as the download ends, without waiting for the user.
                    appUpdateManager.completeUpdate()
                }
                InstallStatus.FAILED -> {
                    // Failed, cancelled and installed states end the flow, so the listener is
                    // unregistered before the state is reported.
                    appUpdateManager.unregisterListener(this)
                    flexibleUpdateListener?.onDownloadFailed()
                }
                InstallStatus.CANCELED -> {
                    appUpdateManager.unregisterListener(this)
                    updateInfoListener?.onCancel()
                }
                InstallStatus.INSTALLED -> {
                    appUpdateManager.unregisterListener(this)
                    updateInfoListener?.onFinish()
                }
            }
        }
    }

    fun addUpdateInfoListener(listener: UpdateInfoListener) {
        updateInfoListener = listener
    }

    fun addFlexibleUpdateDownloadListener(listener: FlexibleUpdateListener) {
        flexibleUpdateListener = listener
    }

    fun start() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { handleUpdateInfo(it) }
            .addOnFailureListener { updateInfoListener?.onFailed(it.message) }
    }

    private fun handleUpdateInfo(info: AppUpdateInfo) {
        // Reported on every successful check, even when no update is offered.
        updateInfoListener?.onReceiveVersionCode(info.availableVersionCode())
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // Registered before the flow starts, so states from its very beginning reach the
            // listener.
            appUpdateManager.registerListener(installStateListener)
            appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                .addOnSuccessListener { resultCode ->
                    if (resultCode != Activity.RESULT_OK) {
                        // Any result other than RESULT_OK ends the flow here: the listener is
                        // removed and onCancel is reported.
                        appUpdateManager.unregisterListener(installStateListener)
                        updateInfoListener?.onCancel()
                    }
                }
        }
    }

    companion object {
        /**
         * Builder is a function named like a class, so callers write
         * UpdateManager.Builder(activity); the suppression silences the naming warning.
         */
        @Suppress("FunctionName")
        fun Builder(activity: Activity): UpdateManager = UpdateManager(activity)
    }
}
