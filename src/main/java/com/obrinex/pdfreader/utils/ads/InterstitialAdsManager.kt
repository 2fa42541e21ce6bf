/*
 * Loads and shows one full-screen interstitial ad, trying a Google Mobile Ads interstitial first
 * and, only when that load fails, an EcoInterstitialAd built from the optional cross ID. loadAds
 * must run before showInterstitial or show. Each loaded ad is cleared to null once it is dismissed
 * or fails to show, so loadAds has to be called again before the next display. Dismissing either
 * ad writes LAST_TIME_SHOW_INTER to Hawk, which canShowInterstitial and showInterstitial read as a
 * cooldown. Ad events reach the caller through the optional listener and the onAdClosed lambda,
 * while a loading dialog shown by showInterstitial is dismissed from the ad callbacks.
 */
package com.obrinex.pdfreader.utils.ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.interstitial.EcoInterstitialAd
import com.obrinex.ads.interstitial.EcoInterstitialAdListener
import com.obrinex.pdfreader.ui.dialog.DialogLoadingAds
import com.obrinex.pdfreader.utils.IAPUtils
import com.obrinex.pdfreader.utils.Util
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.hawk.Hawk

class InterstitialAdsManager {
    var activity: Activity
    var ID_ADS: String

    /**
     * Set only by the two-ID constructor. When it is null or empty, a failed Google load ends
     * without a fallback ad, leaves isAdLoadFail false and calls no listener method.
     */
    private var ID_ADS_CROSS: String? = null
    var onAdClosed: (() -> Unit)? = null
    private var interstitialAd: InterstitialAd? = null;
    private var interstitialCross: EcoInterstitialAd? = null

    /**
     * True once either ad has loaded, and reset only at the start of loadAds, so it stays true
     * after that ad has been shown and cleared.
     */
    var isLoaded = false
        private set
    /**
     * True from the moment an ad appears until it is dismissed or fails to show.
     */
    var isShowAds = false;

    private var listener: InterstitialAdListener? = null
    /**
     * Read only by the Google ad callbacks; the Eco callbacks always dismiss the dialog.
     */
    var isIgnoreHideLoading = false
    /**
     * Replaced with a new dialog each time showInterstitial decides an ad is available.
     */
    var dialogLoadingAds: DialogLoadingAds? = null

    constructor(activity: Activity) {
        this.activity = activity;
        ID_ADS = "";
    }

    constructor(activity: Activity, ID_ADS: String, ID_ADS_CROSS: String? = null) {
        this.activity = activity;
        this.ID_ADS = ID_ADS;
        this.ID_ADS_CROSS = ID_ADS_CROSS;
    }

    constructor(activity: Activity, ID_ADS: String, listener: InterstitialAdListener?) {
        this.activity = activity;
        this.ID_ADS = ID_ADS;
        this.listener = listener;
    }

    constructor(activity: Activity, listener: InterstitialAdListener?) {
        this.activity = activity;
        this.ID_ADS = "";
        this.listener = listener;
    }

    /**
     * True when the time since the last dismissal is at least the limit. The limit comes from
     * TIME_LIMIT_SHOW_INTER, falling back to CoolOfTime and then to 60000 ms. For example, with
     * the last dismissal at 100000 and now at 150000, 50000 is less than 60000, so it returns
     * false. With no stored time the default is 0, so it returns true.
     */
    fun canShowInterstitial(): Boolean {
        return System.currentTimeMillis() - Hawk.get("LAST_TIME_SHOW_INTER", 0L) >=
                Hawk.get<Long>("TIME_LIMIT_SHOW_INTER", Hawk.get<Long>("CoolOfTime", 60_000L))
    }
    var isAdLoadFail = false
        private set

