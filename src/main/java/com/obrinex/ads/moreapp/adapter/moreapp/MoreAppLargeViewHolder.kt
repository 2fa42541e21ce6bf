/*
 * Binds the large item of the more-apps list: icon, title, description and call-to-action button,
 * coloured from the activity's EcoMoreAppAds, plus a horizontal media strip. onBind builds the
 * media list with the video first and the screenshots after it, and initMediaList attaches a
 * MediaAdapter only when that list changes. Any video is therefore at position 0, so
 * checkScrollOutItemVideo and releaseVideoItem only look at that position. The first pauses it
 * when it scrolls out of view, and the second pauses it when the adapter detaches this holder.
 */
package com.obrinex.ads.moreapp.adapter.moreapp

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.ads.R
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.model.response.App
import com.obrinex.ads.moreapp.EcoEcoMoreAppActivity
import com.obrinex.ads.moreapp.EcoMoreAppAds
import com.obrinex.ads.moreapp.EcoMoreAppListener
import com.obrinex.ads.moreapp.adapter.media.MediaAdapter
import com.obrinex.ads.moreapp.adapter.media.VideoViewHolder
import com.obrinex.ads.utils.AdsUtil

internal class MoreAppLargeViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var mediaList: List<Any>? = null
    /**
     * The item view must be inflated with an EcoEcoMoreAppActivity context, otherwise this cast
     * throws when the holder is created.
     */
    private var ecoMoreAppAds: EcoMoreAppAds? =
        (itemView.context as EcoEcoMoreAppActivity).ecoMoreAppAds

    fun onBind(app: App) {
        itemView.findViewById<AppCompatImageView>(R.id.ivIcon)?.run {
            Glide.with(itemView.context.applicationContext).load(app.iconUrl).into(this)
            background = null
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
            background = null
            text = app.appTitle
            setTextColor(Color.parseColor(ecoMoreAppAds?.titleAppColor))
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvDescription)?.apply {
            background = null
            text = app.appDescription
            setTextColor(Color.parseColor(ecoMoreAppAds?.descriptionAppColor))
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvInstall)?.apply {
            setTextColor(Color.parseColor(ecoMoreAppAds?.ctaTextColor))
            background.colorFilter = PorterDuffColorFilter(
                Color.parseColor(
                    ecoMoreAppAds?.ctaBackgroundColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
        // Tapping anywhere on the item passes the app's linkTracking to the context, which must
        // implement EcoMoreAppListener.
        itemView.setOnClickListener {
            (itemView.context as EcoMoreAppListener).onCtaClicked(app.linkTracking)
        }

        val list = mutableListOf<Any>()
        // The video is added only when it has a non-empty URL and the network is connected, and it
        // is added first so it sits at position 0 of the strip.
        if (app.appVideo?.url?.isNotEmpty() == true && AdsUtil.isNetworkConnected()) {
            list.add(app.appVideo)
        }
        if (!app.appScreenshots.isNullOrEmpty()) {
            list.addAll(app.appScreenshots)
        }
        if (list.isNotEmpty()) {
            initMediaList(list)
        } else {
            // With no media the strip is hidden; initMediaList makes it visible again on a later
            // bind.
            itemView.findViewById<RecyclerView>(R.id.rvMedia)?.gone()
        }
    }

    private fun initMediaList(list: List<Any>) {
        recyclerView = itemView.findViewById(R.id.rvMedia)
        recyclerView?.run {
            visibility = View.VISIBLE
            // A new media adapter only when the media changed; the old video's player is released.
            if (adapter == null || list != mediaList) {
                (findViewHolderForAdapterPosition(0) as? VideoViewHolder)?.exoPlayer?.release()
                adapter = MediaAdapter(list)
                // List equality compares contents, so rebinding the same media keeps the current
                // adapter and its video.
                mediaList = list
            }
            checkScrollOutItemVideo(list, this)
        }
    }

    // Pauses the video at position 0 once it scrolls out of view.
    private fun checkScrollOutItemVideo(
        list: List<Any>,
        recyclerView: RecyclerView
    ) {
        // Removing the previous listener first keeps repeated binds from stacking listeners on the
        // same strip.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                super.onScrolled(recyclerView, dx, dy)
                val firstPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val lastPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Only index 0 can pass this test, so the loop pauses position 0 when it is
                // outside the visible range; for example, visible positions 2 to 4 give 0 < 2, and
                // the video is paused.
                list.forEachIndexed { index, _ ->
                    if ((index < firstPosition || index > lastPosition) && index == 0) {
                        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                        if (viewHolder is VideoViewHolder) {
                            viewHolder.pauseVideo()
                        }
                    }
                }
            }
        }.also { scrollListener = it })
    }

    /**
     * This pauses the player rather than releasing it, and it finds position 0 only after
     * initMediaList has set recyclerView.
     */
    fun releaseVideoItem() {
        recyclerView?.findViewHolderForAdapterPosition(0)?.run {
            if (this is VideoViewHolder) {
                pauseVideo()
            }
        }
    }
}
