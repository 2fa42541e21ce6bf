/*
 * Describes one image with its path, orientation, order number and selection state.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf.model

data class Image(
    val id: Long,
    val name: String,
    val path: String,
    val orientation: Float = 0.0f,
    var number: Int = -1,
    val selectId: Int = 0,
    var isSelect: Boolean = false
)
