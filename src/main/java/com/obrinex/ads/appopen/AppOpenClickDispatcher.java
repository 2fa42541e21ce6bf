/*
 * Routes a click on an offline ad element to one of four static handlers, picked by the integer
 * type fixed at construction. The creator passes the owning view or activity as a
 * KeyEvent.Callback along with the OfflineAd. onClick casts that owner back to the class the
 * selected handler takes, then passes it the ad and the clicked view.
 */
package com.obrinex.ads.appopen;

import android.view.KeyEvent;
import android.view.View;

import com.obrinex.ads.banner.EcoBannerAdView;
import com.obrinex.ads.floatad.view.ImageView;
import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.rewardinterstitial.EcoRewardInterstitialActivity;

public final class AppOpenClickDispatcher implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;
    public final OfflineAd ad;

    /**
     * Type must match the class of target. A mismatch is not caught here; it shows up only on the
     * first click, as a ClassCastException from the cast in onClick.
     */
    public AppOpenClickDispatcher(KeyEvent.Callback target, OfflineAd ad, int type) {
        this.type = type;
        this.target = target;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                EcoAppOpenAdActivity.onOfflineLayoutClick((EcoAppOpenAdActivity) target, ad, view);
                return;
            case 1:
                EcoBannerAdView.postOfflineAdClick((EcoBannerAdView) target, ad, view);
                return;
            case 2:
                ImageView.onIconClicked((ImageView) target, ad, view);
                return;
            // Any type other than 0, 1 or 2 lands here. Type 3 and a stray value such as 7 both
            // reach the reward interstitial handler.
            default:
                EcoRewardInterstitialActivity.postOfflineAdClick((EcoRewardInterstitialActivity) target, ad, view);
                return;
        }
    }
}
