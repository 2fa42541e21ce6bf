/*
 * Renders one PDF page to a bitmap and shows it in a two-tab pager (text and image), with a bottom
 * bar to re-extract, copy or share the recognized text. newInstance sets the document and page
 * index as fields, and initView reads them. initView renders the page off the main thread and only
 * then builds the pager adapter, so the adapter and its text page are null until rendering
 * finishes. Pager page changes call setBottomStatus, which enables or greys out the bottom
 * actions. Copy and share run only when isBoughIAP() is true; otherwise the host PdfActivity opens
 * its paywall.
 */
package com.obrinex.pdfreader.ui.screen.text_recognition.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.FragmentTextRecognitionBinding
import com.obrinex.pdfreader.extension.gone
import com.obrinex.pdfreader.extension.invisible
import com.obrinex.pdfreader.extension.setMargins
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.extension.visible
import com.obrinex.pdfreader.ui.screen.pdf.PdfActivity
import com.obrinex.pdfreader.ui.screen.text_recognition.adapter.TextRecognitionViewPagerAdapter
import com.obrinex.pdfreader.utils.FileUtils
import com.zendaria.tracker.analystic.AnalyticsManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

@SuppressLint("NonConstantResourceId")
class TextRecognitionFragment() : BaseFragment<FragmentTextRecognitionBinding>() {

    val analyticsManager by inject<AnalyticsManager>()

    /**
     * Source for the page render in initView. When null, no bitmap is produced and the pager is
     * still built, with a null bitmap.
     */
    internal var pdfDocument: PdfDocument? = null
    internal var pageIndex = 0

    /**
     * Set once in initView from the host activity; setBottomStatus uses it to choose between the
     * light and dark shades.
     */
    private var isDark = false
    /**
     * Rendered page, handed to the adapter and passed again on every re-extract.
     */
    private var bitmap: Bitmap? = null
    /**
     * Stays null until the render coroutine finishes, so bottom-bar clicks before that reach
     * nothing through the safe calls.
     */
    private var adapter: TextRecognitionViewPagerAdapter? = null
    /**
     * The first onTabSelected callback is swallowed, so the selection made when the mediator
     * populates the tabs is not tracked as a user click.
     */
    private var isFirstTabSelect = true

    /**
     * Empty extras carry no keys, so view models from the default factory get neither the fragment
     * arguments nor the application.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * For purchased users the pro badges and their covers are removed and the copy and share icons
     * get zero margins.
     */
    override fun initData() {
        if (isBoughIAP()) {
            binding.imgProCopyText.gone()
            binding.imgProShareText.gone()
            binding.coverImgProCopy.gone()
            binding.coverImgProShare.gone()

            binding.imgCopy.setMargins(0,0,0,0)
            binding.imgShare.setMargins(0,0,0,0)
        }
    }

