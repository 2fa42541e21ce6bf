/*
 * Decides whether to offer an app-open ad each time the whole app returns to the foreground, using
 * a Google Mobile Ads app-open ad with an EcoAppOpenAd as fallback. Activity lifecycle callbacks
 * keep currentActivity up to date, and the process-level onStart from ProcessLifecycleOwner
 * triggers showAdIfAvailable. fetchAd loads the primary ad and calls loadCross only when that load
 * fails. showAdIfAvailable checks the purchase state, ad freshness and a cooldown stored in Hawk,
 * then passes the ad to the registered observer through lifecycleStart. Dismissal or a failure to
 * show clears the ad, calls lifecycleStop and fetches again.
 */
package com.obrinex.pdfreader.utils.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.ads.appopen.EcoAppOpenAdListener
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.ui.screen.create_pdf.CreatePDFActivity
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.ui.screen.permission_manager.PermissionManagerActivity
import com.obrinex.pdfreader.utils.IAPUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.orhanobut.hawk.Hawk
import java.util.Date

/**
 * The init block registers both callbacks as soon as the object is built, so each instance created
 * adds another set of callbacks.
 */
class AppOpenManager(private val application: PdfApplication) : LifecycleObserver, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var ecoAppOpen: EcoAppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * True from onAdShowedFullScreenContent until dismissal or a failure to show; while it is
     * true, showAdIfAvailable only calls fetchAd.
     */
    var isShowingAd = false

    var appOpenManagerObserver: AppOpenManagerObserver? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Time in ms of the last successful load of either ad; 0 means nothing is loaded, which makes
     * isAdAvailable false.
     */
    private var loadTime: Long = 0

    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()
    /**
     * Ads may appear only over these four screens; a null currentActivity yields false.
     */
    private val isCanShowAdsOpen: Boolean
        get() = currentActivity is MainActivity || currentActivity is CreatePDFActivity || currentActivity is PdfActivity || currentActivity is PermissionManagerActivity

    /**
     * Resets loadTime so the fallback ad counts as unavailable until onAdLoaded stamps the time; a
     * load failure drops the reference.
     */
    private fun loadCross() {
        loadTime = 0
        ecoAppOpen = EcoAppOpenAd.Builder(application)
            .setAdId("175")
            .setAppOpenAdListener(object : EcoAppOpenAdListener() {
                override fun onAdFailToLoad(error: String) {
                    ecoAppOpen = null
                }

                override fun onAdLoaded(ecoAppOpenAd: EcoAppOpenAd) {
                    loadTime = Date().time
                }
            }).setColorBackgroundButtonSkip("#474747")
            .setColorNameAppButtonSkip("#00FFC2")
            .setColorTextContinueToApp("#80FFFFFF").build()


        ecoAppOpen?.load(application)


        // The ad is detached and dropped before fetchAd, so isAdAvailable is false and the new
        // fetch does not return early.
        ecoAppOpen?.setFullScreenCallback(object : EcoFullScreenCallback(){
            override fun onAdDismissedFullScreenContent() {
                ecoAppOpen?.fullScreenCallback = null
                ecoAppOpen = null
                isShowingAd = false
                appOpenManagerObserver?.lifecycleStop()
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(error: String) {
                ecoAppOpen?.fullScreenCallback = null
                ecoAppOpen = null
                appOpenManagerObserver?.lifecycleStop()
                isShowingAd = false
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                // The show time is written on a background thread and feeds the cooldown in
                // showAdIfAvailable.
                Thread { Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis()) }.start()
                appOpenManagerObserver?.lifecycleShowAd()
                isShowingAd = true
            }

            // If a purchase completed while the ad was on screen, the ad is closed when it
            // resumes.
            override fun onFullscreenAdsResume() {
                if(IAPUtils.getInstance().isPurchased()){
                    ecoAppOpen?.close()
                }
            }
        })
        ecoAppOpen?.infoAdsCallback = object : EcoInfoAdsCallback{
            override fun onRemoveAllAdsClicked() {
                appOpenManagerObserver?.onRemoveCrossClicked()
            }

        }

    }

    private fun showAdIfAvailable() {
        if (IAPUtils.getInstance().isPurchased()) return

        if (!isShowingAd) {
            if (isAdAvailable()) {
                val lastTimeShowInter = Hawk.get<Long>("LAST_TIME_SHOW_INTER", 0L)
                val coolOfTime =
                    Hawk.get<Long>("TIME_LIMIT_SHOW_INTER", Hawk.get<Long>("CoolOfTime", 60000L))
                Log.d("LAM", "showAdIfAvailable: ${Hawk.get<Long>("CoolOfTime", 60000L)}")
                // With the default 60000 ms and a last show 30000 ms ago, 30000 < 60000, so
                // nothing is offered; a stored TIME_LIMIT_SHOW_INTER overrides CoolOfTime.
                if (System.currentTimeMillis() - lastTimeShowInter < coolOfTime) return

                if (appOpenAd != null) {
                    val fullScreenContentCallback: FullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null
                                isShowingAd = false
                                appOpenManagerObserver?.lifecycleStop()
                                fetchAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                appOpenManagerObserver?.lifecycleStop()
                                appOpenAd = null
                                isShowingAd = false
                                val errorCode = adError.code
                                fetchAd()
                            }

                            override fun onAdShowedFullScreenContent() {
                                Thread { Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis()) }.start()
                                appOpenManagerObserver?.lifecycleShowAd()
                                isShowingAd = true
                            }
                        }
                    appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
                    // This method never calls show; it only hands the prepared ad and this manager
                    // to the observer.
                    appOpenManagerObserver?.lifecycleStart(appOpenAd, null, this)

                } else if (ecoAppOpen != null) {
                    // The primary slot is null on this branch, so only the fallback ad reaches the
                    // observer.
                    appOpenManagerObserver?.lifecycleStart(appOpenAd, ecoAppOpen, this)
                }

            } else {
                fetchAd()
            }

        } else {
            fetchAd()
        }
    }

    /**
     * With numHours = 4 the limit is 14400000 ms, so an ad loaded five hours ago is stale; with
     * loadTime 0 the difference is the whole current epoch time, so the result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Holding an ad object is not enough: the last load must also be under four hours old.
     */
    fun isAdAvailable(): Boolean {
        return (appOpenAd != null || ecoAppOpen != null) && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Returns early if a fresh ad exists or the purchase removes ads; otherwise it requests a
     * portrait app-open ad, and the fallback loader starts only from that request's failure
     * callback.
     */
    fun fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) return
        if (IAPUtils.getInstance().isPurchased()) return
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadCross()
            }
        }
        val request = adRequest
        val t = Thread()
        AppOpenAd.load(application,
            "ca-app-pub-0000000000000000/0000000000",
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Runs when the app as a whole comes to the foreground, not on each activity change.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (IAPUtils.getInstance().isPurchased()) return
        if (isCanShowAdsOpen) {

            with(currentActivity) {
                if (this is MainActivity) {
                    // While MainActivity has clickPermission set, the ad is skipped entirely.
                    if (clickPermission) return

                }
            }
            showAdIfAvailable()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Both started and resumed events update currentActivity, so isCanShowAdsOpen checks the
     * screen in front.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Any destroyed activity clears the reference, even if a different activity is current, until
     * the next start or resume sets it again.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * lifecycleStart delivers an ad ready for display, lifecycleShowAd and lifecycleStop bracket
     * its time on screen, and onRemoveCrossClicked forwards the fallback ad's remove-ads button.
     */
    interface AppOpenManagerObserver {
        fun lifecycleStart(ad: AppOpenAd?, ecoAd: EcoAppOpenAd? = null, appOpenManager: AppOpenManager)
        fun lifecycleStop()
        fun lifecycleShowAd()
        fun onRemoveCrossClicked()

    }

    /**
     * Only one observer is held: registering replaces the previous one, and passing null just
     * clears it.
     */
    fun registerObserver(appOpenManagerObserver: AppOpenManagerObserver?) {
        unregisterObserver()
        this.appOpenManagerObserver = appOpenManagerObserver
    }

    fun unregisterObserver() {
        this.appOpenManagerObserver = null
    }



}
