/*
 * Supplies a two-page ViewPager2 for one image: page 0 shows the text recognized from the bitmap
 * and page 1 shows the bitmap itself. Both fragments are built once in the constructor with the
 * same bitmap, and createFragment hands out those same instances.
 */
package com.obrinex.pdfreader.ui.screen.text_recognition.adapter

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obrinex.pdfreader.ui.screen.text_recognition.fragment.FragmentImageDetail
import com.obrinex.pdfreader.ui.screen.text_recognition.fragment.FragmentTextDetail

class TextRecognitionViewPagerAdapter(
    fragment: Fragment,
    bitmap: Bitmap?,
) : FragmentStateAdapter(fragment) {
    val fragmentTextDetail: FragmentTextDetail
    val fragmentImageDetail: FragmentImageDetail

    init {
        fragmentTextDetail = FragmentTextDetail.newInstance(bitmap)
        fragmentImageDetail = FragmentImageDetail()
        fragmentImageDetail.setBitmap(bitmap)
    }

    /**
     * Any position other than 0 gives the image page, which with a count of 2 means position 1.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            fragmentTextDetail
        } else {
            fragmentImageDetail
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
