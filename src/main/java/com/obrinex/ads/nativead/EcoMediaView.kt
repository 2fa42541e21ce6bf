/*
 * Shows a native ad's media inside a FrameLayout: a banner image when the ad has no video URL, or
 * else an ExoPlayer video with a preview image, a play button and a loading spinner stacked above
 * it by translationZ. setNativeAd releases any previous player, then on the main thread resets the
 * overlay fields, removes all children and rebuilds them for the new ad. The player listener and
 * the click and preview-load callbacks share the overlay fields and the startRendering flag to
 * decide what is visible. Playback is released when the view leaves the window.
 */
package com.obrinex.ads.nativead

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.obrinex.ads.R
import com.obrinex.ads.extensions.clear
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.invisible
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.NativeAd
import com.obrinex.ads.model.response.App
import com.obrinex.ads.model.response.AppVideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EcoMediaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {
    private var ivPlay: AppCompatImageView? = null
    private var ivBanner: AppCompatImageView? = null
    private var ivVideoPreview: AppCompatImageView? = null
    private var loadingBar: ProgressBar? = null
    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Becomes true at the first STATE_READY after an ad is set. It decides whether a click shows
     * the spinner and whether READY hides the preview.
     */
    private var startRendering: Boolean = false

    private fun addBannerImage(app: App){
        ivBanner = AppCompatImageView(context).also {
            it.layoutParams = LayoutParams(-1, -1)
            (it.layoutParams as LayoutParams).gravity = Gravity.CENTER
            it.adjustViewBounds = true
        }.also { addView(it) }.also {imgView ->
            imgView.clear()
            // Falls back to appImage when appBanner is null or empty.
            imgView.load(if (app.appBanner.isNullOrEmpty()) app.appImage else app.appBanner)
        }
    }

    private fun addPlayButton(){
        ivPlay = AppCompatImageView(context).also {
            // A centered 30sdp square; translationZ 10 keeps it above the preview image, which has
            // 5.
            it.layoutParams = LayoutParams(it.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp), it.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp))
            (it.layoutParams as LayoutParams).gravity = Gravity.CENTER
            it.translationZ = 10f
        }.also { addView(it) }.also {imgView ->
            imgView.load(R.drawable.ic_button_play)
            imgView.setOnClickListener{
                ivVideoPreview?.gone()
                ivPlay?.gone()
                // The spinner appears only if the player has never reached READY, since after that
                // frames are already buffered.
                if(!startRendering) { loadingBar?.visible() }
                exoPlayer?.playWhenReady = true
            }
        }
    }

    private fun addProgressView(){
        loadingBar = ProgressBar(context).also {
            it.layoutParams = LayoutParams(it.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp), it.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp))
            (it.layoutParams as LayoutParams).gravity = Gravity.CENTER
            it.translationZ = 10f
        }.also { addView(it) }.also {
            // Starts invisible. A play click or autoplay shows it, and READY or ENDED hides it.
            it.invisible()
        }
    }

    private fun addVideoPreviewImage(width: Int, height: Int, video: AppVideo){
        ivVideoPreview = AppCompatImageView(context).also {
            it.layoutParams = LayoutParams(width, height)
            (it.layoutParams as LayoutParams).gravity = Gravity.CENTER
            it.translationZ = 5f
        }.also { addView(it) }.also { imgView ->
            imgView.clear()
            // For autoplay videos, the block passed to load starts playback with the spinner
            // shown. The preview stays until READY hides it.
            imgView.load(video.preview){
                if(video.autoPlay) {
                    loadingBar?.visible()
                    ivPlay?.gone()
                    exoPlayer?.playWhenReady = true
                }
            }
        }
    }

    private fun addVideo(video: AppVideo) {
        addPlayButton()
        exoPlayer = ExoPlayer.Builder(context).build().also { player ->
            player.volume = if(video.mute) 0f else 1f
            player.setMediaItem(MediaItem.fromUri(Uri.parse(video.url)))
            // Buffering starts at once, so READY can arrive before the user presses play.
            player.prepare()
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // At the end the overlays come back, playback pauses and the position rewinds
                    // to 0, so the next click replays from the start.
                    if (state == Player.STATE_ENDED) {
                        loadingBar?.invisible()
                        ivVideoPreview?.visible()
                        ivPlay?.visible()
                        player.playWhenReady = false
                        exoPlayer?.seekTo(0)
                    }
                    if (state == Player.STATE_READY) {
                        loadingBar?.invisible()
                        // The preview is hidden once frames are ready, so the video shows through,
                        // except after the rewind at the end, where it stays until play is pressed.
                        if (!startRendering || player.playWhenReady) ivVideoPreview?.gone()
                        startRendering = true
                    }
                }
            })
        }

        val view = LayoutInflater.from(context).inflate(R.layout.layout_player, null, false)
        playerView = view.findViewById<PlayerView>(R.id.playerView).also {
            it.keepScreenOn = true
            it.player = exoPlayer
        }

        // Width scaled to this view's height, keeping the video's aspect ratio
        val ratio = video.videoSize[0] * this.layoutParams.height / video.videoSize[1]
        val imageHeight = this.layoutParams.height

        // The player and the preview get the same size, so the preview exactly covers the video.
        view.layoutParams = LayoutParams(ratio, imageHeight)
        (view.layoutParams as LayoutParams).gravity = Gravity.CENTER

        addView(view)
        addVideoPreviewImage(ratio, imageHeight, video)
        addProgressView()
    }

    private fun releasePlayback() {
        exoPlayer?.release()
        exoPlayer = null

        playerView?.player = null
        playerView = null
    }

    override fun onDetachedFromWindow() {
        // Frees the decoder before the view is torn down.
        releasePlayback()
        super.onDetachedFromWindow()
    }

    fun setNativeAd(nativeAd: NativeAd) {
        // Drops the old player before a new one is built.
        exoPlayer?.release()
        exoPlayer = null

        playerView?.player = null
        playerView = null
        // The rebuild runs only when a lifecycle owner is found in the view tree.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main){
            ivPlay = null
            ivBanner = null
            ivVideoPreview = null
            loadingBar = null
            startRendering = false
            // View changes have to run on the UI thread
            post {
                // Clears the previous ad's views. An empty video URL selects the banner path.
                removeAllViews()
                nativeAd.app.let {
                    if (it.appVideo.url.isEmpty()) {
                        addBannerImage(it)
                    } else {
                        addVideo(it.appVideo)
                    }
                }
            }
        }
    }
}
