/*
 * Stateless click listener that hands every click straight to
 * PdfReadBillingDialog.onBackgroundClick with the clicked view.
 */
package com.obrinex.pdfreader.ui.screen.iap;

import android.view.View;

public final class BillingDialogClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PdfReadBillingDialog.onBackgroundClick(view);
    }
}
