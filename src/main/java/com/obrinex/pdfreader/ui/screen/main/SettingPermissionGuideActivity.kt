/*
 * Shows a guide screen whose message asks the user to find this app by its name and turn on
 * access, with the app name set in bold. Tapping either the background or the main view closes the
 * screen.
 */
package com.obrinex.pdfreader.ui.screen.main

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivitySettingPermissionGuideBinding

class SettingPermissionGuideActivity : BaseActivity<ActivitySettingPermissionGuideBinding>() {
    override fun beforeOnCreate() {

    }

    override fun initData() {
        val textHot = getString(R.string.app_name)
        // The app name fills the placeholder in the string resource, so the same name is searched
        // for below.
        val text =getString(R.string.please_find_s_app_and_turn_on_access,textHot)
        val ss = SpannableString(text)
        val sb = StyleSpan(Typeface.BOLD)
        // Only the first occurrence of the name is found, so only that one is bolded.
        val startIndex = text.indexOf(textHot, 0)
        ss.setSpan(sb, startIndex, (startIndex + textHot.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvOk.text = ss
    }

    override fun initListener() {
        binding.background.setOnClickListener {
            finish()
        }
        binding.main.setOnClickListener {
            finish()
        }
    }

    override fun initView() {

    }

    override fun observable() {

    }

    override fun viewBinding(): ActivitySettingPermissionGuideBinding {
        return ActivitySettingPermissionGuideBinding.inflate(LayoutInflater.from(this))
    }
}
