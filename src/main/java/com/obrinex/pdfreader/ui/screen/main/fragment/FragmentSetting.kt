/*
 * Drives the Settings tab hosted by MainActivity: it shows or hides the premium button, the
 * subscription row, the more-apps row and a themed ad list depending on isBoughIAP() and
 * connectivity, and maps each settings row to a private handler. onAttach caches the host as
 * MainActivity before any handler or view setup uses it. Theme state is shared through the
 * "DARK_MODE" preference: changeDarkMode writes it and recreates the activity, and the rebuilt
 * fragment reads it in initView and onResume to pick the light or dark ad list. onResume
 * re-applies the purchase-dependent visibility on every resume, while tracking, the language label
 * and the switch state are set only once per instance.
 */
package com.obrinex.pdfreader.ui.screen.main.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.obrinex.ads.EcoFullScreenCallback
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.listapp.EcoListAppAds
import com.obrinex.ads.listapplite.EcoListAppLiteAds
import com.obrinex.ads.listapplite.EcoListAppLiteListener
import com.obrinex.ads.model.ListAppLiteAd
import com.obrinex.ads.model.response.AppLite
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentSettingBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.ui.dialog.DialogLanguage
import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.obrinex.pdfreader.ui.screen.permission_manager.PermissionManagerActivity
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.PreferencesUtils
import com.obrinex.pdfreader.utils.Util
import com.zendaria.tracker.analystic.AnalyticsManager
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject

/**
 * Implements View.OnClickListener, but every row is wired to its own handler in initListener, so
 * onClick does nothing.
 */
class FragmentSetting : BaseFragment<FragmentSettingBinding>(), View.OnClickListener {
    /**
     * Assigned in onAttach with a cast, so attaching to any host other than MainActivity throws
     * ClassCastException.
     */
    private lateinit var activity: MainActivity

    /**
     * Cached copy of the "DARK_MODE" preference, read in initView and on the first onResume. It
     * decides which of the two ad list views is shown, both in onResume and when ads finish
     * loading.
     */
    var isDark: Boolean = false
    /**
     * Kept so onStop can dismiss it. A new dialog replaces it on every language click.
     */
    var dialogLanguage: DialogLanguage? = null
    val analyticsManager: AnalyticsManager by inject()

    /**
     * True only until the first onResume of this instance. A recreated fragment starts again with
     * true, so the show event is tracked once per instance.
     */
    var isInitAtResume = true
    /** Read by MainActivity when its bottom sheet expands on this tab: while true it stays open. */
    var isCheckPermissionOption = true

