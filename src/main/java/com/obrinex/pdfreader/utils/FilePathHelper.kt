package com.obrinex.pdfreader.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zendaria.tracker.analystic.AnalyticsManager

/**
 * Finds the file path behind a URI that another app hands over: a file URI gives its own path,
 * a content URI the path the media store or the document id names. null when none is known (the
 * caller then works on its own copy).
 */
class FilePathHelper(private val context: Context, private val analyticsManager: AnalyticsManager) {
    fun getPath(uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> FileUtils.getFileFromUri(context, uri)?.path
            else -> null
        }
    }
}
