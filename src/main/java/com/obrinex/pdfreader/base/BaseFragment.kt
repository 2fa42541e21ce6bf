/*
 * Base for view-binding fragments: onCreateView stores the subclass binding, then onViewCreated
 * calls initView, initData and initListener in that order; it also sets fade transitions, an IAP
 * check and a double-click guard.
 */
package com.obrinex.pdfreader.base

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.transition.Fade
import androidx.viewbinding.ViewBinding
import com.obrinex.pdfreader.utils.IAPUtils

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    /**
     * Returns empty extras instead of the fragment's defaults, so factories that read extras find
     * none here.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    open fun isBoughIAP():Boolean{
        return IAPUtils.getInstance().isPurchased()
    }
    fun isDoubleClick(): Boolean {
        // Clicks within 1500 ms of the last accepted one count as double clicks and leave its
        // timestamp unchanged.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1500) {
            return true
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        return false
    }

    private var lastTimeClicked: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = Fade()
        exitTransition = Fade()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is set only here, so reading it before onCreateView throws.
        binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, null)
        initView()
        initData()
        initListener()
    }
}
