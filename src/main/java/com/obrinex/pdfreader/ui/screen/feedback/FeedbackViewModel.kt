/*
 * Supplies four fixed feedback reasons, read from string resources, through liveFeedback. Each
 * getItemFeedback call builds new Feedback objects and replaces the published list. Assigning
 * value means it must run on the main thread.
 */
package com.obrinex.pdfreader.ui.screen.feedback

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.model.Feedback

class FeedbackViewModel() : ViewModel() {
    val liveFeedback = MutableLiveData<List<Feedback>>()
    fun getItemFeedback(context: Context) {
        val data = mutableListOf<Feedback>()
        data.add(Feedback(context.getString(R.string.report_bug)))
        data.add(Feedback(context.getString(R.string.need_more_feature)))
        data.add(Feedback(context.getString(R.string.too_many_ads)))
        data.add(Feedback(context.getString(R.string.other)))
        liveFeedback.value = data
    }
}
