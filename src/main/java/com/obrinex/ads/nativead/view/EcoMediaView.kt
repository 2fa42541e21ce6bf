/*
 * Renders an ad's media inside a FrameLayout: a banner image when the ad has no video URL,
 * otherwise an ExoPlayer video sized to this view's height. The video is overlaid with a preview
 * image, an optional play button and a loading spinner. setNativeAd tears down the previous player
 * and views, then rebuilds them on the main thread after a post. The overlays toggle on taps, on
 * the preview load callback and on player state changes, with startRendering recording whether the
 * player has reached its first ready state. The player is released when the view detaches or a new
 * ad is set.
 */
package com.obrinex.ads.nativead.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(UnstableApi::class)
class EcoMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context,attrs) {
    private var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    private var ivVideoPreview: AppCompatImageView? = null
    private var ivBanner: AppCompatImageView? = null
    private var ivPlay: AppCompatImageView? = null
    private var loadingBar: ProgressBar? = null

    /**
     * False until the current player first reports STATE_READY; reset on every setNativeAd.
     */
    private var startRendering = false

    init {
        // This fixed ID is what EcoNativeAdView looks up with findViewById(R.id.mediaViewNative).
        id = R.id.mediaViewNative
    }

    private fun addBannerImage(app: App) {
        val ivBanner = AppCompatImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        ivBanner.layoutParams = layoutParams
        ivBanner.adjustViewBounds = true
        addView(ivBanner)
        ivBanner.clear()
        ivBanner.load(app.appBanner)
        this.ivBanner = ivBanner
    }

    private fun addPlayButton() {
        val ivPlay = AppCompatImageView(context)
        // A 30sdp centred square; translationZ 10 keeps it above the player even though it is
        // added before the player view.
        val sizeInfo = ivPlay.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
        val layoutParams = LayoutParams(
            sizeInfo,
            sizeInfo
        )
        layoutParams.gravity = Gravity.CENTER
        ivPlay.layoutParams = layoutParams
        ivPlay.translationZ = 10f
        addView(ivPlay)
        ivPlay.load(R.drawable.ic_button_play)

        ivPlay.setOnClickListener {
            ivVideoPreview?.gone()
            this@EcoMediaView.ivPlay?.gone()
            // The spinner shows only before the first READY state; later plays resume an already
            // prepared player.
            if (startRendering.not()) {
                loadingBar?.visible()
            }
            exoPlayer?.playWhenReady = true
        }
        this.ivPlay = ivPlay
    }

    private fun addProgressView() {
        val loadingBar =  ProgressBar(context)
        val sizeInfo = loadingBar.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
        val layoutParams = LayoutParams(
            sizeInfo,
            sizeInfo
        )
        layoutParams.gravity = Gravity.CENTER
        loadingBar.layoutParams = layoutParams
        loadingBar.translationZ = 10f
        addView(loadingBar)
        // Invisible rather than gone; only a play tap before the first READY state shows it.
        loadingBar.invisible()
        this.loadingBar = loadingBar
    }

    private fun addVideo(appVideo: AppVideo) {
        if (appVideo.autoPlay.not()) {
            addPlayButton()
        }
        val context = context

        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.volume = if (appVideo.mute) 0f else 1f
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(appVideo.url)))
        exoPlayer.prepare()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    loadingBar?.invisible()
                    ivVideoPreview?.visible()
                    ivPlay?.visible()
                    exoPlayer.playWhenReady = false
                    // Rewinds through the field, which is null once the player has been released,
                    // while the lines above use the captured local player.
                    this@EcoMediaView.exoPlayer?.seekTo(0L)
                }
                if (state == Player.STATE_READY) {
                    // The first READY always hides the preview. After a rewind, READY arrives with
                    // playWhenReady false and startRendering true, so the preview stays visible
                    // until the next tap.
                    if (startRendering.not() || exoPlayer.playWhenReady) {
                        ivVideoPreview?.gone()
                    }
                    startRendering = true
                    loadingBar?.invisible()
                }
            }
        })

        this.exoPlayer = exoPlayer
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_player, null, false)
        val playerView: PlayerView = view.findViewById(R.id.playerView)
        playerView.keepScreenOn = true
        playerView.player = exoPlayer
        playerView.useController = appVideo.mediaControl
        this.playerView = playerView

        val videoWidth: Int = appVideo.videoWidth
        val videoHeight: Int = appVideo.videoHeight
        // Reads this view's own layout height, since the local layoutParams is declared below; it
        // needs a fixed pixel height and a nonzero videoHeight. Example: a height of 600 and a
        // 1920x1080 video give a width of 600*1920/1080 = 1066 after integer division.
        val viewHeight = layoutParams.height
        val viewWidth = viewHeight * videoWidth / videoHeight

        // adjust playerView width to fixed height
        val layoutParams = LayoutParams(viewWidth, viewHeight)
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams

        addView(view)
        addVideoPreviewImage(viewWidth, viewHeight, appVideo)
        addProgressView()
    }

    private fun addVideoPreviewImage(
        videoWidth: Int,
        videoHeight: Int,
        appVideo: AppVideo,
    ) {
        val ivVideoPreview = AppCompatImageView(context)
        val layoutParams = LayoutParams(
            videoWidth,
            videoHeight
        )
        layoutParams.gravity = Gravity.CENTER
        ivVideoPreview.layoutParams = layoutParams
        // translationZ 5 puts the preview over the player but under the play button and spinner.
        ivVideoPreview.translationZ = 5f
        addView(ivVideoPreview)
        this.ivVideoPreview = ivVideoPreview
        ivVideoPreview.clear()
        // Autoplay is triggered from the callback passed to load, not at once, so the button is
        // hidden and playback starts only when that callback runs.
        ivVideoPreview.load(appVideo.preview){
            if (appVideo.autoPlay){
                ivPlay?.gone()
                exoPlayer?.playWhenReady = true
            }
        }

    }

    override fun onDetachedFromWindow() {
        releasePlayback()
        super.onDetachedFromWindow()
    }

    /**
     * Releases the player and detaches it from the PlayerView; a call with nothing held does
     * nothing.
     */
    private fun releasePlayback() {
        exoPlayer?.release()
        exoPlayer = null
        playerView?.player = null
        playerView = null
    }

    fun setNativeAd(nativeAd: NativeAd) {
        releasePlayback()
        // Dispatchers.Main queues the reset instead of running it inline, and post defers the
        // rebuild further.
        CoroutineScope(Dispatchers.Main).launch {
            ivPlay = null
            ivBanner = null
            ivVideoPreview = null
            loadingBar = null
            startRendering = false
            post {
                // Released again because an earlier pending rebuild may have created a player
                // after the synchronous release above.
                releasePlayback()
                removeAllViews()
                val app = nativeAd.app
                val appVideo = app.appVideo
                // A null appVideo or a null or empty URL selects the banner; otherwise appVideo
                // cannot be null at the !! below.
                if (appVideo?.url.isNullOrEmpty()) {
                    addBannerImage(app)
                } else {
                    addVideo(app.appVideo!!)
                }
            }
        }
    }
}
