/*
 * Holds one image row of the media list and loads an image path into it on each bind.
 */
package com.obrinex.ads.moreapp.adapter.media

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.R
import com.obrinex.ads.extensions.load

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBind(imagePath: String) {
        // The view is looked up on every bind, and the safe call skips loading if the layout has
        // no imageView.
        itemView.findViewById<AppCompatImageView>(R.id.imageView)?.load(imagePath)
    }
}
