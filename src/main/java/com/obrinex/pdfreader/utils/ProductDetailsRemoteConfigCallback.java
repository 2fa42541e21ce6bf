/*
 * Routes two asynchronous results into static handlers: a Firebase task completion goes to
 * onFetchCompleted and a billing product-details response goes to IAPUtils.onProductQueried. The
 * utils field holds a FirebaseRemoteConfig or an IAPUtils depending on which constructor built the
 * object. Each instance can therefore only be used through the interface that matches its
 * constructor.
 */
package com.obrinex.pdfreader.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import n6.a_2;

public final class ProductDetailsRemoteConfigCallback implements OnCompleteListener, ProductDetailsResponseListener {
    public final a_2 listener;
    public final Object utils;

    public ProductDetailsRemoteConfigCallback(IAPUtils iapUtils, a_2 provider) {
        this.listener = provider;
        this.utils = iapUtils;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task it) {
        // If this instance came from the IAPUtils constructor, the cast of utils below throws
        // ClassCastException.
        a_2 provider2 = listener;
        RemoteConfigUtils$initRemoteConfig$1.onFetchCompleted((FirebaseRemoteConfig) utils, provider2, it);
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        IAPUtils.onProductQueried(listener, (IAPUtils) utils, billingResult, list);
    }

    public ProductDetailsRemoteConfigCallback(FirebaseRemoteConfig remoteConfig, a_2 provider) {
        this.utils = remoteConfig;
        this.listener = provider;
    }
}
