/*
 * One adapter object implements eight unrelated callback interfaces, and each method forwards to
 * code that works on the stored target. The same instance can be handed wherever any of these
 * interfaces is expected, but target must have the type the called method casts it to, or the call
 * throws ClassCastException. actionId matters only in invoke and onActivityResult, where it picks
 * a branch; the other six methods ignore it.
 */
package com.obrinex.pdfreader.ui.screen.main;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.b0_2;
import androidx.media3.common.j2_2;

import com.obrinex.pdfreader.ui.screen.permission_manager.PermissionManagerActivity;
import com.obrinex.pdfreader.ui.screen.text_recognition.fragment.FragmentTextDetail;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchBar;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import i3.c_2;
import i3.j_2;

import java.util.concurrent.CountDownLatch;

import u1.r0_2;
import u1.z_2;

public final class MainActivityResultCallback implements j.a_2, OnFailureListener, SynchronizationGuard.CriticalSection, r0.b_2, Deferred.DeferredHandler, Continuation, q1.g, q1.k_2.a_2 {
    /**
     * Branch selector: invoke distinguishes 8, 9 and anything else, and onActivityResult
     * distinguishes 0 and anything else.
     */
    public final int actionId;
    public final Object target;

    public MainActivityResultCallback(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // q1.g
    public final void a(Object obj) {
        // Casts the argument to c_2 and the target to j_2, wraps the item's b together with the
        // byte array i3.b_2.a builds from its c and a into a j_2.a_2 entry, and always appends it
        // to d.
        c_2 cues = (c_2) obj;
        j_2 owner = (j_2) this.target;
        // These getClass calls only force an early NullPointerException if owner or owner.b is
        // null; their results are discarded.
        owner.getClass();
        long timeUs = cues.b;
        owner.b.getClass();
        byte[] encoded = i3.b_2.a(cues.c, cues.a);
        j_2.a_2 entry = new j_2.a_2(timeUs, encoded);
        owner.d.add(entry);
        long startTimeUs = owner.k;
        // The entry goes on to owner.a only when k equals -9223372036854775807L or b is at or
        // after k; for example, with k = 5000 an item with b = 4000 is stored but not passed on,
        // while b = 6000 is stored and passed.
        if (startTimeUs == -9223372036854775807L || cues.b >= startTimeUs) {
            owner.a(entry);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs as the guard's critical section and returns whatever loadClientMetrics gives for
        // the stored ClientHealthMetricsStore.
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.target, provider);
    }

    @Override // q1.k_2.a_2
    public final void invoke(Object obj) {
        // 8 passes field f of the r0_2 target, 9 passes the target itself as j2_2, and any other
        // value reads M from the z_2.b_2 target's enclosing instance; obj is cast to b0_2.c_2 in
        // every branch.
        int i = this.actionId;
        Object obj2 = this.target;
        switch (i) {
            case 8:
                ((b0_2.c_2) obj).onPlayerErrorChanged(((r0_2) obj2).f);
                break;
            case 9:
                ((b0_2.c_2) obj).onTrackSelectionParametersChanged((j2_2) obj2);
                break;
            default:
                ((b0_2.c_2) obj).onMediaMetadataChanged(((z_2.b_2) obj2).this$0.M);
                break;
        }
    }

    @Override // j.a_2
    public final void onActivityResult(Object obj) {
        // 0 routes the ActivityResult to MainActivity.onAccessPermissionResult and any other value
        // to PermissionManagerActivity.onGotoSettingResult, so target must be an instance of the
        // matching activity.
        switch (this.actionId) {
            case 0:
                MainActivity.onAccessPermissionResult((MainActivity) this.target, (ActivityResult) obj);
                return;
            default:
                PermissionManagerActivity.onGotoSettingResult((PermissionManagerActivity) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // target must be a FragmentTextDetail, which receives the exception from the failed task.
        FragmentTextDetail.onRecognitionFailed((FragmentTextDetail) this.target, exc);
    }

    @Override // r0.b_2
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Passes the touch exploration flag through unchanged to SearchBar.a on the stored
        // SearchBar.
        SearchBar.a((SearchBar) this.target, enabled);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The continuation's result is whatever Utils.a returns for the stored latch and the
        // completed task.
        return Utils.a((CountDownLatch) this.target, task);
    }
}
