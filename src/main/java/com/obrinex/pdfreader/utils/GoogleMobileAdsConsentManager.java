/*
 * Wraps the User Messaging Platform consent information in a single shared instance. gatherConsent
 * requests a consent-info update and reports success through InitConsentListener. showConsent then
 * may load and show the consent form and report show, dismiss and completion through
 * OnConsentGatheringCompleteListener. gatherConsent should run first because showConsent reads the
 * isCanreQuestAds snapshot that it captures. Until that happens the snapshot keeps its default of
 * false.
 */
package com.obrinex.pdfreader.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.orhanobut.hawk.Hawk;

public class GoogleMobileAdsConsentManager {
    /**
     * Holds 0 until a consent-info update finishes, then 1 on success or 2 on failure.
     * getLoadConsentStatus exposes it so callers can tell a pending request from a failed one.
     */
    private int loadConsentStatus = 0;
    private static GoogleMobileAdsConsentManager instance;
    private boolean isCanreQuestAds;
    private boolean isShow;
    private boolean isDismiss;

    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * The first call fixes the context used for consent information. Later calls ignore their
     * argument and return that same instance.
     */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(
            Activity activity,
            InitConsentListener onConsentGatheringCompleteListener) {
        // Taken before the update request is sent. showConsent later uses it to decide whether to
        // signal conSentShow.
        isCanreQuestAds = canRequestAds();
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("FEB2D971B79F132028C55F69F5522C53")
                .build();


        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Only the success path calls onComplete. On failure the listener is not
                        // invoked, and callers see the outcome only as status 2 through
                        // getLoadConsentStatus.
                        loadConsentStatus = 1;
                        onConsentGatheringCompleteListener.onComplete();
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        loadConsentStatus = 2;
                    }
                });
    }

    public int getLoadConsentStatus() {
        return loadConsentStatus;
    }

    /**
     * True only for REQUIRED. An UNKNOWN status, as before any update completes, gives false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Nothing happens and no listener method is called unless a form is available and the
        // consent status is REQUIRED.
        if (consentInformation.isConsentFormAvailable()) {
            int consentStatus = consentInformation.getConsentStatus();
            if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // Both flags are reset before the form is requested, so values left from an
                // earlier call cannot suppress conSentShow or trigger conSentDismiss.
                isShow = false;
                isDismiss = false;
                // This callback runs after dismissal or on an error. In both cases it stores
                // IS_ACCEPT_GDPR as true in Hawk, and conSentDismiss fires only if conSentShow was
                // signalled first.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, loadAndShowError -> {
                    Hawk.put("IS_ACCEPT_GDPR", true);
                    isDismiss = true;
                    if (isShow) {
                        onConsentGatheringCompleteListener.conSentDismiss();
                    }
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError);
                });
                // If the callback already ran before this point, isDismiss is true and conSentShow
                // is skipped. It is also skipped when ads could already be requested at
                // gatherConsent time. Example: isCanreQuestAds is false and the form is still
                // pending, so conSentShow fires now and conSentDismiss fires later.
                if (!isCanreQuestAds && !isDismiss) {
                    isShow = true;
                    onConsentGatheringCompleteListener.conSentShow();
                }
            }
        }
    }

    public void showPrivacyOptionsForm(
            Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
        void conSentShow();
        void conSentDismiss();
    }

    public interface InitConsentListener {
        void onComplete();
    }
}
