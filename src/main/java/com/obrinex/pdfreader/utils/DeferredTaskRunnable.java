/*
 * Wraps an integer selector and up to three captured objects in one Runnable, so that a single
 * class can stand for several deferred actions. run() casts first, second and third to the types
 * that the selected branch expects and forwards them. Kind 0 calls the activity animation-end
 * handler, kinds 1 and 2 call into classes in the androidx.media3 source package, and any other
 * value passes a Throwable to a handler.
 */
package com.obrinex.pdfreader.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.google.common.collect.ImmutableList;

import u1.k0_2;

import x7.d_2;
import x7.i_2$a_2$a;

public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTaskRunnable(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The constructor does not check kind against the objects it stores, so a mismatch only
        // shows up here as a ClassCastException when a branch casts.
        switch (this.kind) {
            case 0:
                View view = (View) this.second;
                Animation animation = (Animation) this.third;
                ViewUtilsKt$shineAnimationView$2.runOnAnimationEnd((Activity) this.first, view, animation);
                return;
            case 1:
                // Index and id are read from the holder when run() executes rather than at
                // construction, so changes made to the holder before then are seen.
                androidx.media3.exoplayer.source.j_2.a_2 holder = (androidx.media3.exoplayer.source.j_2.a_2) this.first;
                int index = holder.a;
                androidx.media3.exoplayer.source.i_2.b_2 id = holder.b;
                ((androidx.media3.exoplayer.source.j_2) this.second).C(index, id, (h2.j_2) this.third);
                return;
            case 2:
                ((k0_2) this.first).c.G(((ImmutableList.Builder) this.second).build(), (androidx.media3.exoplayer.source.i_2.b_2) this.third);
                return;
            // Every kind other than 0, 1 or 2 lands here, including negative values. In that case
            // first must be an inner object whose this$0 reference is the outer instance passed to
            // second.
            default:
                x7.i_2.a_2 outer = ((i_2$a_2$a) this.first).this$0;
                ((d_2) this.second).b(outer, (Throwable) this.third);
                return;
        }
    }
}
