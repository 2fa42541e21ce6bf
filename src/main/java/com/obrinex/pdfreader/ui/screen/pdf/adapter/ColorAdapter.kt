/*
 * Shows Color entries as tinted circles in a RecyclerView, in a small or a big item layout chosen
 * by darkBackground, and tracks one selected entry. onCreateViewHolder inflates the layout that
 * matches the flag, and onBindViewHolder casts by that same flag, loads the circle through Glide,
 * tints it and marks the selected row. A tap calls setSelectedPosition, which rebinds the old and
 * new rows, then passes the index and Color to listener.
 */
package com.obrinex.pdfreader.ui.screen.pdf.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.databinding.LayoutItemColorBigBinding
import com.obrinex.pdfreader.databinding.LayoutItemColorBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.ui.screen.pdf.model.Color

class ColorAdapter(val context: Context,
                   val colors: List<Color>,
                   var darkBackground: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ((index: Int, color: Color) -> Unit)? = null
    /**
     * -1 means nothing is selected; selectedColor indexes colors with it, so calling that before
     * any selection throws IndexOutOfBoundsException.
     */
    private var selectedPosition = -1
    /**
     * Kept so setSelectedPosition can rebind the row that lost the check mark.
     */
    private var oldSelectedPosition = -1
    override fun getItemCount(): Int {
        return colors.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = colors[position]

        if (darkBackground) {
            // The cast relies on onCreateViewHolder having used the same darkBackground value, so
            // the flag must not differ between creating and binding holders.
            val viewHolder = holder as BigViewHolder

            viewHolder.mBinding.root.singleClick {
                // Selection is updated before listener runs, so a listener calling selectedColor
                // sees the new choice.
                setSelectedPosition(position)
                if (listener != null) {
                    listener!!.invoke(position, color)
                }
            }

            // Position 0 gets the black-stroke circle and stays untinted; every other position
            // gets the white-stroke circle tinted with its color, with memory and disk caching
            // off.
            Glide.with(context)
                .load(if (position == 0) R.drawable.circle_black_stroke else R.drawable.circle_white_stroke)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(viewHolder.mBinding.imgColor)
            if (position == 0) {
                viewHolder.mBinding.imgColor.setColorFilter(null)
            } else {
                viewHolder.mBinding.imgColor.setColorFilter(color.color)
            }
            // Only the selected row shows the check; others are set to GONE, so rebinding the
            // previous row hides its old mark.
            viewHolder.mBinding.imgChoose.visibility =
                    if (if (selectedPosition != position) false else true) View.VISIBLE else View.GONE
            if (selectedPosition == position) {
                Glide.with(context).load(R.drawable.ic_check_color)
                    .into(viewHolder.mBinding.imgChoose)
            }
            // The check is tinted color_1D1D27 at position 6 and white elsewhere, in both layouts.
            viewHolder.mBinding.imgChoose.setColorFilter(context.resources.getColor(if (position == 6) R.color.color_1D1D27 else R.color.white))
        } else {
            val viewHolder = holder as ViewHolder

            viewHolder.mBinding.root.singleClick {
                setSelectedPosition(position)
                if (listener != null) {
                    listener!!.invoke(position, color)
                }
            }

            Glide.with(context)
                .load(R.drawable.circle_white_stroke)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .into(viewHolder.mBinding.imgColor)
            // In the small layout it is position 6, not 0, that stays untinted.
            if (position == 6) {
                viewHolder.mBinding.imgColor.setColorFilter(null)
            } else {
                viewHolder.mBinding.imgColor.setColorFilter(color.color)
            }
            viewHolder.mBinding.imgChoose.visibility =
                    if (if (selectedPosition != position) false else true) View.VISIBLE else View.GONE
            if (selectedPosition == position) {
                Glide.with(context).load(R.drawable.ic_check_color)
                    .into(viewHolder.mBinding.imgChoose)
            }
            viewHolder.mBinding.imgChoose.setColorFilter(context.resources.getColor(if (position == 6) R.color.color_1D1D27 else R.color.white))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (!darkBackground) {
            val binding = DataBindingUtil.inflate<LayoutItemColorBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_color,
                parent,
                false
            )
            return ViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<LayoutItemColorBigBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_color_big,
                parent,
                false
            )
            return BigViewHolder(binding)
        }
    }

    fun selectedColor(): Color {
        return colors[selectedPosition]
    }

    /**
     * Example: with row 1 selected, setSelectedPosition(3) stores 1 as old and 3 as current and
     * rebinds both, so row 1 hides its check and row 3 shows it. It does not call listener; only
     * taps do.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        oldSelectedPosition = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(this.selectedPosition)
    }

    class ViewHolder(binding: LayoutItemColorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }

    class BigViewHolder(binding: LayoutItemColorBigBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }
}
