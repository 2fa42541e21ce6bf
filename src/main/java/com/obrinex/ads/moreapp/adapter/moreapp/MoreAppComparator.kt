/*
 * Diffs App lists for the paging adapter using App equality for both checks, so an App whose
 * fields change counts as a different item.
 */
package com.obrinex.ads.moreapp.adapter.moreapp

import androidx.recyclerview.widget.DiffUtil
import com.obrinex.ads.model.response.App

internal class MoreAppComparator : DiffUtil.ItemCallback<App>() {
    override fun areItemsTheSame(
        oldItem: App,
        newItem: App
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: App,
        newItem: App
    ): Boolean {
        return oldItem == newItem
    }
}
