/*
 * Shows a fixed-height horizontal strip of app ads with a small info badge that opens a dialog.
 * The item layout, item height and side padding are read from XML attributes when the view is
 * built. A list adapter exists only if an item layout was given. After inflation the RecyclerView
 * is added first and the badge second. setListAppLiteAd passes the listener to the adapter at once
 * but fills the list later through post.
 */
package com.obrinex.ads.listapplite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.ads.EcoAds
import com.obrinex.ads.EcoInfoAdsCallback
import com.obrinex.ads.R
import com.obrinex.ads.dialogs.DialogInfoAds
import com.obrinex.ads.extensions.dpToPx
import com.obrinex.ads.listapplite.adapter.ListAppLiteAdapter
import com.obrinex.ads.model.ListAppLiteAd

class EcoListAppLiteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var rvApp: RecyclerView? = null
    /**
     * Built on first use, which is either a badge click or setInfoAdsCallback.
     */
    private val dialogInfoAds by lazy { createDialogInfoAds(context) }
    private var itemId = 0
    private var itemHeight = 0F
    private var listHorizontalPadding = 0F
    private var adapter: ListAppLiteAdapter? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EcoListAppLiteView).apply {
            itemId = getResourceId(R.styleable.EcoListAppLiteView_itemLayout, 0)
            itemHeight = getDimension(R.styleable.EcoListAppLiteView_itemHeight, 0F)
            listHorizontalPadding =
                getDimension(R.styleable.EcoListAppLiteView_listHorizontalPadding, 0F)

            // A zero id means the itemLayout attribute was absent; the adapter then stays null and
            // setListAppLiteAd shows nothing.
            if (itemId > 0) {
                adapter = ListAppLiteAdapter(itemId)
            }

            // The TypedArray must be recycled once the attributes are read.
            recycle()
        }
    }

    companion object {
        private fun createDialogInfoAds(context: Context) = DialogInfoAds(context)

        private fun onInfoLayoutClicked(view: EcoListAppLiteView, clickedView: View) {
            view.dialogInfoAds.show()
        }

        private fun applyListAppLiteAd(view: EcoListAppLiteView, ad: ListAppLiteAd) {
            // Returns without effect if there is no item layout, or if onFinishInflate has not run
            // (for example when the view is built in code), because rvApp is then null.
            val adapter = view.adapter ?: return
            val rvApp = view.rvApp ?: return
            // addData appends, so each call to setListAppLiteAd adds its apps after any earlier
            // ones.
            adapter.addData(ad.apps)
            rvApp.adapter = adapter
        }
    }

    private fun addInfoLayout() {
        val infoLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_list_app_lite, this, false)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pinned to the top-left corner, over the start of the list.
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        infoLayout.layoutParams = layoutParams
        addView(infoLayout)
        infoLayout.setOnClickListener { onInfoLayoutClicked(this, it) }
    }

    private fun addRecyclerView() {
        val recyclerView = RecyclerView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            id = R.id.rvApp
            setPadding(
                listHorizontalPadding.toInt(),
                0,
                listHorizontalPadding.toInt(),
                0
            )
            // With clipToPadding off, items scroll through the side padding instead of being cut
            // at its edge.
            clipToPadding = false
        }

        rvApp = recyclerView
        addView(recyclerView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The RecyclerView is added before the info layout, so the badge is drawn above the list.
        addRecyclerView()
        addInfoLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always forced to itemHeight plus 30dp, whatever the parent asks. With
        // itemHeight 120px, and dpToPx(30F) giving 60px on a 2x screen, the view is exactly 180px
        // tall.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                itemHeight.toInt() + context.dpToPx(30F),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    fun setInfoAdsCallback(ecoInfoAdsCallback: EcoInfoAdsCallback) {
        dialogInfoAds.ecoInfoAdsCallback = ecoInfoAdsCallback
    }

    fun setListAppLiteAd(listAppLiteAd: ListAppLiteAd) {
        EcoAds.setStateLoaded(idAds = listAppLiteAd.adId, false)
        // This must be set before view holders are created, because each holder keeps the listener
        // it was given in onCreateViewHolder.
        adapter?.listener = listAppLiteAd.listener
        // Filling the list is deferred to the view's message queue rather than done inline.
        post {
            applyListAppLiteAd(this, listAppLiteAd)
        }
    }
}
