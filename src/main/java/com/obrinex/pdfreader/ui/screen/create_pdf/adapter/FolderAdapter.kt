/*
 * Shows a list of folders, each row with its name, a Glide-loaded thumbnail and an item count, and
 * keeps one row highlighted. Callers replace the data with updateListFolder and learn of taps
 * through listener, which gets the tapped adapter position. The highlighted index lives in
 * selectPosition. Binding compares each row against it to pick the text color, and a tap moves it
 * and rebinds only the old and new rows.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutItemFolderBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.create_pdf.model.Folder

class FolderAdapter(
    val context: Context
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    /**
     * Receives the adapter position of the tapped row, including taps on the row that is already
     * selected.
     */
    var listener: ((Int) -> Unit)? = null
    private var folders: List<Folder> = ArrayList()
    /**
     * Starts at 0, so the first folder is highlighted before any tap; updateListFolder does not
     * reset it.
     */
    private var selectPosition = 0

    override fun getItemCount() = folders.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateListFolder(folders: List<Folder>) {
        this.folders = folders
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: LayoutItemFolderBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_item_folder, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.mBinding.txtFolderName.text = folders[position].folderName
        Glide.with(context).load(folders[position].thumbPath).into(holder.mBinding.imgFolderThumb)
        if (holder.adapterPosition == selectPosition) {
            holder.mBinding.txtFolderName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_206FE6
                )
            )
        } else {
            holder.mBinding.txtFolderName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_1D1D27_FFFFFF
                )
            )
        }
        holder.mBinding.txtCount.text = folders[position].numItem.toString()
        holder.mBinding.root.singleClick {
            // The listener fires before the early return, so tapping the selected row again still
            // reports it.
            listener?.invoke(holder.adapterPosition)

            if (selectPosition == holder.adapterPosition) return@singleClick

            val oldPosititon = selectPosition
            selectPosition = holder.adapterPosition
            // Rebinding both rows swaps their colors: with row 0 selected and row 3 tapped,
            // selectPosition becomes 3 and rows 0 and 3 redraw.
            notifyItemChanged(oldPosititon)
            notifyItemChanged(holder.adapterPosition)

        }
    }

    class ViewHolder(binding: LayoutItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }

}
