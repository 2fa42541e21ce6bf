/*
 * Function object that forwards every invocation to the wrapped closure.
 */
package com.obrinex.pdfreader.ui.screen.pdf

class BackPressedAction7(private val closure: () -> Unit) : () -> Unit {
    override fun invoke()  {
        closure()
    }
}