    /**
     * The container is ignored and the binding is inflated detached, using the fragment's own
     * context.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingBinding  = FragmentSettingBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as MainActivity
    }

    override fun initListener() {
        binding.run {
            // Each handler receives the clicked view but none of them uses it.
            txtContinue.setOnClickListener { onPaywallClick(txtContinue) }
            layoutFeedback.setOnClickListener { onFeedbackClick(layoutFeedback) }
            layoutPrivacy.setOnClickListener { onPolicyClick(layoutPrivacy) }
            layoutRate.setOnClickListener { onRateClick(layoutRate) }
            layoutLanguage.setOnClickListener { onLanguageClick(layoutLanguage) }
            layoutDarkMode.setOnClickListener { onDarkModeLayoutClick(layoutDarkMode) }
            switchMode.setOnClickListener { onDarkModeSwitchClick(switchMode) }
            layoutShare.setOnClickListener { onInviteClick(layoutShare) }
            layoutFanpage.setOnClickListener { onFacebookClick(layoutFanpage) }
            layoutManagerSubs.setOnClickListener { onManageSubscriptionClick(layoutManagerSubs) }
            layoutCross.setOnClickListener { onMoreAppClick(layoutCross) }
            layoutPermissionManager.setOnClickListener { openPermissionManager(layoutPermissionManager) }
        }
    }

    override fun initView() {
        isDark = PreferencesUtils.getBoolean("DARK_MODE", false)
        when {
            // A purchase hides every upsell surface. Otherwise the ad list loads only when a
            // connection exists; with no connection, both lists are hidden.
            isBoughIAP() -> {
                binding.txtContinue.gone()
                binding.layoutCross.gone()
                binding.listAppLite.gone()
                binding.listAppLiteDark.gone()
            }
            else -> {
                if (!Util.isInternetAvailable(activity)) {
                    binding.listAppLite.gone()
                    binding.listAppLiteDark.gone()
                } else {
                    checkShowListAppLite()
                }
            }
        }
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()

        if(isInitAtResume){
            isInitAtResume = false

            // Sits inside the one-time block, so returning to this tab does not track the show
            // event again.
            analyticsManager.trackEvent(EventManager.settingShow())

            isDark = PreferencesUtils.getBoolean("DARK_MODE", false)
            initLanguage()
            // Setting isChecked here runs no click listener, so it does not call changeDarkMode.
            binding.switchMode.isChecked = isDark
        }

        // Runs on every resume, so a purchase made while this fragment was paused updates the
        // layout when the user comes back.
        if (isBoughIAP()) {
            binding.layoutManagerSubs.visible()
            binding.txtContinue.gone()
            binding.listAppLite.gone()
            binding.listAppLiteDark.gone()
            binding.layoutCross.gone()

        } else {
            // Only the ad list that matches the current theme is made visible, as onAdLoaded does.
            if (Util.isInternetAvailable(activity)) {
                // With no connection neither list is touched here, so the hidden state set in
                // initView stays.
                if (isDark) {
                    binding.listAppLite.gone()
                    binding.listAppLiteDark.visible()
                } else {
                    binding.listAppLiteDark.gone()
                    binding.listAppLite.visible()
                }
            }
            binding.layoutCross.visible()
            binding.layoutManagerSubs.gone()
            binding.txtContinue.visible()
            // Read with an empty default. A stored value such as "7" is formatted into the claim
            // text; null or empty falls back to the plain premium label.
            val dayFreeTrial: String? = Hawk.get("DAY_FREE_TRIAL_FROM_MAIN", "")
            if(!dayFreeTrial.isNullOrEmpty()){
                binding.txtContinue.text = getString(R.string.claim_day_free_trial, dayFreeTrial)
            }else{
                binding.txtContinue.text = getString(R.string.get_premium_setting)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop. The reference is not cleared, so a later stop calls dismiss again on
        // the same dialog.
        dialogLanguage?.dismiss()
    }

    private fun checkShowListAppLite() {
        // Requests at most 10 entries with icon, rating and headline. load() returns before the
        // result; onAdLoaded later fills only the view that matches isDark at that moment.
        EcoListAppLiteAds.Builder(requireContext())
            .includeIcon()
            .includeAppRating()
            .includeHeadline()
            .setMaxItem(10)
            .setAdId("YOUR_LIST_APP_LITE_AD_ID")
            .setListAppLiteAdListener(object : EcoListAppLiteListener() {
                // Item clicks need no handling here.
                override fun onAdItemClicked(appLite: AppLite) {}

                override fun onAdLoaded(listAppLiteAd: ListAppLiteAd) {
                    if (isDark) {
                        binding.listAppLite.gone()
                        binding.listAppLiteDark.visible()
                        binding.listAppLiteDark.setListAppLiteAd(listAppLiteAd)
                    } else {
                        binding.listAppLiteDark.gone()
                        binding.listAppLite.visible()
                        binding.listAppLite.setListAppLiteAd(listAppLiteAd)
                    }
                }
            })
            .build()
            .load()

        // Both views get the same callback because either one can be visible, depending on the
        // theme.
        binding.listAppLiteDark.setInfoAdsCallback(object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                activity.openPaywall("fragment_settings")
              }
        })

        binding.listAppLite.setInfoAdsCallback(object : EcoInfoAdsCallback {
            override fun onRemoveAllAdsClicked() {
                activity.openPaywall("fragment_settings")
            }
        })
    }

    override fun onClick(v: View?) {}

    private fun onPaywallClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnIapClick())
        // Every paywall entry in this class passes the same source tag, "fragment_settings".
        activity.openPaywall("fragment_settings")
    }

    private fun onFacebookClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnFaceBookClick())
        // Pins the intent to the first installed app package found, checking the full app before
        // the lite one. With neither installed no package is set, and the URL goes to any matching
        // viewer. The chosen URL is written back into the shared Constants.FACEBOOK_URL, so later
        // reads anywhere see the rewritten value.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val packageManager = requireActivity().packageManager
            if (packageManager.getLaunchIntentForPackage("com.facebook.katana") != null) {
                intent.setPackage("com.facebook.katana")
                // Newer Facebook app versions open pages by id, older ones need the web modal
                if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                    Constants.FACEBOOK_URL = "fb://page/000000000000000"
                } else {
                    Constants.FACEBOOK_URL = "fb://facewebmodal/f?href=" + Constants.FACEBOOK_URL
                }
            } else if (packageManager.getLaunchIntentForPackage("com.facebook.lite") != null) {
                intent.setPackage("com.facebook.lite")
                Constants.FACEBOOK_URL = "fb://page/000000000000000"
            }
            intent.data = Uri.parse(Constants.FACEBOOK_URL)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    // The whole row toggles the switch before applying the mode
    private fun onDarkModeLayoutClick(view: View) {
        binding.switchMode.isChecked = !binding.switchMode.isChecked
        changeDarkMode()
    }

    // The switch has already toggled itself
    private fun onDarkModeSwitchClick(view: View) {
        changeDarkMode()
    }

    private fun changeDarkMode() {
        // Saved before the mode change and the recreate, so the rebuilt fragment reads the new
        // value in initView and onResume.
        PreferencesUtils.putBoolean("DARK_MODE", binding.switchMode.isChecked)
        if (binding.switchMode.isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        }
        // Tracks the new state, with true meaning dark.
        analyticsManager.trackEvent(EventManager.changeDarkMode(binding.switchMode.isChecked))

        // Rebuilds the activity so the night mode takes effect right away; the new fragment
        // instance resets its fields.
        activity.recreate()
    }

    private fun onRateClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnRateClick())
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The market scheme needs a store app. Without one, ActivityNotFoundException is
            // caught and nothing is shown.
            intent.data = Uri.parse("market://details?id=" + requireContext().packageName)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onLanguageClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnLanguageClick())
        // A fresh dialog is built on each click. Each language listener receives the activity and
        // this fragment.
        dialogLanguage = DialogLanguage(activity, R.style.DialogMaterial)
        dialogLanguage?.onClickEnglish = EnglishClickListener(activity, this)
        dialogLanguage?.onClickVietnam = VietnamClickListener(activity, this)
        dialogLanguage?.onClickPortuguese = PortugueseClickListener(activity, this)
        dialogLanguage?.onClickSpain = SpainClickListener(activity, this)
        dialogLanguage?.onClickFrance = FranceClickListener(activity, this)
        dialogLanguage?.onClickGerman = GermanClickListener(activity, this)
        dialogLanguage?.onClickIndo = IndonesiaClickListener(activity, this)
        dialogLanguage?.onClickHindi = HindiClickListener(activity, this)
        dialogLanguage?.onClickKorea = KoreaClickListener(activity, this)
        dialogLanguage?.onClickJapan = JapanClickListener(activity, this)
        dialogLanguage?.onClickItaly = ItalyClickListener(activity, this)
        dialogLanguage?.show()
    }

    private fun onPolicyClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnPolicyClick())
        // A detached fragment has no context, so nothing happens. The resolveActivity check skips
        // the launch when no app can open the link, instead of throwing.
        context?.let {
            val uri = Uri.parse("https://policy.app.example/privacy-policy/pdf-reader")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(it.packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun onMoreAppClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingMoreAppClick())
        loadMoreApp()
    }

    private fun onFeedbackClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnFeedbackClick())
        // The intent is pinned to a single mail package. If that app is missing, startActivity
        // throws and the catch shows an error toast.
        val email = Intent(Intent.ACTION_SEND)
        email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        email.type = "plain/text"
        email.setPackage("com.google.android.gm")
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        email.putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback))
        try {
            startActivity(email)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onInviteClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingBtnInviteClick())
        // Sends a store link built from this app's package name. The system picks the target app
        // because no package is set.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + requireContext().packageName
        )
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    private fun onManageSubscriptionClick(view: View) {
        analyticsManager.trackEvent(EventManager.settingManagerSub())
        openPageCancel()
    }

    private fun openPermissionManager(view: View) {
        // Opened without analytics tracking, unlike the other rows.
        startActivity(Intent(requireContext(), PermissionManagerActivity::class.java))
    }

    private fun loadMoreApp() {
        // Declared before it is assigned so the fullscreen callback can refer to the built
        // instance. That callback runs only after show, once the variable is set.
        var ecoMoreAppAds: EcoListAppAds? = null
        ecoMoreAppAds = EcoListAppAds.Builder(requireContext())
            .setMaxItem(15)
            .setAdId("YOUR_LIST_APP_AD_ID")
            .setHeaderColor("#0085FF")
            .setBackGroundColor("#FFFFFF")
            .setCtaBackGroundColor("#0085FF")
            .setTitleColor("#FFFFFF")
            .setHeaderColor("#2A3C5D")
            .setDescriptionColor("#64738D")
            .setFullScreenCallback(object : EcoFullScreenCallback() {
                override fun onFullscreenAdsResume() {
                    // Close the list once the user has bought premium
                    if (isBoughIAP()) {
                        // The user may buy premium through the list's remove-ads entry, which
                        // opens the paywall. Resuming then closes the list.
                        ecoMoreAppAds?.close()
                    }
                }
            })
            .setInfoAdCallback(object : EcoInfoAdsCallback {
                override fun onRemoveAllAdsClicked() {
                      activity.openPaywall("fragment_settings")
                }
            }).build()
        // Shown over the host activity and capped at 15 entries.
        ecoMoreAppAds.show(activity)
    }

    /**
     * Opens this app's web store page. If no app handles it, the catch only logs the failure.
     */
    private fun goToStoreApp() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().packageName)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens any given URL with ACTION_VIEW. A missing handler is caught and logged.
     */
    private fun openGooglePlay(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun initLanguage() {
        // A saved "language" code takes priority over the device locale. Android's Locale reports
        // Indonesian as "in", which matches the case below. Any code not listed, such as "zh",
        // shows the English label.
        val lang = Hawk.get("language", resources.configuration.locale.language)
        when (lang) {
            "fr" -> binding.language.text = getString(R.string.france)
            "in" -> binding.language.text = getString(R.string.indonesia)
            "ja" -> binding.language.text = getString(R.string.japan)
            "ko" -> binding.language.text = getString(R.string.korean)
            "pt" -> binding.language.text = getString(R.string.portuguese)
            "es" -> binding.language.text = getString(R.string.spanish)
            "vi" -> binding.language.text = getString(R.string.tieng_viet)
            "de" -> binding.language.text = getString(R.string.german)
            "hi" -> binding.language.text = getString(R.string.hindi)
            "it" -> binding.language.text = getString(R.string.italiano)
            else -> binding.language.text = getString(R.string.english)
        }
    }

    /**
     * Opens the store subscriptions page, pinned to the store app package when that app can be
     * launched. Otherwise it goes to any handler of the web URL, such as a browser.
     */
    private fun openPageCancel() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            if (requireActivity().packageManager.getLaunchIntentForPackage("com.android.vending") != null) {
                intent.setPackage("com.android.vending")
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

}
