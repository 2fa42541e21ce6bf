/*
 * Holds a single mutable Int color value as a data class.
 */
package com.obrinex.pdfreader.ui.screen.pdf.model

data class Color(
    var color: Int
)
