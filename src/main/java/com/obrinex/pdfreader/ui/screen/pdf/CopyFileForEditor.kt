/*
 * Suspending call that hands url to the activity's copyFile and returns its string; a null url
 * throws.
 */
package com.obrinex.pdfreader.ui.screen.pdf

class CopyFileForEditor(
    private val activity: PdfActivity,
    private val url: String?
){
    suspend operator fun invoke() : String{
        return activity.copyFile(url!!)
    }
}
