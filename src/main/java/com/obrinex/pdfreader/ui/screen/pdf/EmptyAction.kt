/*
 * Shared singleton callback that does nothing, for places that require an action.
 */
package com.obrinex.pdfreader.ui.screen.pdf

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
