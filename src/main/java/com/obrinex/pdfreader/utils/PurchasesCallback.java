/*
 * Acts as a billing purchases listener, a datatransport critical section and a q1.k_2.a_2
 * implementation over shared target and payload fields. Only invoke() reads kind. For execute(),
 * target must be an Uploader and payload an Iterable. For onQueryPurchasesResponse, target must be
 * an n6.p_2 and payload an IAPUtils.
 */
package com.obrinex.pdfreader.utils;

import androidx.media3.common.MediaMetadata;
import androidx.media3.exoplayer.audio.AudioSink;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

import n6.p_2;

import v1.b_2;

public final class PurchasesCallback implements PurchasesResponseListener, SynchronizationGuard.CriticalSection, q1.k_2.a_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PurchasesCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // The value returned by Uploader.e becomes the critical-section result without change.
        return Uploader.e((Uploader) target, (Iterable) payload);
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        b_2 listener = (b_2) obj;
        switch (i) {
            case 2:
                listener.onPlaylistMetadataChanged((b_2.a_2) target, (MediaMetadata) payload);
                return;
            case 3:
                listener.onVideoDisabled((b_2.a_2) target, (u1.f_2) payload);
                return;
            // Kinds other than 2 and 3, including 0 and 1, call onAudioTrackInitialized, so
            // payload must then be an AudioSink.AudioTrackConfig.
            default:
                listener.onAudioTrackInitialized((b_2.a_2) target, (AudioSink.AudioTrackConfig) payload);
                return;
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        p_2 provider2 = (p_2) target;
        // The handler takes the IAPUtils first and the provider second, the reverse of the field
        // order target, payload.
        IAPUtils.onPremiumChecked((IAPUtils) payload, provider2, billingResult, list);
    }
}
