/*
 * Callback taking a colour position, text and colour that starts placing a text sticker over the
 * PDF: it shows the sticker layer, disables the PDF view, stores the position and replaces the
 * activity's shared textSticker with a new one at the default text size. With non-empty text the
 * sticker gets the colour, is added to the sticker view with a delete and a resize icon, and the
 * size-and-colour menu opens.
 */
package com.obrinex.pdfreader.ui.screen.pdf

import android.view.View
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.ui.screen.pdf.model.Color
import com.obrinex.pdfreader.ui.view.sticker.BitmapStickerIcon
import com.obrinex.pdfreader.ui.view.sticker.DeleteIconEvent
import com.obrinex.pdfreader.ui.view.sticker.TextSticker
import com.obrinex.pdfreader.ui.view.sticker.ZoomIconEvent
import androidx.core.content.ContextCompat

class InitViewStickerUpdate(private val activity: PdfActivity) : (Int,String, Color) -> Unit {
    override fun invoke(position: Int,text: String, color: Color) {
        activity.binding.stickerView.visibility = View.VISIBLE
        activity.binding.pdfView.isEnabled = false
        activity.binding.stickerView.setOnClickListener { }
        activity.selectedColorPosition = position
        activity.textSticker = TextSticker(activity)
        activity.textSticker.setTextSize(activity.textSizeDefault)
        activity.textSticker.setText(text)
        // With empty text the new sticker is created but never added, and the PDF view stays
        // disabled.
        if (text.isNotEmpty()) {
            activity.textSticker.setTextColor(color.color)
            activity.binding.stickerView.addSticker(activity.textSticker)
            val deleteIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_delete
                ), 0
            )
            deleteIcon.iconEvent = DeleteIconEvent()
            val zoomIcon = BitmapStickerIcon(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_resize
                ), 3
            )
            zoomIcon.iconEvent = ZoomIconEvent()
            activity.binding.stickerView.icons =
                listOf(deleteIcon, zoomIcon)
            activity.showMenuSizeColor()
        }
    }

}
