package com.obrinex.pdfreader.ui.screen.main.adapter

import android.graphics.Bitmap
import android.util.LruCache

object PdfThumbnailCache {
    /**
     * One-eighth of the max heap in KiB. Each bitmap is sized by its byte count in KiB.
     */
    private val cacheSize = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
    val lruCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(cacheSize) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }
}
