/*
 * Forwards a click on an offline ad element to the collapsible banner, the reward activity or the
 * slide banner, chosen by the type code. The handler receives the stored OfflineAd along with the
 * clicked view. The owner is kept as Object and cast in onClick to the class of the chosen
 * handler.
 */
package com.obrinex.ads.bannercollapsible;

import android.view.View;

import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.reward.EcoRewardActivity;
import com.obrinex.ads.slidebanner.EcoSlideBannerView;

public final class CollapsibleBannerAdClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final OfflineAd ad;

    public CollapsibleBannerAdClickDispatcher(Object target, OfflineAd ad, int type) {
        this.type = type;
        this.target = target;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                EcoCollapsibleBannerAd.onOfflineAdCtaClick((EcoCollapsibleBannerAd) target, ad, view);
                return;
            case 1:
                EcoRewardActivity.onOfflineAdPosted((EcoRewardActivity) target, ad, view);
                return;
            // Any type other than 0 or 1 reaches this branch, so type 2 and stray values alike go
            // to the slide banner handler.
            default:
                EcoSlideBannerView.postOfflineAdClick((EcoSlideBannerView) target, ad, view);
                return;
        }
    }
}
