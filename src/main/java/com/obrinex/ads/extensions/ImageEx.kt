/*
 * Wraps Glide image loading for ImageView: load starts a request tied to the application context
 * and reports success or failure through an optional callback, and clear cancels that view's
 * request.
 */
package com.obrinex.ads.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Uses the same application-context request manager as load, so any pending request for this view
 * is cancelled.
 */
fun ImageView.clear() {
    Glide.with(context.applicationContext).clear(this)
}

fun ImageView.load(model: Any?, onComplete: ((isSuccess: Boolean) -> Unit)? = null) {
    Glide.with(context.applicationContext)
        .load(model)
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    onComplete?.invoke(false)
                    // Returning false lets Glide continue its own failure handling on the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    onComplete?.invoke(true)
                    // Returning false lets Glide still set the drawable into this view.
                    return false
                }
            },
        ).into(this)
}
