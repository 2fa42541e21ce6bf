/*
 * Renders feedback reasons as checkable rows and flips a reason's selection when its row is
 * tapped. Binding copies text and isSelected into the views. A tap changes the Feedback object
 * itself, rebinds that row, then passes the item to the optional onClick callback.
 */
package com.obrinex.pdfreader.ui.screen.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obrinex.pdfreader.base.BaseAdapter
import com.obrinex.pdfreader.databinding.ItemFeedbackBinding
import com.obrinex.pdfreader.model.Feedback

class FeedbackAdapter(context: Context, list: MutableList<Feedback>) :
    BaseAdapter<Feedback, FeedbackAdapter.ViewHolder>(context, list) {
    /**
     * Called after the toggle, so it sees the new isSelected value; when null, nothing is
     * notified.
     */
    var onClick: ((Feedback) -> Unit)? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(feedback = list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFeedbackBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        fun onBind(feedback: Feedback) {
            binding.txtContentFeedBack.text = feedback.text
            // Set from the model on every bind so a recycled row never keeps a previous item's
            // checked state.
            binding.ckbSelected.isChecked = feedback.isSelected
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            list[adapterPosition].isSelected = !list[adapterPosition].isSelected
            notifyItemChanged(adapterPosition)
            this@FeedbackAdapter.onClick?.invoke(list[adapterPosition])
        }

    }

}
