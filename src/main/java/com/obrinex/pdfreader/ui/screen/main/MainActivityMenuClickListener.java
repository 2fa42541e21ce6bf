/*
 * Click listener holding a MainActivity and an action code that picks which of two static
 * MainActivity handlers receives each click.
 */
package com.obrinex.pdfreader.ui.screen.main;

import android.view.View;

public final class MainActivityMenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityMenuClickListener(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 calls onTypeListClick; every other value calls onSponsorAdClick, both with the stored
        // activity and the clicked view.
        switch (this.actionId) {
            case 0:
                MainActivity.onTypeListClick(this.activity, view);
                return;
            default:
                MainActivity.onSponsorAdClick(this.activity, view);
                return;
        }
    }
}
