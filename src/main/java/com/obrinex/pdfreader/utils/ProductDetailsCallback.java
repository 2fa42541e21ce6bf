/*
 * Serves as one callback object for three unrelated interfaces: the billing product-details
 * listener, the datatransport SynchronizationGuard.CriticalSection and q1.k_2.a_2. Each method
 * reads the same target and payload fields with its own casts. Only invoke() consults kind, while
 * execute() and onProductDetailsResponse() ignore it. The creator must therefore pass objects of
 * the types that the intended method expects.
 */
package com.obrinex.pdfreader.utils;

import androidx.media3.common.AudioAttributes;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

import n6.a_2;

import v1.b_2;

public final class ProductDetailsCallback implements ProductDetailsResponseListener, SynchronizationGuard.CriticalSection, q1.k_2.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ProductDetailsCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Target must be an Uploader and payload its TransportContext. The result of Uploader.a is
        // returned unchanged as the critical-section result.
        return Uploader.a((Uploader) target, (TransportContext) payload);
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        b_2 listener = (b_2) obj;
        // Kinds 2 and 3 select specific listener events. Every other value, including 0 and 1,
        // falls through to onDownstreamFormatChanged, so payload must then be an h2.j_2.
        switch (i) {
            case 2:
                listener.onAudioAttributesChanged((b_2.a_2) target, (AudioAttributes) payload);
                return;
            case 3:
                listener.onVideoDecoderReleased((b_2.a_2) target, (String) payload);
                return;
            default:
                listener.onDownstreamFormatChanged((b_2.a_2) target, (h2.j_2) payload);
                return;
        }
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        // Passes the billing result and list unchanged to IAPUtils. Target must here be an n6.a_2
        // and payload the IAPUtils instance.
        IAPUtils.querySubscriptionCallback((a_2) target, (IAPUtils) payload, billingResult, list);
    }
}
