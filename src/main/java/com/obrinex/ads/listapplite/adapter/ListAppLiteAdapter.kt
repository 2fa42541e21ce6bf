/*
 * Holds AppLite items in an in-memory list and inflates the itemId layout for each row. Every
 * holder gets the listener that is current when it is created, so later changes to listener miss
 * existing holders.
 */
package com.obrinex.ads.listapplite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.listapplite.EcoListAppLiteListener
import com.obrinex.ads.model.response.AppLite

class ListAppLiteAdapter(val itemId: Int) :
    RecyclerView.Adapter<AppLiteViewHolder>() {

    companion object {
        private fun createAppsList() = mutableListOf<AppLite>()
    }

    private val apps by lazy { createAppsList() }

    var listener: EcoListAppLiteListener? = null

    fun addData(apps: List<AppLite>) {
        // No notify call is made, so new items only show when the adapter is (re)assigned to the
        // RecyclerView afterwards.
        this.apps.addAll(apps)
    }

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: AppLiteViewHolder, position: Int) {
        holder.onBind(apps[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppLiteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(itemId, parent, false)
        return AppLiteViewHolder(view, listener)
    }
}
