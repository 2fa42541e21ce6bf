/*
 * Runnable carrying an action code, an untyped target and a boolean; when run, it forwards the
 * target and the boolean to one of two static methods chosen by the code.
 */
package com.obrinex.pdfreader.ui.screen.main;

import com.google.firebase.installations.FirebaseInstallations;

public final class MainActivityForwardingRunnable implements Runnable {
    public final int actionId;
    public final Object target;
    public final boolean flag;

    public MainActivityForwardingRunnable(int i, Object obj, boolean flag) {
        this.actionId = i;
        this.target = obj;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // target is cast to suit the branch: 0 needs a MainActivity for setBgButtonSheetVisible,
        // any other code needs a FirebaseInstallations, and a mismatched pair throws
        // ClassCastException only when run.
        switch (this.actionId) {
            case 0:
                MainActivity.setBgButtonSheetVisible((MainActivity) this.target, this.flag);
                return;
            default:
                FirebaseInstallations.b((FirebaseInstallations) this.target, this.flag);
                return;
        }
    }
}
