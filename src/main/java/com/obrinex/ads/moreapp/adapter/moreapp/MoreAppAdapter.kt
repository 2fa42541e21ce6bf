/*
 * Pages App items into a RecyclerView, giving position 0 the large layout with a media strip and
 * every other position the compact layout. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder passes each loaded item to that holder's
 * onBind. When the large holder leaves the window, its video is paused through releaseVideoItem.
 */
package com.obrinex.ads.moreapp.adapter.moreapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.R
import com.obrinex.ads.model.response.App
import androidx.paging.PagingDataAdapter

internal class MoreAppAdapter : PagingDataAdapter<App, RecyclerView.ViewHolder>(MoreAppComparator()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than TYPE_DEFAULT_ITEM gets the large layout, so TYPE_LARGE_ITEM is
        // handled by the else branch.
        return if (viewType == TYPE_DEFAULT_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_app, parent, false)
            MoreAppViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_app_large, parent, false)
            MoreAppLargeViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MoreAppViewHolder -> {
                // getItem returns null for a position whose page has not loaded yet, so that
                // holder is left unbound.
                getItem(position)?.let {
                    holder.onBind(it)
                }
            }
            is MoreAppLargeViewHolder -> {
                getItem(position)?.let {
                    holder.onBind(it)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MoreAppLargeViewHolder) {
            holder.releaseVideoItem()
        }
    }

    // Only the first item uses the large layout.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_LARGE_ITEM
        } else {
            TYPE_DEFAULT_ITEM
        }
    }

    companion object {
        const val TYPE_DEFAULT_ITEM = 0
        const val TYPE_LARGE_ITEM = 1
    }
}
