/*
 * Routes a click to one of four handlers chosen by the kind set at construction. It passes the
 * stored target, the stored argument and the clicked view. Kinds 0 and 1 pair an activity with an
 * OfflineAd. Kind 2 and the default pair a FileSearchAdapter or a PdfActivity with a FileModel.
 */
package com.obrinex.ads.interstitial;

import android.view.View;

import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.ads.reward.EcoRewardActivity;
import com.obrinex.pdfreader.model.FileModel;
import com.obrinex.pdfreader.ui.screen.main.adapter.FileSearchAdapter;
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity;

public final class InterstitialClickDispatcher implements android.view.View.OnClickListener {

    // Selects which of the bundled click actions this instance performs.
    public final int kind;

    public final Object target;

    public final Object arg;

    /**
     * The parameter order is kind, then target, then arg. The kind decides which types target and
     * arg must have, and this is checked only by the casts in onClick.
     */
    public InterstitialClickDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EcoInterstitialAdActivity.onCtaClicked((EcoInterstitialAdActivity) this.target, (OfflineAd) this.arg, view);
                break;
            case 1:
                EcoRewardActivity.onOfflineAdCtaClick((EcoRewardActivity) this.target, (OfflineAd) this.arg, view);
                break;
            case 2:
                FileSearchAdapter.onIconMoreClick((FileSearchAdapter) this.target, (FileModel) this.arg, view);
                break;
            // Kind 3 and every value outside 0 to 2 call dispatchInitListenerFileClick, which
            // needs a PdfActivity and a FileModel.
            default:
                PdfActivity.dispatchInitListenerFileClick((PdfActivity) this.target, (FileModel) this.arg, view);
                break;
        }
    }
}
