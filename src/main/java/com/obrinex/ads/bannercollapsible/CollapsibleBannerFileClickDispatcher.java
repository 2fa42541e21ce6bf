/*
 * Dispatches a click to one of three static handlers by type code, passing the stored owner, a
 * data object and the clicked view. The data field is untyped because its class depends on the
 * case. It is an OfflineAd for types 0 and 1 and a FileModel for every other type.
 */
package com.obrinex.ads.bannercollapsible;

import android.view.KeyEvent;
import android.view.View;

import com.obrinex.ads.floatad.view.IconView;
import com.obrinex.ads.offline.OfflineAd;
import com.obrinex.pdfreader.model.FileModel;
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity;

public final class CollapsibleBannerFileClickDispatcher implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;
    /**
     * Held as Object so one dispatcher class can carry either an ad or a file. Each case casts it
     * to the one class its handler takes.
     */
    public final Object data;

    public CollapsibleBannerFileClickDispatcher(
            KeyEvent.Callback target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                EcoCollapsibleBannerAd.onOfflineAdCollapsedClick(
                        (EcoCollapsibleBannerAd) target, (OfflineAd) data, view
                );
                return;
            case 1:
                IconView.openAppLink((IconView) target, (OfflineAd) data, view);
                return;
            // Every type besides 0 and 1 ends here. Data must then be a FileModel and target a
            // PdfActivity, or the casts throw ClassCastException.
            default:
                PdfActivity.onFileOpenClick((PdfActivity) target, (FileModel) data, view);
                return;
        }
    }
}
