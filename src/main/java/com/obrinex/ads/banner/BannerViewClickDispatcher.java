/*
 * Dispatches a click to one of ten static handlers, chosen by the type code given at construction.
 * The handlers belong to the banner and interstitial ad classes, reader dialogs, reader screens
 * and the Material SearchView. The Object target is cast to the class the chosen handler takes,
 * and that handler also receives the clicked view.
 */
package com.obrinex.ads.banner;

import android.view.View;

import com.obrinex.ads.interstitial.EcoInterstitialAdActivity;
import com.obrinex.pdfreader.ui.dialog.DialogStoragePermission;
import com.obrinex.pdfreader.ui.screen.main.MainActivity;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSelectFile;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSetting;
import com.obrinex.pdfreader.ui.screen.pdf.AnnotationActivity;
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogConfirmPassword;
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogQuitEdit;
import com.google.android.material.search.SearchView;

public final class BannerViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The pair is fixed for the listener's lifetime. A target of the wrong class for the type
     * fails only when clicked, as a ClassCastException.
     */
    public BannerViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 8 select a named case. Type 9 and any other value all go to the default.
        switch (type) {
            case 0:
                EcoBannerAdView.postRemoveAdsClick((EcoBannerAdView) target, view);
                return;
            case 1:
                EcoInterstitialAdActivity.onCloseIconClicked((EcoInterstitialAdActivity) target, view);
                return;
            case 2:
                DialogStoragePermission.handleAllowClick((DialogStoragePermission) target, view);
                return;
            case 3:
                MainActivity.onAllFilesTabClick((MainActivity) target, view);
                return;
            case 4:
                FragmentSelectFile.onBackClick((FragmentSelectFile) target, view);
                return;
            case 5:
                FragmentSetting.onRateClick((FragmentSetting) target, view);
                return;
            case 6:
                AnnotationActivity.onBackClick((AnnotationActivity) target, view);
                return;
            case 7:
                DialogConfirmPassword.toggleInputPasswordVisibility((DialogConfirmPassword) target, view);
                return;
            case 8:
                DialogQuitEdit.onNoClick((DialogQuitEdit) target, view);
                return;
            // This is the only branch whose target is a library class rather than one of the app's
            // own classes.
            default:
                SearchView.f((SearchView) target, view);
                return;
        }
    }
}
