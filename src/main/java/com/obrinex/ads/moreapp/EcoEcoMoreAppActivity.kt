/*
 * Shows a paged list of promoted apps once an EcoMoreAppAds configuration arrives as a sticky
 * EventBus event. Registering in onCreate delivers any sticky event already posted, and
 * onMoreAppAdsEvent then themes the screen, builds the repository and view model, starts loading
 * and wires the RecyclerView. getData encodes a request payload, collects paged results from the
 * view model on the main thread and feeds them to MoreAppAdapter, whose load-state listener
 * switches between the loading bar, the list and the error layout. Close and back actions report
 * dismissal through the ad's fullScreenCallback before finishing.
 */
package com.obrinex.ads.moreapp

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.EcoAds
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.BottomSheetInfoAds
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.extensions.setStatusStyle
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.moreapp.adapter.moreapp.MoreAppAdapter
import com.obrinex.ads.utils.AdsUtil
import com.google.gson.JsonObject
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EcoEcoMoreAppActivity : AppCompatActivity(), EcoMoreAppListener {

    private lateinit var repository: MoreAppRepository
    lateinit var viewModel: MoreAppViewModel
    var ecoMoreAppAds: EcoMoreAppAds? = null

    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, EcoEcoMoreAppActivity::class.java))
        }
    }

    var exoPlayer: ExoPlayer? = null

    /**
     * Each colour string goes through Color.parseColor, which throws IllegalArgumentException for
     * text it cannot parse, so a malformed headerColor, titleColor or backGroundColor stops the
     * setup in onMoreAppAdsEvent.
     */
    private fun changeColorActivity(ecoMoreAppAds: EcoMoreAppAds) {
        findViewById<AppCompatImageView>(R.id.ivToolbar)
            ?.setBackgroundColor(Color.parseColor(ecoMoreAppAds.headerColor))
        findViewById<AppCompatImageView>(R.id.ivBack)
            ?.setColorFilter(Color.parseColor(ecoMoreAppAds.titleColor))
        findViewById<AppCompatTextView>(R.id.tvTitle)
            ?.setTextColor(Color.parseColor(ecoMoreAppAds.titleColor))
        findViewById<AppCompatImageView>(R.id.ivBackGround)
            ?.setBackgroundColor(Color.parseColor(ecoMoreAppAds.backGroundColor))
    }


    private fun initListener() {
        findViewById<View>(R.id.ivInfo)?.setOnClickListener {
            val bottomSheetInfoAds = BottomSheetInfoAds()
            bottomSheetInfoAds.infoAdsCallback = ecoMoreAppAds?.ecoInfoAdsCallback
            bottomSheetInfoAds.show(supportFragmentManager, "show")
        }
        // Both exits report dismissal before finish(), so the caller hears about the close
        // whichever control the user taps.
        findViewById<View>(R.id.layoutCloseAd)?.setOnClickListener {
            ecoMoreAppAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
        findViewById<View>(R.id.ivBack)?.setOnClickListener {
            ecoMoreAppAds?.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
    }


    var job: Job? = null

    var rv: RecyclerView? = null
    internal var moreAppAdapter: MoreAppAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_app)
        Log.e("TAG", "onCreate: ", )
        this.consumeSystemBars { statusHeight, navHeight ->
            findViewById<View>(R.id.topView)?.layoutParams?.height = statusHeight
            findViewById<View>(R.id.bottomView)?.layoutParams?.height = navHeight
        }
        // Registering makes EventBus hand over the latest sticky EcoMoreAppAds straight away, so
        // setup can run inside this call if the event was posted before the activity started.
        EventBus.getDefault().register(this)
        initListener()
    }

    override fun onCtaClicked(linkTracking: String) {
        openUrl(linkTracking)
    }

    /**
     * Cancelling the job stops the paging collection started in getData; unregistering first keeps
     * later events from reaching a destroyed activity.
     */
    override fun onDestroy() {
        exoPlayer?.release()
        EventBus.getDefault().unregister(this)
        job?.cancel()
        job = null
        super.onDestroy()
    }

    /**
     * viewModel is lateinit and getData reads it, so this has to run before getData, as
     * onMoreAppAdsEvent arranges.
     */
    fun createRepoAndVM() {
        repository = MoreAppRepository()
        viewModel = ViewModelProvider(this, MoreAppViewModelFactory(repository)).get(
            MoreAppViewModel::class.java
        )
    }

    /**
     * sticky = true lets the event be posted before this activity exists; the order below matters,
     * since the config is stored before the helpers that read ecoMoreAppAds run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMoreAppAdsEvent(ecoMoreAppAds: EcoMoreAppAds) {
        ecoMoreAppAds.setCloseCallback {
            ecoMoreAppAds.fullScreenCallback?.onAdDismissedFullScreenContent()
            finish()
        }
        this.ecoMoreAppAds = ecoMoreAppAds
        setStatusStyle(AdsUtil.isLightColor(Color.parseColor(ecoMoreAppAds.headerColor)))
        loadIcons()
        changeColorActivity(ecoMoreAppAds)
        registerCallbacks()
        createRepoAndVM()
        getData()
        setupView()
        ecoMoreAppAds.fullScreenCallback?.onAdShowedFullScreenContent()
        // Removing the sticky event stops it from being delivered again to a later registration,
        // for example a recreated instance of this screen.
        EventBus.getDefault().removeStickyEvent(ecoMoreAppAds)
    }

    override fun onResume() {
        super.onResume()
        ecoMoreAppAds?.fullScreenCallback?.onFullscreenAdsResume()
    }

    fun getData() {
        // Work starts on Dispatchers.IO for building the payload, then switches to Main to
        // collect, because submitData touches the adapter.
        job = lifecycleScope.launch(Dispatchers.IO) {
            // Submitting empty PagingData clears rows left from an earlier load before new results
            // come in.
            moreAppAdapter?.submitData(lifecycle, PagingData.empty())
            // A missing config falls back to an empty adId and isCached = false rather than
            // failing.
            val adId = ecoMoreAppAds?.adId ?: ""
            val isCached = ecoMoreAppAds?.isCached ?: false
            // Request payload is sent as Base64-encoded JSON
            val sdkData = JsonObject()
            sdkData.addProperty("appId", EcoAds.appId)
            sdkData.addProperty("adId", adId)
            sdkData.addProperty("sdkVersion", "1.0.8")
            val sdkDataString = sdkData.toString()
            // NO_WRAP keeps the Base64 output on a single line with no line breaks, so it can be
            // passed to the view model as one string.
            val base64 = Base64.encode(sdkDataString.toByteArray(), Base64.NO_WRAP)
            val data = String(base64, Charset.forName("utf-8"))
            withContext(Dispatchers.Main) {
                viewModel.getPagingAllApp(adId, isCached,data)
                    .distinctUntilChanged()
                    .collectLatest {
                        moreAppAdapter?.submitData(it)
                    }
            }
        }
    }

    fun setupView() {
        rv = findViewById(R.id.rvApp)
        moreAppAdapter = MoreAppAdapter()
        rv?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@EcoEcoMoreAppActivity)
            adapter = moreAppAdapter
        }
        // Only the source refresh state drives the UI: for example, NotLoading with 0 items hides
        // the loading bar and shows the error layout, while NotLoading with 5 items hides both.
        moreAppAdapter?.addLoadStateListener {
            val state = it.source.refresh
            if (state is LoadState.NotLoading) {
                if ((moreAppAdapter?.itemCount ?: 0) > 0) {
                    findViewById<View>(R.id.loadingBar)?.gone()
                    findViewById<LinearLayoutCompat>(R.id.layoutError)?.gone()
                } else {
                    findViewById<View>(R.id.loadingBar)?.gone()
                    findViewById<LinearLayoutCompat>(R.id.layoutError)?.visible()
                }
            } else if (state is LoadState.Loading) {
                findViewById<View>(R.id.loadingBar)?.visible()
            } else if (state is LoadState.Error) {
                findViewById<View>(R.id.loadingBar)?.gone()
                findViewById<LinearLayoutCompat>(R.id.layoutError)?.visible()
            }
        }
    }

}
