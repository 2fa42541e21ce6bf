/*
 * Shows a mixed media list in a RecyclerView, where AppVideo entries become video rows and every
 * other entry is treated as an image path String. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the entry to that
 * holder.
 */
package com.obrinex.ads.moreapp.adapter.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.R
import com.obrinex.ads.model.response.AppVideo

class MediaAdapter(private val mediaList: List<Any> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_MEDIA_IMAGE = 1
        const val TYPE_MEDIA_VIDEO = 0
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    /**
     * Every entry that is not an AppVideo maps to the image type, so non-video entries must be
     * Strings to pass the cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mediaList[position] is AppVideo) {
            TYPE_MEDIA_VIDEO
        } else {
            TYPE_MEDIA_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder marked non-recyclable, including a video holder with its player, is not reused
        // for another position.
        holder.setIsRecyclable(false)
        if (holder is VideoViewHolder) {
            holder.onBind(mediaList[position] as AppVideo)
        } else if (holder is ImageViewHolder) {
            holder.onBind(mediaList[position] as String)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_MEDIA_VIDEO) {
            VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
            )
        } else {
            ImageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
            )
        }
    }
}
