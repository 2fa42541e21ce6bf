/*
 * ItemDecoration that shares a fixed spacing across grid columns so each column loses the same
 * width. Column is position modulo spanCount, and includeEdge decides whether the outer sides and
 * the first row's top also get spacing.
 */
package com.obrinex.pdfreader.ui.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            // With spacing 12 and spanCount 3, the columns get left/right 12/4, 8/8 and 4/12, so
            // each gap and each outer edge is 12.
            outRect.left =
                spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With spacing 12 and spanCount 3, the columns get 0/8, 4/4 and 8/0, so the outer
            // sides get no spacing.
            outRect.left = column * spacing / spanCount
            outRect.right =
                spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
