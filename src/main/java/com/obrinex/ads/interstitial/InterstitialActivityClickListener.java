/*
 * Routes a click to one of two activity handlers, picked by the kind fixed at construction. It
 * passes along the stored activity, an extra argument and the clicked view. Kind 0 expects an
 * EcoInterstitialAdActivity with an OfflineAd, and any other kind expects a PdfActivity with a
 * FileModel.
 */
package com.obrinex.ads.interstitial;

import android.view.View;

import androidx.appcompat.app.k_2;

import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.pdfreader.model.FileModel;
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity;

public final class InterstitialActivityClickListener implements android.view.View.OnClickListener {

    // Selects which of the bundled click actions this instance performs.
    public final int kind;

    /**
     * Held as k_2 so that both activity kinds fit in one field; each case casts it down to the
     * class its handler needs.
     */
    public final k_2 activity;

    public final Object arg;

    public InterstitialActivityClickListener(k_2 activity, Object obj, int i) {
        this.kind = i;
        this.activity = activity;
        this.arg = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EcoInterstitialAdActivity.onOfflineLayoutClicked((EcoInterstitialAdActivity) this.activity, (OfflineAd) this.arg, view);
                break;
            // Any kind except 0 lands here, so the activity must be a PdfActivity and the arg a
            // FileModel.
            default:
                PdfActivity.onFileEditClick((PdfActivity) this.activity, (FileModel) this.arg, view);
                break;
        }
    }
}
