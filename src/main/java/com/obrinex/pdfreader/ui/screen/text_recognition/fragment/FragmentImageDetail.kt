/*
 * Shows a single bitmap in an image view through Glide. setBitmap stores the bitmap and initView
 * loads it, so setBitmap must be called before the view is initialized.
 */
package com.obrinex.pdfreader.ui.screen.text_recognition.fragment

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentImageDetailBinding

class FragmentImageDetail: BaseFragment<FragmentImageDetailBinding>() {

    private var bitmap: Bitmap? = null

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentImageDetailBinding {
        return FragmentImageDetailBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        setImage(bitmap)
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    /**
     * Loads with the disk cache off and the memory cache skipped, so each call decodes the given
     * bitmap again instead of reusing a cached result. It reads the binding, so it can only run
     * once the view exists.
     */
    fun setImage(bitmap: Bitmap?) {
        Glide.with(requireActivity()).load(bitmap).apply(RequestOptions().diskCacheStrategy(
            DiskCacheStrategy.NONE).skipMemoryCache(true))
            .into(binding.imgContent)
    }
}
