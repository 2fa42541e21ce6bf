/*
 * Shows the images currently chosen for the PDF as thumbnails, each with a close button.
 * updateList replaces the backing list wholesale, moveItem swaps two entries in it, and a tap on a
 * close button reports that row's Image through deleteListener.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutItemSelectedImageBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.create_pdf.model.Image
import com.obrinex.pdfreader.ui.screen.create_pdf.viewmodel.CreatePDFViewModel
import java.util.Collections

class SelectedImageAdapter(
    val context: Context,
    val viewModel: CreatePDFViewModel,

    ) : RecyclerView.Adapter<SelectedImageAdapter.ViewHolder>() {

    /**
     * Invoked with the Image whose close button was tapped.
     */
    var deleteListener: ((Image) -> Unit)? = null
    private var images: List<Image> = ArrayList()

    override fun getItemCount() = images.size


    /**
     * Exchanges the two entries in place in the backing list; no notify call is made here.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(images, fromPosition, toPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<Image>) {
        images = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: LayoutItemSelectedImageBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_item_selected_image, parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the thumbnail is bound from the data; the close handler is attached again on every
        // bind.
        Glide.with(context).load(images[position].path).into(holder.mBinding.imgSelectedImage)

        holder.mBinding.imgClose.singleClick {
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is no longer tied to a row, so the tap is ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                notifyItemRemoved(currentPosition)
                // The row's current position is read at click time.
                deleteListener?.invoke(images[currentPosition])
            }
        }

    }


    class ViewHolder(binding: LayoutItemSelectedImageBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding

    }

}
