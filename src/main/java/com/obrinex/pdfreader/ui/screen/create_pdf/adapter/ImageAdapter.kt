/*
 * Displays images and mirrors the order of the images chosen in CreatePDFViewModel onto each row
 * as a selection overlay and a 1-based number. Tapping a row passes its Image to listener.
 * Selection itself is changed elsewhere, after which updateOrder brings every image's isSelect and
 * number in line with viewModel.listSelectedImage and refreshes the rows whose state changed.
 * Loading a new list through updateListFolder clears the selected list in the view model.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutItemImageBigBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.create_pdf.model.Image
import com.obrinex.pdfreader.ui.screen.create_pdf.viewmodel.CreatePDFViewModel

class ImageAdapter(
    val context: Context,
    val viewModel: CreatePDFViewModel,
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    var listener: ((Image) -> Unit)? = null
    private var images: List<Image> = ArrayList()

    override fun getItemCount(): Int {
        return images.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateListFolder(images: List<Image>) {
        this.images = images
        // Replacing the images empties the selection held in the view model's LiveData.
        viewModel.listSelectedImageLiveData.value = ArrayList()
        notifyDataSetChanged()
    }

    fun updateOrder() {
        // Each image's index in viewModel.listSelectedImage becomes its number, and an index of -1
        // marks it unselected with number -1. notifyItemChanged is called only when isSelect or
        // number actually changes.
        for ((i, image) in images.withIndex()) {

            val position = viewModel.listSelectedImage.indexOf(image)
            if (position == -1) {
                if (images[i].isSelect) {
                    images[i].isSelect = false
                    images[i].number = -1
                    notifyItemChanged(i)
                }
            } else {
                if (images[i].isSelect) {
                    if (images[i].number != position) {
                        images[i].number = position
                        notifyItemChanged(i)
                    }
                } else {
                    images[i].isSelect = true
                    images[i].number = position
                    notifyItemChanged(i)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: LayoutItemImageBigBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_item_image_big, parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[holder.adapterPosition]
        Glide.with(context).load(images[position].path).into(holder.mBinding.imgDetailPhoto)
        holder.mBinding.imgBgSelect.visibility = if (image.isSelect) View.VISIBLE else View.GONE
        holder.mBinding.tvCount.visibility = if (image.isSelect) View.VISIBLE else View.GONE
        // number is 0-based, so the first selected image shows 1; with listSelectedImage as [b,
        // a], image a shows 2.
        holder.mBinding.tvCount.text = (image.number + 1).toString()

        holder.mBinding.root.singleClick {
            // Passes the Image captured when this row was bound.
            listener?.invoke(image)
        }
    }


    class ViewHolder(binding: LayoutItemImageBigBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }

}
