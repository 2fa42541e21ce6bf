/*
 * Base for RecyclerView adapters: it holds the item list and an inflater built from the given
 * context, and subclasses create and bind the view holders.
 */
package com.obrinex.pdfreader.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    var mContext: Context?,
    list: MutableList<T>?
) : RecyclerView.Adapter<VH>() {
    var list: MutableList<T> = ArrayList()
    var layoutInflater: LayoutInflater? = null

    init {
        // A null list throws here; the list is kept, not copied.
        this.list = list!!
        layoutInflater = LayoutInflater.from(mContext)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract override fun onBindViewHolder(holder: VH, position: Int)

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
}
