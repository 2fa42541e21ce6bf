/*
 * Passes a failed task's exception unchanged to onConfigFailure. The listener holds no state, so
 * one instance can serve any number of tasks.
 */
package com.obrinex.pdfreader.utils;

import com.google.android.gms.tasks.OnFailureListener;

public final class RemoteConfigFailureListener implements OnFailureListener {
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception throwable) {
        RemoteConfigUtils$initRemoteConfig$1.onConfigFailure(throwable);
    }
}