    override fun initListener() {
        binding.imgBack.singleClick { activity?.onBackPressed() }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // On the text tab, extract is enabled and copy/share depend on content; for example,
            // empty content gives setBottomStatus(false, true), so extract is active and
            // copy/share are grey. The image tab disables all three actions.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        val result = adapter?.fragmentTextDetail?.content
                        if (result.isNullOrEmpty()) {
                            setBottomStatus(false, true)
                        } else {
                            setBottomStatus(true, true)
                        }
                    }
                    1 -> {
                        setBottomStatus(false, false)
                    }
                }
            }
        })

        // Re-extraction runs OCR again on the same stored bitmap.
        binding.layoutExtract.singleClick {
            analyticsManager.trackEvent("OCRSCR_ReExtract_Clicked")
            reExtractText()
        }
        // Copy and share open the paywall with the same source key, "copy_text_extract".
        binding.layoutCopy.singleClick {
            analyticsManager.trackEvent("OCRSCR_Copy_Clicked")
            if (isBoughIAP()) {
                copyText()
            } else {
                (requireActivity() as PdfActivity).openPaywall("copy_text_extract")
            }
        }
        binding.layoutShare.singleClick {
            analyticsManager.trackEvent("OCRSCR_Share_Clicked")
            if (isBoughIAP()) {
                shareText()
            } else {
                (requireActivity() as PdfActivity).openPaywall("copy_text_extract")
            }
        }
        // Consumes clicks on the background so they do not reach views underneath
        binding.background.singleClick {
        }
    }

    override fun initView() {
        analyticsManager.trackEvent("OCRSCR_Show")
        val pdfActivity = activity as? PdfActivity
        if (pdfActivity != null && (pdfActivity.isDark || pdfActivity.isDarkModeOutside)) {
            isDark = true
            updateThem()
        }

        // lifecycleScope resumes on the main thread after withContext, so setupViewPager touches
        // views safely only after the IO render returns.
        lifecycleScope.launch {
            bitmap = withContext(Dispatchers.IO) {
                pdfDocument?.let {
                    FileUtils.getBitmapFromPdfPage(
                        PdfiumCore(requireActivity()),
                        it,
                        pageIndex
                    )
                }
            }
            setupViewPager()
        }

        // Registered before the mediator attaches tabs, which is why the first automatic selection
        // reaches this listener.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (isFirstTabSelect) {
                    isFirstTabSelect = false
                    return
                }
                when (tab?.position) {
                    0 -> analyticsManager.trackEvent("OCRSCR_TabText_Clicked")
                    1 -> analyticsManager.trackEvent("OCRSCR_TabImage_Clicked")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Re-tapping the current tab is tracked with the same event as selecting it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> analyticsManager.trackEvent("OCRSCR_TabText_Clicked")
                    1 -> analyticsManager.trackEvent("OCRSCR_TabImage_Clicked")
                }
            }
        })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTextRecognitionBinding =
        FragmentTextRecognitionBinding.inflate(LayoutInflater.from(requireContext()))

    /**
     * Swiping is disabled, so pages change only through tab taps routed by TabLayoutMediator.
     * Position 0 is titled text and every other position image.
     */
    private fun setupViewPager() {
        adapter = TextRecognitionViewPagerAdapter(this, bitmap)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            if (position == 0) {
                tab.text = getText(R.string.text)
            } else {
                tab.text = getText(R.string.image)
            }
        }.attach()

    }

    /**
     * With isEnableExtract false, all three actions are disabled, greyed and covered. With it
     * true, extract is enabled and copy/share follow isCopyText. Despite its name,
     * colorCopySeleted is the grey applied to disabled actions, and colorCopyUnSelected is the
     * colour for enabled ones.
     */
    fun setBottomStatus(isCopyText: Boolean, isEnableExtract: Boolean) {
        val colorCopySeleted: Int = if (!isDark) {
            ContextCompat.getColor(requireContext(), R.color.color_B4B4B7)
        } else {
            ContextCompat.getColor(requireContext(), R.color.color_66666C)
        }
        val colorCopyUnSelected: Int = if (!isDark) {
            ContextCompat.getColor(requireContext(), R.color.color_1D1D27_FFFFFF)
        } else {
            ContextCompat.getColor(requireContext(), R.color.white_normal)
        }
        if (!isEnableExtract) {
            binding.layoutExtract.isEnabled = false
            binding.layoutCopy.isEnabled = false
            binding.layoutShare.isEnabled = false

            binding.tvRetract.setTextColor(colorCopySeleted)
            binding.tvCopy.setTextColor(colorCopySeleted)
            binding.tvShare.setTextColor(colorCopySeleted)

            binding.imgExtract.setColorFilter(colorCopySeleted, PorterDuff.Mode.SRC_IN)
            binding.imgCopy.setColorFilter(colorCopySeleted, PorterDuff.Mode.SRC_IN)
            binding.imgShare.setColorFilter(colorCopySeleted, PorterDuff.Mode.SRC_IN)

            // Covers are shown over disabled copy/share icons.
            binding.coverImgProCopy.visible()
            binding.coverImgProShare.visible()
        } else {
            binding.layoutExtract.isEnabled = true
            binding.layoutCopy.isEnabled = isCopyText
            binding.layoutShare.isEnabled = isCopyText

            binding.tvRetract.setTextColor(colorCopyUnSelected)
            // Clearing the colour filter leaves any imageTintList set by updateThem in place, so
            // dark mode icons stay white.
            binding.imgExtract.colorFilter = null
            if (isCopyText) {
                binding.tvCopy.setTextColor(colorCopyUnSelected)
                binding.tvShare.setTextColor(colorCopyUnSelected)
                binding.imgCopy.colorFilter = null
                binding.imgShare.colorFilter = null

                // invisible rather than gone keeps the covers' layout space while hiding them.
                binding.coverImgProCopy.invisible()
                binding.coverImgProShare.invisible()
            } else {
                binding.tvCopy.setTextColor(colorCopySeleted)
                binding.tvShare.setTextColor(colorCopySeleted)
                binding.imgCopy.setColorFilter(colorCopySeleted, PorterDuff.Mode.SRC_IN)
                binding.imgShare.setColorFilter(colorCopySeleted, PorterDuff.Mode.SRC_IN)

                binding.coverImgProCopy.visible()
                binding.coverImgProShare.visible()
            }
        }
    }

    /**
     * Each of these delegates to the text page and does nothing until the adapter and that page
     * exist.
     */
    private fun reExtractText() {
        adapter?.fragmentTextDetail?.getTextResult(bitmap)
    }

    private fun copyText() {
        adapter?.fragmentTextDetail?.copyText()
    }

    private fun shareText() {
        adapter?.fragmentTextDetail?.shareData()
    }

    /**
     * Applied once during initView. setBottomStatus later overrides the action text colours and
     * icon filters each time the page changes.
     */
    private fun updateThem() {
        binding.tvTitleExtract.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.imgBack.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.background.setBackgroundResource(R.color.color_1D1D27)
        binding.layoutControlBottom.setBackgroundResource(R.color.color_25252D)
        val colorWhiteNormal = ContextCompat.getColor(requireContext(), R.color.white_normal)
        val colorStateWhiteNormal = ColorStateList.valueOf(colorWhiteNormal)

        binding.imgExtract.imageTintList = colorStateWhiteNormal
        binding.tvRetract.setTextColor(colorWhiteNormal)

        binding.imgCopy.imageTintList = colorStateWhiteNormal
        binding.tvCopy.setTextColor(colorWhiteNormal)

        binding.imgShare.imageTintList = colorStateWhiteNormal
        binding.tvShare.setTextColor(colorWhiteNormal)

        binding.tabLayout.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_25252D
            )
        )
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(requireContext(), R.color.color_8D99B7),
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    companion object {
        /**
         * Fields are assigned directly rather than through arguments; initView needs them, so they
         * must be set before the fragment is shown.
         */
        fun newInstance(
            pdfDocument: PdfDocument?,
            pageIndex: Int
        ): TextRecognitionFragment {
            val textRecognitionFragment = TextRecognitionFragment()
            textRecognitionFragment.pdfDocument = pdfDocument
            textRecognitionFragment.pageIndex = pageIndex
            return textRecognitionFragment
        }
    }
}
