/*
 * Describes a folder, its thumbnail path and selection state.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf.model

data class Folder(
    val folderName: String,
    val folderPath: String,
    val thumbPath: String,
    val selected: Boolean = false
) {
    /**
     * Body property: excluded from equals, hashCode and copy.
     */
    var numItem = 0
}
