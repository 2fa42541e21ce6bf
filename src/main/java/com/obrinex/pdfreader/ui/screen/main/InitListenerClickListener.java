/*
 * Stateless click listener that forwards each clicked view to
 * MainActivity$initListener$7.onEmptyClick.
 */
package com.obrinex.pdfreader.ui.screen.main;

import android.view.View;

public final class InitListenerClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity$initListener$7.onEmptyClick(view);
    }
}
