/*
 * No-argument callback whose invocation has no effect at all.
 */
package com.obrinex.pdfreader.ui.screen.pdf

class InitListener8NoOp : () -> Unit {
    override fun invoke() {

    }
}
