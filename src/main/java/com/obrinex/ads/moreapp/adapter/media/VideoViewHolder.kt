/*
 * Plays one video entry inside a card. onBind looks up the views, sizes the card to the video's
 * aspect ratio and loads the preview image. When the network is up, it then builds an ExoPlayer
 * for the entry's URL. The init flag records whether a player has been prepared, and playVideo,
 * pauseVideo and the tap listener do nothing while it is false. With no connection, the error
 * layout is shown and the preview and play icon are hidden.
 */
package com.obrinex.ads.moreapp.adapter.media

import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.R
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.AppVideo
import com.obrinex.ads.moreapp.EcoEcoMoreAppActivity
import com.obrinex.ads.utils.AdsUtil

class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set in onBind, and initPlayerView reads its url, so onBind has to run before any player is
     * built.
     */
    private var appVideo: AppVideo? = null
    var playerView: PlayerView? = null
    var exoPlayer: ExoPlayer? = null
    var imgPlay: AppCompatImageView? = null
    var imgPreview: AppCompatImageView? = null
    var cvVideo: CardView? = null
    /**
     * Becomes true only after initPlayerView prepares a player, and goes back to false whenever a
     * network check in initItemVideo or showPreview fails.
     */
    private var init = false
    var layoutError: LinearLayoutCompat? = null

    private fun showThumb() {
        imgPreview?.visibility = View.VISIBLE
        imgPlay?.visibility = View.VISIBLE
        layoutError?.visibility = View.GONE
    }

    fun gonePreview() {
        imgPreview?.visibility = View.GONE
        imgPlay?.visibility = View.GONE
    }

    fun initItemVideo() {
        // Any existing player is released first, whether or not a new one can be built.
        exoPlayer?.release()
        if (AdsUtil.isNetworkConnected()) {
            initPlayerView()
        } else {
            init = false
            layoutError?.visible()
            gonePreview()
        }
    }

    fun initPlayerView() {
        // Each call replaces the player, releasing the previous one so two players never exist for
        // this holder.
        exoPlayer?.release()
        exoPlayer = ExoPlayer.Builder(itemView.context).build()
        exoPlayer?.also { e ->
            e.setMediaItem(MediaItem.Builder().setUri(Uri.parse(appVideo?.url)).build())
            e.prepare()
            playerView?.player = e
            (itemView.context as EcoEcoMoreAppActivity).exoPlayer = e
            playerView?.keepScreenOn = true
            // REPEAT_MODE_ALL makes the single video loop.
            e.repeatMode = Player.REPEAT_MODE_ALL

            init = true

            // Because init is already true here, showPreview shows the thumbnail and play icon
            // instead of building another player, unless the connection has dropped.
            showPreview()
            // Tapping the video toggles between play and pause
            playerView?.setOnClickListener {
                if (init) {
                    if (exoPlayer?.isPlaying == true) {
                        pauseVideo()
                    } else {
                        playVideo()
                    }
                }
            }
        }
    }

    fun onBind(appVideo: AppVideo) {
        playerView = itemView.findViewById(R.id.playerView)
        imgPlay = itemView.findViewById(R.id.imgPlay)
        imgPreview = itemView.findViewById(R.id.imgPreview)
        layoutError = itemView.findViewById(R.id.layoutError)
        cvVideo = itemView.findViewById(R.id.cvVideo)
        this.appVideo = appVideo
        // The video's width and height set the card ratio. For example, 1080 and 1920 set
        // "1080:1920".
        val width = appVideo.videoWidth
        val height = appVideo.videoHeight
        if (cvVideo != null) {
            val param = (cvVideo?.layoutParams as ConstraintLayout.LayoutParams).also {
                it.dimensionRatio = "$width:$height"
            }
            cvVideo?.layoutParams = param
        }
        imgPreview?.load(appVideo.preview)
        // On a new holder, exoPlayer is null, so the first test gives false and !init hides the
        // preview. The other branch runs only for a holder whose player is initialised and whose
        // isPlaying is not false.
        if (exoPlayer?.isPlaying == false || !init) {
            imgPreview?.gone()
        } else {
            if (exoPlayer?.isPlaying == true) {
                imgPlay?.visible()
            } else {
                imgPlay?.gone()
            }
            imgPreview?.visible()
        }
        imgPlay?.setOnClickListener { playVideo() }
        // This also runs on rebinding, so the player from an earlier bind is released and rebuilt
        // for the new entry.
        if (AdsUtil.isNetworkConnected()) {
            initPlayerView()
        } else {
            layoutError?.visible()
            gonePreview()
        }
    }

    /**
     * The play icon is shown again so the user can resume, while the preview image stays hidden.
     */
    fun pauseVideo() {
        if (init) {
            imgPlay?.visibility = View.VISIBLE
            exoPlayer?.pause()
        }
    }

    fun playVideo() {
        if (init) {
            exoPlayer?.play()
            gonePreview()
        }
    }

    /**
     * When online with no player, this builds one, and that call comes back here with init true to
     * show the thumbnail.
     */
    fun showPreview() {
        if (AdsUtil.isNetworkConnected()) {
            if (!init) {
                initPlayerView()
            } else {
                showThumb()
            }
        } else {
            init = false
            layoutError?.visible()
            gonePreview()
        }
    }
}
