package com.obrinex.pdfreader.ui.view

/**
 * Four values returned together, read by destructuring.
 */
data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
