/*
 * Click listener that holds a Dialog and an action code and routes each click to one of two static
 * handlers, passing the dialog and the clicked view.
 */
package com.obrinex.pdfreader.ui.screen.iap;

import android.app.Dialog;
import android.view.View;

import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int i) {
        this.actionId = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 selects BasePaywallActivity.dismissDialog; any other actionId, negatives
        // included, falls to PdfActivity.onCongratsDialogClick.
        switch (this.actionId) {
            case 0:
                BasePaywallActivity.dismissDialog(this.dialog, view);
                return;
            default:
                PdfActivity.onCongratsDialogClick(this.dialog, view);
                return;
        }
    }
}
