/*
 * Extension functions that give activities and fragments shared helpers: building a FileModel from
 * a local path before opening a Uri, hiding system bars and the soft keyboard, launching intents
 * for a reified class, and MainActivity actions for delete, rename, favorite, share and snackbars.
 * The MainActivity actions call FileUtils or FileViewModel and then publish the affected FileModel
 * through LiveData on the UI thread. Rename updates the database on an IO coroutine but updates
 * the in-memory model at once.
 */
package com.obrinex.pdfreader.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.databinding.ActivityMainBinding
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.main.viewmodel.FileViewModel
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.DialogLoadingUtils
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.google.android.material.snackbar.Snackbar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils

/**
 * Takes the name, size and modified time from the file at path, not from the Uri. A missing file
 * gives length 0 and time 0. The size is stored as a decimal string.
 */
fun Activity.checkFileModel(uri: Uri, path: String){
    Log.d("LAM", "checkFileModel: ")
    val fileDef = File(path)
    val temp = FileModel().apply {
        this.path = path
        name = FilenameUtils.getBaseName(path)
        size = fileDef.length().toString()
        date = fileDef.lastModified()
    }
    FileUtils.openFileFormUri(this, uri, temp)
}

// extension function
fun AppCompatActivity.hideBottomNavigationBar() {
    val darkMode = PreferencesUtils.getBoolean("DARK_MODE", false)
    // Lets content draw behind the system bars. Status bar icons are dark unless the DARK_MODE
    // preference is set.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val wic = WindowInsetsControllerCompat(window, window.decorView)
    wic.isAppearanceLightStatusBars = !darkMode
    wic.isAppearanceLightNavigationBars = false
    // Only the navigation bar is hidden; the status bar stays visible.
    wic.hide(WindowInsetsCompat.Type.navigationBars())
}

fun AppCompatActivity.hideKeyboard(view: View? = null) {
    Log.d("LAM", "initDialogAddText: ")
    val imm: InputMethodManager? = ContextCompat.getSystemService(
        this,
        InputMethodManager::class.java,
    )
    if (imm != null) {
        // Falls back from the given view to the focused view, then to the decor view, so a window
        // token is always available.
        val viewToUse = view ?: currentFocus ?: window.decorView
        imm.hideSoftInputFromWindow(
            viewToUse.windowToken,
            0,
        )
    }
}

fun AppCompatActivity.showKeyboard(view: EditText) {
    // Focus is requested first because the input method attaches to the focused view.
    view.requestFocus()
    val imm: InputMethodManager? = ContextCompat.getSystemService(
        this,
        InputMethodManager::class.java,
    )
    if (imm != null) {
        imm.showSoftInput(
            view,
            InputMethodManager.SHOW_FORCED,
        )
    }
}

/**
 * The reified T fixes the target class at the call site. The init block runs before start, so it
 * can add extras or flags.
 */
inline fun <reified T : Any> Context.launchActivity(
    bundle: Bundle?,
    init: Intent.() -> Unit = {},
) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, bundle)
}

inline fun <reified T : Any> Activity.launchActivityForResult(
    requestCode: Int,
    bundle: Bundle?,
    init: Intent.() -> Unit = {},
) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivityForResult(intent, requestCode, bundle)
}

inline fun <reified T : Any> newIntent(context: Context): Intent =
    Intent(context, T::class.java)

/**
 * Works on a nullable receiver, so a null activity counts as inactive.
 */
fun BaseActivity<*>?.isActive(): Boolean {
    return this != null && this.hasActive()
}

fun MainActivity.deleteFileEx(
    file: FileModel, context: Context,
) {
    FileUtils.showDeleteFile("DELETE_MAIN",file, context, analyticsManager) { state ->
        runOnUiThread {
            if (state) {
                mainViewModel.dataBottomSheetDelete.value = file
            } else {
                Toast.makeText(context, getString(R.string.delete_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

fun MainActivity.renameEx(
    file: FileModel,
    db: AppDatabase,
) {
    FileUtils.reNameFile("SCREEN_MAIN",this, file, analyticsManager) { newN: String, newP: String ->
        this.runOnUiThread {
            val oldPath = file.path
            // The stored row is found by its old path, deleted, then reinserted with the new path
            // and name, so no row is left under the old path. If no row exists, nothing is
            // written.
            lifecycleScope.launch(Dispatchers.IO) {
                    db.serverDao().getFileById(oldPath)?.let {
                        db.serverDao().delete(it)
                        it.apply {
                            path = newP
                            name = newN
                        }
                        db.serverDao().insert(it)
                    }

            }
            // Runs without waiting for the coroutine, so observers can see the new name before the
            // database holds it.
            file.name = newN
            file.path = newP
            mainViewModel.dataBottomSheetRename.value = file
            DialogLoadingUtils.showDialogLoading(this, false)
        }
    }
}

/**
 * Shows the message in a snackbar anchored to the scan button
 */

fun MainActivity.showToastForRate(message: String) {
    val snackbar: Snackbar = Snackbar.make(
        binding.layoutRoot,
        message,
        Snackbar.LENGTH_LONG
    )
        .setBackgroundTint(ContextCompat.getColor(this, R.color.color_1D1D27_FFFFFF))
        .setAnchorView(binding.actionScanPdf)
    // The !! throws if the Material snackbar layout has no view with this text id.
    val tv: TextView = snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text)!!

    tv.typeface = ResourcesCompat.getFont(applicationContext, R.font.roboto_medium)
    // Showing is posted to the anchor view's queue, so it runs after work already queued there.
    binding.actionScanPdf.post {
        snackbar.show()
    }
}


fun MainActivity.stateFavorite(
    fileViewModel: FileViewModel,
    file: FileModel,
    db: AppDatabase,
    isAdd: (Boolean) -> Unit,
) {
    fileViewModel.updateFavoritePdf(this, file, db) {
        isAdd(it)
    }
    // Set right away, before updateFavoritePdf reports through isAdd.
    fileViewModel.liveDataFileFavorite.value = file
}

fun MainActivity.shareEx(activity: MainActivity, file: FileModel) {
    FileUtils.shareFile(activity, file)
}

fun MainActivity.shareEx(file: FileModel) {
}

fun Activity.sendFeedBack(value: String) {
    val subject = getString(R.string.mail_subject)
    val email = Intent(Intent.ACTION_SEND)
    email.type = "text/email"
    email.putExtra(Intent.EXTRA_EMAIL, Constants.MAIL_LIST)
    email.putExtra(
        Intent.EXTRA_SUBJECT,
        subject
    )
    email.putExtra(
        Intent.EXTRA_TEXT,
        value
    )

    val intentApp =
        packageManager.getLaunchIntentForPackage("com.google.android.gm")

    // Targets the Gmail app only when it is installed; otherwise the chooser offers every app that
    // handles the send intent.
    if (intentApp != null) {
        email.setPackage("com.google.android.gm")
    }
    startActivity(
        Intent.createChooser(
            email,
            "$subject:"
        )
    )
    // The activity reports OK and closes right after the chooser starts, whether or not a mail is
    // sent.
    setResult(Activity.RESULT_OK)
    finish()
}

inline fun <reified T> Fragment.getParentActivity(crossinline callback: (T.() -> Unit)) {
    // Does nothing when the fragment has no activity. The cast to T is unchecked, so a different
    // activity type throws ClassCastException.
    if (activity != null) {
        callback(requireActivity() as T)
    }
}
