/*
 * Shows a feedback form where the user can tick preset reasons and type free text, then sends them
 * as one message. The reason options come from FeedbackViewModel through liveFeedback into the
 * feedback list, which FeedbackAdapter renders and toggles. The screen is also the observer for
 * the app-open ad manager. It shows a loading view around ads and registers itself again on each
 * start.
 */
package com.obrinex.pdfreader.ui.screen.feedback

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import com.zendaria.tracker.analystic.AnalyticsManager
import com.obrinex.ads.appopen.EcoAppOpenAd
import com.obrinex.pdfreader.application.PdfApplication
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityFeedbackBinding
import com.obrinex.pdfreader.extension.isActive
import com.obrinex.pdfreader.extension.sendFeedBack
import com.obrinex.pdfreader.model.Feedback
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.utils.ads.AppOpenManager
import com.google.android.gms.ads.appopen.AppOpenAd

import org.koin.android.ext.android.inject

class FeedbackActivity() : BaseActivity<ActivityFeedbackBinding>(),
    View.OnClickListener, AppOpenManager.AppOpenManagerObserver {
    private val feedbackViewModel: FeedbackViewModel by inject()
    private lateinit var adapter: FeedbackAdapter
    /**
     * Filled by the liveFeedback observer and handed to FeedbackAdapter; sending reads each item's
     * isSelected flag from here.
     */
    private val feedback = mutableListOf<Feedback>()
    val analyticsManager: AnalyticsManager by inject()
    private var fromScreen: String? = ""

    /**
     * Assigned in initView, but onStart reads it, so initView must run before the first onStart or
     * the lateinit access throws.
     */
    private lateinit var appOpenManager: AppOpenManager
    override fun beforeOnCreate() {

    }

    override fun viewBinding() = ActivityFeedbackBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        feedbackViewModel.getItemFeedback(this)
    }

    override fun initListener() {
        binding.imgBack.setOnClickListener(this)
        binding.txtSendFeedback.setOnClickListener(this)
    }

    override fun initView() {
        fromScreen = intent.action
        appOpenManager = (application as PdfApplication).openManager
        appOpenManager.registerObserver(this)
        adapter = FeedbackAdapter(this, feedback)
        binding.rcvFeedback.adapter = adapter
        analyticsManager.trackEvent(EventManager.feedBackShow())
    }

    override fun lifecycleShowAd() {
        if (isActive())
            showViewLoading()
    }

    /**
     * An AppOpenAd takes priority, and ecoAd is shown only when ad is null. Nothing is shown if
     * both are null or the screen is not active. isShowingAd is set before show so the manager
     * knows an ad is on screen.
     */
    override fun lifecycleStart(
        ad: AppOpenAd?,
        ecoAd: EcoAppOpenAd?,
        appOpenManager: AppOpenManager
    ) {
        if (isActive()) {
            ad?.let {
                showViewLoading()
                appOpenManager.isShowingAd = true
                it.show(this)
            } ?: run {
                ecoAd?.let {
                    showViewLoading()
                    appOpenManager.isShowingAd = true
                    it.show(this)
                }
            }
        }
    }

    override fun onRemoveCrossClicked() {
        openPaywall("Feedback")
    }

    override fun lifecycleStop() {
        if (isActive())
            goneViewLoading()
    }

    override fun observable() {
        feedbackViewModel.liveFeedback.observe(this) {
            // Clearing and refilling keeps the same list instance that was given to the adapter,
            // instead of replacing it.
            feedback.clear()
            feedback.addAll(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.imgBack.id -> {
                onBackPressed()
            }
            binding.txtSendFeedback.id -> {
                analyticsManager.trackEvent(EventManager.feedBackSend())
                // Example: typed "Slow" with one ticked reason R gives "Slow\nR\n<MANUFACTURER>
                // <MODEL> Android: <RELEASE>". With empty text the message starts with a newline
                // before R, and with nothing ticked it is just "\n" plus the device line.
                val stringBuffer = StringBuffer()
                if (binding.edtFeedback.text.toString().isNotEmpty())
                    stringBuffer.append(binding.edtFeedback.text.toString())
                for (i in feedback.indices) {
                    if (feedback[i].isSelected) {
                        stringBuffer.append("\n")
                        stringBuffer.append(feedback[i].text)
                    }
                }
                stringBuffer
                    .append("\n")
                    .append(Build.MANUFACTURER + " " + Build.MODEL + " Android: " + Build.VERSION.RELEASE)
                // The result is set before sendFeedBack. A caller that opened this screen with the
                // FROM_RATE action gets RESULT_OK, and any other action, including null, gives
                // RESULT_CANCELED.
                if ("FROM_RATE" == intent.action) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                sendFeedBack(stringBuffer.toString())

            }
        }
    }

    override fun onStart() {
        // Take the app-open observer slot back when this screen becomes visible again
        if (appOpenManager.appOpenManagerObserver != null) {
            // Registration happens only when some observer is already set; if none is set, this
            // screen does not claim the slot here.
            appOpenManager.registerObserver(this)
        }
        super.onStart()
    }
}
