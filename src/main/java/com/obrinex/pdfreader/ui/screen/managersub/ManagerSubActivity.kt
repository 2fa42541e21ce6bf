/*
 * Support screen with a back image that closes it and a contact text that opens an email composer.
 * An analytics event is logged when the view is set up and on each contact tap. The compose intent
 * carries the subject string and the recipient list from constants. It is pinned to one mail
 * package when that package can be launched, and it is always wrapped in a chooser.
 */
package com.obrinex.pdfreader.ui.screen.managersub

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseActivity
import com.obrinex.pdfreader.databinding.ActivityManagerSubBinding
import com.obrinex.pdfreader.tracking.EventManager
import com.obrinex.pdfreader.utils.Constants
import com.zendaria.tracker.analystic.AnalyticsManager
import org.koin.android.ext.android.inject

class ManagerSubActivity : BaseActivity<ActivityManagerSubBinding>() {


    override fun viewBinding(): ActivityManagerSubBinding {
        return ActivityManagerSubBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Koin resolves this on first access, which happens in initView.
     */
    val analyticsManager: AnalyticsManager by inject()
    override fun beforeOnCreate() {
    }

    override fun initView() {
        analyticsManager.trackEvent(EventManager.manasubShow())
    }

    override fun initData() {
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun sendFeedBack() {
        val subject = getString(R.string.mail_subject)
        val emailLists = Constants.MAIL_LIST

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/email"
        intent.putExtra(Intent.EXTRA_EMAIL, emailLists)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, "")
        val pm = packageManager
        // A null launch intent means the package is absent or has no launcher activity. The send
        // intent then stays unpinned, and the chooser lists every handler.
        val gmail = pm.getLaunchIntentForPackage("com.google.android.gm")
        if (gmail != null) {
            intent.setPackage("com.google.android.gm")
        }
        startActivity(Intent.createChooser(intent, "$subject:"))
    }

    override fun initListener() {
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.txtContactUs.setOnClickListener {
            analyticsManager.trackEvent(EventManager.manasubContactUs())
            sendFeedBack()
        }
    }

    override fun observable() {
    }
}