    /**
     * Builds a fresh Eco ad on every call. It is assigned to interstitialCross before it has
     * loaded, which is why showInterstitial also checks isLoaded.
     */
    private fun loadInterCross() {
        if (!ID_ADS_CROSS.isNullOrEmpty()) {
            // --- XỬ LÝ INTERSTITIAL CROSS (EcoAds) ---
            interstitialCross = EcoInterstitialAd.Builder(activity)
                .setAdId(ID_ADS_CROSS!!)
                .build()

            interstitialCross?.setInterstitialAdListener(object : EcoInterstitialAdListener {
                override fun onAdFailToLoad(error: String) {
                    isAdLoadFail = true
                    // Null is passed because there is no Google LoadAdError for an Eco failure.
                    listener?.onAdFailedToLoad(null) // EcoAd lỗi thì trả về null
                }
                override fun onAdLoaded(ecoInterstitialAd: EcoInterstitialAd) {
                    isLoaded = true
                    listener?.onAdLoaded(null)
                }
            })

            interstitialCross?.load(activity)

            interstitialCross?.setFullScreenCallback(object : EcoFullScreenCallback() {
                override fun onAdShowedFullScreenContent() {
                    dialogLoadingAds?.dismiss()
                    isShowAds = true
                    listener?.onAdShowedFullScreenContent()
                }

                override fun onAdFailedToShowFullScreenContent(error: String) {
                    isShowAds = false
                    interstitialCross = null
                    dialogLoadingAds?.dismiss()
                    if (listener != null) {
                        listener?.onAdFailedToShowFullScreenContent(null)
                    } else {
                        onAdClosed?.invoke()
                    }
                }

                override fun onAdDismissedFullScreenContent() {
                    isShowAds = false
                    interstitialCross = null
                    // Written on a background thread; this timestamp starts the cooldown checked
                    // before the next show.
                    Thread { Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis()) }.start()

                    dialogLoadingAds?.dismiss()
                    onAdClosed?.invoke()
                    listener?.onAdDismissedFullScreenContent()
                }

                override fun onFullscreenAdsResume() {
                    // Closes a showing Eco ad when a purchase has completed while the ad was on
                    // screen.
                    if (IAPUtils.getInstance().isPurchased()) {
                        interstitialCross?.close()
                    }
                }
            })
          interstitialCross?.setInfoAdCallback(object :EcoInfoAdsCallback{
                override fun onRemoveAllAdsClicked() {
                   listener?.onCrossRemoveAdClicked()
                }

            })
        }
    }
    fun loadAds() {
        // Purchased users skip loading, and isLoaded and isAdLoadFail keep their earlier values.
        if (IAPUtils.getInstance().isPurchased()) return

        // Clears the flags before the request so that results from an earlier ad do not leak into
        // this load.
        isLoaded = false
        isAdLoadFail = false
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, ID_ADS, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
                // A Google failure is not reported to the listener here; the fallback path reports
                // its own outcome.
                loadInterCross()
            }

            override fun onAdLoaded(interAd: InterstitialAd) {
                isLoaded = true
                interstitialAd = interAd
                listener?.onAdLoaded(interAd)

                // Attached at load time so that the callback is already in place when show is
                // called.
                interAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        isShowAds = true
                        if (!isIgnoreHideLoading) dialogLoadingAds?.dismiss()
                        listener?.onAdShowedFullScreenContent()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        isShowAds = false
                        interstitialAd = null
                        if (!isIgnoreHideLoading) dialogLoadingAds?.dismiss()

                        // Without a listener, onAdClosed runs instead, so the caller's flow still
                        // continues after a failed show.
                        if (listener != null) {
                            listener?.onAdFailedToShowFullScreenContent(adError)
                        } else {
                            onAdClosed?.invoke()
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        isShowAds = false
                        Thread { Hawk.put("LAST_TIME_SHOW_INTER", System.currentTimeMillis()) }.start()
                        interstitialAd = null
                        if (!isIgnoreHideLoading) dialogLoadingAds?.dismiss()

                        // onAdClosed runs before the listener's dismiss callback.
                        onAdClosed?.invoke()
                        listener?.onAdDismissedFullScreenContent()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }
                })
            }
        })
    }


    fun setListener(
        listener: InterstitialAdListener?,
        isIgnoreHideLoading: Boolean = false
    ) {
        this.listener = listener
        this.isIgnoreHideLoading = isIgnoreHideLoading
    }

    /**
     * Shows only the Google ad, immediately, with no cooldown, network or dialog step and no Eco
     * fallback.
     */
    fun show() {
        if (IAPUtils.getInstance().isPurchased()) return
        if (interstitialAd != null) {
            Log.e("TAN", "showInterstitial: ")
            interstitialAd?.setImmersiveMode(true)
            interstitialAd!!.show(activity)
        }
    }
    /**
     * The checks run in this order: cooldown, network, activity state. actionNoAds runs only when
     * no ad will be shown; when an ad is shown, the caller continues through onAdClosed or the
     * listener.
     */
    fun showInterstitial(actionNoAds: () -> Unit) {
        Log.d("LAM", "showInterstitial: " + Hawk.get<Long>("TIME_LIMIT_SHOW_INTER", Hawk.get<Long>("CoolOfTime", 60_000L)))
      Log.d("LAM", "showInterstitial:(System.currentTimeMillis() - Hawk.get(LAST_TIME_SHOW_INTER, 0L) " +(System.currentTimeMillis() - Hawk.get("LAST_TIME_SHOW_INTER", 0L)))
        // Uses the same rule as canShowInterstitial.
        if (System.currentTimeMillis() - Hawk.get("LAST_TIME_SHOW_INTER", 0L) < Hawk.get<Long>("TIME_LIMIT_SHOW_INTER", Hawk.get<Long>("CoolOfTime", 60_000L))) {
            actionNoAds.invoke()
            return
        }
          if (!Util.isInternetAvailable(activity)){
              actionNoAds.invoke()
              return
          }
          // Returns without calling actionNoAds.
          if (activity.isDestroyed || activity.isFinishing){
              return
          }
        try {
            // --- TRƯỜNG HỢP 1: KHÔNG CÓ QUẢNG CÁO SẴN SÀNG ---
            if (interstitialAd == null && (interstitialCross == null || activity.isDestroyed || activity.isFinishing)) {
                this.dialogLoadingAds?.dismiss()
                actionNoAds.invoke()
            } else {
                // --- TRƯỜNG HỢP 2: CÓ ADS, HIỂN THỊ DIALOG VÀ BỌC HANDLER ---
                val dialogLoadingAds = DialogLoadingAds(activity)
                this.dialogLoadingAds = dialogLoadingAds
                dialogLoadingAds.show()

                if (interstitialAd != null) {
                    // Posts to the calling thread's looper after 500 ms so the dialog appears
                    // first. The ad and the activity are checked again because either may change
                    // during the delay.
                    Handler().postDelayed({
                        if (interstitialAd != null && !activity.isDestroyed && !activity.isFinishing) {
                            interstitialAd!!.show(activity)
                        } else {
                            this.dialogLoadingAds?.dismiss()
                            actionNoAds.invoke()
                        }
                    }, 500L)
                } else if (interstitialCross != null && isLoaded) {
                    Handler().postDelayed({
                        if (interstitialCross != null && !activity.isDestroyed && !activity.isFinishing) {
                            interstitialCross!!.show(activity)
                        } else {
                            this.dialogLoadingAds?.dismiss()
                            actionNoAds.invoke()
                        }
                    }, 500L)
                } else {
                    this.dialogLoadingAds?.dismiss()
                    actionNoAds.invoke()
                }
            }
        } catch (e: Exception) {
            this.dialogLoadingAds?.dismiss()
            actionNoAds.invoke()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
