/*
 * When the Lottie animation ends, passes the event to the base listener first, then applies the
 * gone extension to the view it was built with.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.utils.view_utils.AnimationListener

class CongratsAnimationListener(
    private val lottie : LottieAnimationView,
) : AnimationListener() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        lottie.gone()
    }
}
