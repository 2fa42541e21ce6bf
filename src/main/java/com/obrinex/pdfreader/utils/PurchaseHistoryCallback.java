/*
 * Combines a billing purchase-history listener with the p2.q_2 and q1.k_2.a_2 interfaces, all
 * sharing the target and payload fields. For p2.q_2, a() and c() return this unchanged, and b()
 * ignores its uri and map and delegates to d(). Only invoke() reads kind, and
 * onPurchaseHistoryResponse expects target to be an n6.l_2 and payload a String.
 */
package com.obrinex.pdfreader.utils;

import android.net.Uri;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.r_2;
import androidx.media3.exoplayer.source.d_2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;
import java.util.Map;

import p2.q_2;

import v1.b_2;

public final class PurchaseHistoryCallback implements PurchaseHistoryResponseListener, q_2, q1.k_2.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PurchaseHistoryCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // p2.q_2
    public q_2 a(i3.e_2 extensions) {
        return this;
    }

    @Override // p2.q_2
    public p2.m_2[] b(Uri uri, Map map) {
        return d();
    }

    @Override // p2.q_2
    public q_2 c() {
        return this;
    }

    /**
     * Builds a new one-element array on each call, so callers never share the array between calls.
     */
    public p2.m_2[] d() {
        d_2 mediaSource = (d_2) this.target;
        p2.m_2[] extractors = new p2.m_2[1];
        i3.m_2.a_2 factory = mediaSource.c;
        r_2 format = (r_2) this.payload;
        // The branch depends on whether the factory in target's c field accepts the format in
        // payload. If it does, the factory's c() result for that format is passed in with the
        // format. Otherwise d_2.b_2 wraps the format alone.
        extractors[0] = factory.a(format) ? new i3.j_2(mediaSource.c.c(format), format) : new d_2.b_2(format);
        return extractors;
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        b_2 listener = (b_2) obj;
        switch (i) {
            case 2:
                listener.onMetadata((b_2.a_2) target, (Metadata) payload);
                return;
            // Any kind other than 2 calls onDeviceInfoChanged, so payload must then be a
            // DeviceInfo.
            default:
                listener.onDeviceInfoChanged((b_2.a_2) target, (DeviceInfo) payload);
                return;
        }
    }

    @Override // com.android.billingclient.api.PurchaseHistoryResponseListener
    public void onPurchaseHistoryResponse(BillingResult billingResult, List list) {
        IAPUtils.onHistoryResult((n6.l_2) target, (String) payload, billingResult, list);
    }
}
