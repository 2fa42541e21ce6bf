/*
 * Asks the Android media scanner to index one file's path so other apps see the change; no MIME
 * type or completion listener is given.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.media.MediaScannerConnection
import com.obrinex.pdfreader.model.FileModel

internal fun PdfActivity.scanEditedFile(file: FileModel) {
    MediaScannerConnection.scanFile(
        this,
        arrayOf<String>(file.path),
        null,
        null
    )
}
