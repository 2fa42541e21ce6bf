package com.obrinex.pdfreader.ui.screen.main.adapter

import android.graphics.Bitmap
import android.util.LruCache

object PdfThumbnailCache {
    /**
     * One-eighth of the max heap in KiB. The default sizeOf counts each bitmap as one.
     */
    private val cacheSize = (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
    val lruCache = LruCache<String, Bitmap>(cacheSize)
}
