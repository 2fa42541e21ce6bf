/*
 * Maps a view click to one of fifteen static handlers spread over ad screens and reader screens,
 * picked by the type code passed at construction. The target is stored as a plain Object and cast
 * in onClick to whichever class the chosen handler takes. The creator must therefore pair each
 * type with a matching target. Every case returns right after its single call, so exactly one
 * handler runs per click.
 */
package com.obrinex.ads.appopen;

import android.view.View;

import com.obrinex.ads.bannercollapsible.EcoCollapsibleBannerAd;
import com.obrinex.ads.dialogs.BottomSheetInfoAds;
import com.obrinex.ads.listapp.EcoListAppActivity;
import com.obrinex.ads.listapp.EcoListAppExKt;
import com.obrinex.ads.reward.EcoRewardActivity;
import com.obrinex.ads.slidebanner.EcoSlideBannerView;
import com.obrinex.pdfreader.ui.dialog.BottomSheetSetDefault;
import com.obrinex.pdfreader.ui.screen.iap.PdfReadBillingDialog;
import com.obrinex.pdfreader.ui.screen.main.MainActivity;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSelectFile;
import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentSetting;
import com.obrinex.pdfreader.ui.screen.pdf.AnnotationActivity;
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity;
import com.obrinex.pdfreader.ui.screen.pdf.dialog.DialogGotoPage;
import com.obrinex.pdfreader.ui.screen.permission_manager.PermissionManagerActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class AppOpenViewClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Target comes first and type second here, the reverse of AppOpenRunnableDispatcher. Callers
     * building either class must keep the two orders apart.
     */
    public AppOpenViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 13 are explicit. Any other value, such as 14 or -1, reaches the default
        // branch and goes to the permission manager handler.
        switch (type) {
            case 0:
                EcoAppOpenAdActivity.onSkipClick((EcoAppOpenAdActivity) target, view);
                return;
            case 1:
                EcoCollapsibleBannerAd.hideInfoPanel((EcoCollapsibleBannerAd) target, view);
                return;
            case 2:
                // The static handler sits on EcoListAppExKt, while the target is cast to
                // EcoListAppActivity. For this type the handler's class and the target's class
                // differ.
                EcoListAppExKt.onCloseAdClick((EcoListAppActivity) target, view);
                return;
            case 3:
                EcoRewardActivity.onInfoIconClick((EcoRewardActivity) target, view);
                return;
            case 4:
                // The target here is a SideSheetBehavior rather than an EcoSlideBannerView, even
                // though the static handler belongs to EcoSlideBannerView.
                EcoSlideBannerView.hideSheetOnClick((SideSheetBehavior) target, view);
                return;
            case 5:
                BottomSheetSetDefault.onSetDefaultClick((BottomSheetSetDefault) target, view);
                return;
            case 6:
                PdfReadBillingDialog.onCloseClick((PdfReadBillingDialog) target, view);
                return;
            case 7:
                MainActivity.onFavoriteTabClick((MainActivity) target, view);
                return;
            case 8:
                FragmentSelectFile.onDeleteClick((FragmentSelectFile) target, view);
                return;
            case 9:
                FragmentSetting.onDarkModeSwitchClick((FragmentSetting) target, view);
                return;
            case 10:
                AnnotationActivity.onHighlightClick((AnnotationActivity) target, view);
                return;
            case 11:
                PdfActivity.handleListenerClick((PdfActivity) target, view);
                return;
            case 12:
                DialogGotoPage.onNoClick((DialogGotoPage) target, view);
                return;
            case 13:
                BottomSheetInfoAds.onRemoveAllClick((BottomSheetInfoAds) target, view);
                return;
            // A wrongly paired target surfaces here as a ClassCastException on click, because this
            // branch also catches every unlisted type.
            default:
                PermissionManagerActivity.onPrivacyOptionsClick((PermissionManagerActivity) target, view);
                return;
        }
    }
}
