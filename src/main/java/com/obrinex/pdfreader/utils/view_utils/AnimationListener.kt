package com.obrinex.pdfreader.utils.view_utils

import android.animation.Animator

/**
 * An Animator listener whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
open class AnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
