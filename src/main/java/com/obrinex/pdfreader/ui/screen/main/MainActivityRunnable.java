package com.obrinex.pdfreader.ui.screen.main;

/**
 * actionId 0 opens the permission guide. Any other value runs setupMultipleActionsAnalytics on the
 * same activity.
 */
public final class MainActivityRunnable implements Runnable {
    public final int actionId;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                MainActivity.openPermissionGuide(this.activity);
                return;
            default:
                MainActivity.setupMultipleActionsAnalytics(this.activity);
                return;
        }
    }
}
