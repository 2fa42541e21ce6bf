package com.obrinex.pdfreader.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * Access to the files: all-files access from Android R on, the storage write permission below.
     */
    fun isCheckPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun isCheckPermissionReadFile(context: Context): Boolean =
        isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * True once the system shows no rationale any more for a permission that it showed one for
     * and that is still denied: the user chose "don't ask again".
     */
    fun neverAskAgainSelected(activity: Activity, permission: String): Boolean {
        val key = "SHOWED_RATIONALE_$permission"
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        if (showRationale) PreferencesUtils.putBoolean(key, true)
        return !showRationale && PreferencesUtils.getBoolean(key, false) && !isGranted(activity, permission)
    }

    /**
     * Hands the intent of this app's settings page to launch.
     */
    fun openAppSettings(activity: Activity, launch: (Intent) -> Unit) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        launch(intent)
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
