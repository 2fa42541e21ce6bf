/*
 * Function object that does nothing when invoked, for no-argument callbacks.
 */
package com.obrinex.pdfreader.ui.screen.pdf

class InitListener7NoOp : () -> Unit{
    override fun invoke() {

    }
}
