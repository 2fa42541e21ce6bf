/*
 * Forwards either a Firebase task completion or a billing purchases response to a static handler,
 * casting owner and callback according to which method is called. For onComplete, owner must be a
 * FirebaseRemoteConfig and callback an n6.a_2. For onQueryPurchasesResponse, owner must be an
 * IAPUtils and callback an n6.p_2. The constructor checks neither.
 */
package com.obrinex.pdfreader.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import n6.a_2;
import n6.p_2;

import z5.b_2;

public final class PurchasesRemoteConfigCallback implements OnCompleteListener, PurchasesResponseListener {
    public final b_2 callback;
    public final Object owner;

    public PurchasesRemoteConfigCallback(Object owner, b_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task it) {
        Object obj = owner;
        // A callback that is not an n6.a_2 fails here with ClassCastException before the handler
        // runs.
        a_2 provider2 = (a_2) callback;
        RemoteConfigUtils$initRemoteConfig$1.onActivateCompleted((FirebaseRemoteConfig) obj, provider2, it);
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // The same callback field is cast to n6.p_2 here, so one instance can serve only one of
        // the two interfaces.
        p_2 provider2 = (p_2) callback;
        IAPUtils.onPremiumPurchasesLoaded((IAPUtils) owner, provider2, billingResult, list);
    }
}
