/*
 * Implements six callback interfaces on one object that keeps an action code and an untyped
 * target, forwarding each callback to code that works on the target. actionId only chooses
 * branches in invoke and onActivityResult; the other methods cast target straight to the type they
 * need, so a wrong pairing fails with ClassCastException at call time.
 */
package com.obrinex.pdfreader.ui.screen.main;

import android.graphics.Canvas;

import androidx.activity.result.ActivityResult;
import androidx.media3.common.b0_2;
import androidx.media3.common.r_2;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.d_2;

import com.obrinex.pdfreader.ui.screen.main.fragment.FragmentPdfFile;
import com.obrinex.pdfreader.ui.screen.text_recognition.fragment.FragmentTextDetail;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.List;

import u1.r0_2;

public final class MainCallbackAdapter implements j.a_2, OnCanceledListener, MediaCodecUtil.e_2, q1.k_2.a_2, CanvasCompat.CanvasOperation, Continuation {
    public final int actionId;
    public final Object target;

    public MainCallbackAdapter(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecUtil.e_2
    public final int d(Object obj) {
        // Scores a codec as 1 or 0 against the r_2 target: the codec's b must equal the format's m
        // or the string MediaCodecUtil.b derives from the format, and codecInfo.c(format, false)
        // must also hold.
        d_2 codecInfo = (d_2) obj;
        // getClass only forces a NullPointerException early when codecInfo is null.
        codecInfo.getClass();
        r_2 format = (r_2) this.target;
        String mimeType = format.m;
        String codecMimeType = codecInfo.b;
        // equals is called on codecInfo.b, so a null b throws while a null m only fails the first
        // test; for example, if b equals m but c returns false, the result is 0.
        return ((codecMimeType.equals(mimeType) || codecMimeType.equals(MediaCodecUtil.b(format))) && codecInfo.c(format, false)) ? 1 : 0;
    }

    @Override // q1.k_2.a_2
    public final void invoke(Object obj) {
        int i = this.actionId;
        Object obj2 = this.target;
        // 6 passes d of the r0_2 target's i field; any other value passes the target itself as the
        // List given to onCues.
        switch (i) {
            case 6:
                ((b0_2.c_2) obj).onTracksChanged(((r0_2) obj2).i.d);
                break;
            default:
                ((b0_2.c_2) obj).onCues((List) obj2);
                break;
        }
    }

    @Override // j.a_2
    public final void onActivityResult(Object obj) {
        // 0 sends the result to MainActivity.onSettingsResult and any other value to
        // FragmentPdfFile.onFileResult, with target cast to match.
        switch (this.actionId) {
            case 0:
                MainActivity.onSettingsResult((MainActivity) this.target, (ActivityResult) obj);
                return;
            default:
                FragmentPdfFile.onFileResult((FragmentPdfFile) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        // The cancel callback carries no arguments, so only the stored FragmentTextDetail is
        // passed on.
        FragmentTextDetail.hideProgressOnCancel((FragmentTextDetail) this.target);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // Draws through NavigationView.a on the stored NavigationView with the canvas CanvasCompat
        // supplies.
        NavigationView.a((NavigationView) this.target, canvas);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // target must be a Runnable; the continuation's result is whatever CrashlyticsWorker.e
        // returns for it and the finished task.
        return CrashlyticsWorker.e((Runnable) this.target, task);
    }
}
