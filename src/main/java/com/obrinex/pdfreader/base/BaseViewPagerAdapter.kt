/*
 * Pager adapter that serves fragments and titles from a list filled by addFragment, in the order
 * they were added.
 */
package com.obrinex.pdfreader.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseViewPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    private val pageModels = ArrayList<PageModel>()
    /**
     * Each call appends a page; duplicates are kept as separate pages.
     */
    fun addFragment(fragment: Fragment, titles: String?) {
        val pageModel = PageModel(fragment, titles)
        pageModels.add(pageModel)
    }

    override fun getCount(): Int {
        return pageModels.size
    }

    override fun getItem(position: Int): Fragment {
        return pageModels[position].fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageModels[position].title
    }

    /**
     * resIconId defaults to 0 and is not read by the adapter.
     */
    class PageModel @JvmOverloads constructor(
        var fragment: Fragment,
        var title: String?,
        var resIconId: Int = 0
    )
}
