/*
 * Shares a list of PNG URIs through one ACTION_SEND_MULTIPLE intent that grants read permission,
 * and starts it on the Main dispatcher so callers may run on any dispatcher.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareBitmap(listUri: ArrayList<Uri>, activity: PdfActivity) {
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "image/png"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, listUri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    withContext(Dispatchers.Main) {
        activity.startActivity(intent)
    }
}
