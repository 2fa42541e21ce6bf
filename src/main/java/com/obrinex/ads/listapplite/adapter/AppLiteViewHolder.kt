/*
 * Binds one AppLite to an item view and handles taps on it. onBind keeps the item and fills the
 * icon, headline, size and rating views by id, skipping any the layout lacks. A tap on the whole
 * item first notifies the listener and then opens the item's tracking link.
 */
package com.obrinex.ads.listapplite.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.R
import com.obrinex.ads.extensions.load
import com.obrinex.ads.extensions.openUrl
import com.obrinex.ads.listapplite.EcoAppHeadlineView
import com.obrinex.ads.listapplite.EcoAppIconView
import com.obrinex.ads.listapplite.EcoAppRatingView
import com.obrinex.ads.listapplite.EcoAppSizeView
import com.obrinex.ads.listapplite.EcoListAppLiteListener
import com.obrinex.ads.model.response.AppLite
import java.math.BigDecimal
import java.math.RoundingMode

class AppLiteViewHolder(itemView: View, val listener: EcoListAppLiteListener?) :
    RecyclerView.ViewHolder(itemView) {

    private var appLite: AppLite? = null

    init {
        itemView.setOnClickListener { handleItemClick(this, itemView, it) }
    }

    companion object {
        private fun handleItemClick(
            holder: AppLiteViewHolder,
            itemView: View,
            clickedView: View
        ) {
            // Before the first onBind, appLite is null and a tap does nothing.
            holder.appLite?.let { ad ->
                holder.listener?.onAdItemClicked(ad)
                itemView.context.openUrl(ad.linkTracking)
            }
        }
    }

    /**
     * Rounds away from zero to one decimal, so 4.21 becomes "4.3 ★". Going through toString keeps
     * the binary double expansion out of BigDecimal.
     */
    private fun convertRating(rating: Double): String {
        val bd = BigDecimal(rating.toString())
        return "${bd.setScale(1, RoundingMode.UP)} ★"
    }

    fun onBind(appLite: AppLite) {
        this.appLite = appLite
        itemView.findViewById<EcoAppIconView>(R.id.ivIcon)?.load(appLite.iconUrl)
        itemView.findViewById<EcoAppHeadlineView>(R.id.tvHeadline)?.text = appLite.appHeadline
        itemView.findViewById<EcoAppSizeView>(R.id.tvSize)?.text = "${appLite.appSize} MB"
        itemView.findViewById<EcoAppRatingView>(R.id.tvRate)?.text = convertRating(appLite.appRating)
    }
}
