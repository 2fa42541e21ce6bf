/*
 * Binds one App into a list row: the icon loads through Glide, the title and description are
 * hidden when empty, and the colors for the text and the install button come from the hosting
 * activity's ecoMoreAppAds. The item view's context must be an EcoEcoMoreAppActivity, which is
 * read once when the holder is built. It must also be an EcoMoreAppListener, which receives the
 * app's tracking link on click.
 */
package com.obrinex.ads.moreapp.adapter.moreapp

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.ads.R
import com.obrinex.ads.extensions.gone
import com.obrinex.ads.extensions.visible
import com.obrinex.ads.model.response.App
import com.obrinex.ads.moreapp.EcoEcoMoreAppActivity
import com.obrinex.ads.moreapp.EcoMoreAppAds
import com.obrinex.ads.moreapp.EcoMoreAppListener

internal class MoreAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The cast throws if the row was inflated with any other context.
     */
    private var ecoMoreAppAds: EcoMoreAppAds? = (itemView.context as EcoEcoMoreAppActivity).ecoMoreAppAds
    fun onBind(app: App) {
        val icon = itemView.findViewById<AppCompatImageView?>(R.id.ivIcon)
        icon?.run {
            // Loading with the application context ties the request to the app lifecycle rather
            // than the activity's.
            Glide.with(itemView.context.applicationContext)
                .load(app.iconUrl).into(this)
            background = null
        }

        itemView.findViewById<AppCompatTextView?>(R.id.tvTitle)?.run {
            background = null
            if (app.appTitle.isEmpty()) {
                gone()
            } else {
                visible()
                text = app.appTitle
                setTextColor(Color.parseColor(ecoMoreAppAds?.titleAppColor))
            }
        }

        itemView.findViewById<AppCompatTextView?>(R.id.tvInstall)?.run {
            setTextColor(Color.parseColor(ecoMoreAppAds?.ctaTextColor))
            // SRC_IN keeps the drawable's shape and alpha while replacing its color with
            // ctaBackgroundColor.
            background.colorFilter = PorterDuffColorFilter(
                Color.parseColor(
                    ecoMoreAppAds?.ctaBackgroundColor
                ), PorterDuff.Mode.SRC_IN
            )
        }

        itemView.findViewById<AppCompatTextView?>(R.id.tvDescription)?.run {
            background = null
            if (app.appDescription.isEmpty()) {
                gone()
            } else {
                visible()
                text = app.appDescription
                setTextColor(Color.parseColor(ecoMoreAppAds?.descriptionAppColor))
            }
        }

        // Each bind replaces the listener, so a recycled row opens the link of the app last bound
        // to it.
        itemView.setOnClickListener {
            (itemView.context as EcoMoreAppListener).onCtaClicked(app.linkTracking)
        }
    }
}
