/*
 * Shows a promo screen for a separate document reader app, with an illustration chosen by the
 * activity's dark mode flag. Each resume looks up that package and stores either its launch intent
 * or a store page intent in the intent field, relabelling the button to match. The button click
 * starts whichever intent was last stored.
 */
package com.obrinex.pdfreader.ui.screen.main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentCrossBinding
import com.obrinex.pdfreader.ui.screen.main.MainActivity

class FragmentCross : BaseFragment<FragmentCrossBinding>() {

    companion object {
        const val documentLink = "com.obrinex.documentreader.word.excel.pdf.ppt"
        const val PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id="
    }

    private lateinit var activity: MainActivity

    var intent: Intent? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentCrossBinding {
        return FragmentCrossBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tvGetTheApp.setOnClickListener {
            startActivity(intent!!)
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The cast requires this fragment to be hosted by MainActivity, whose isDarkMode flag
        // picks the image.
        activity = requireActivity() as MainActivity
        if (!activity.isDarkMode) {
            Glide.with(activity.applicationContext).load(R.drawable.image_cross).into(binding.imgEmpty)
        } else {
            Glide.with(activity.applicationContext).load(R.drawable.image_cross_dark).into(binding.imgEmpty)
        }

    }

    /**
     * This check runs on every resume rather than once in initView, so returning after installing
     * the app flips the label to open it.
     */
    override fun onResume() {
        super.onResume()

        val packageManager = requireContext().packageManager

        // Launch the document reader if installed, otherwise open its Play Store page
        intent = packageManager.getLaunchIntentForPackage(documentLink)

        if (intent == null) {
            binding.tvGetTheApp.text = getString(R.string.get_the_app)
            intent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse(PLAY_STORE_LINK + documentLink))
        } else {
            binding.tvGetTheApp.text = getString(R.string.open_app)
        }
        // Both the launch intent and the store intent get this flag, so either one opens in its
        // own task.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
