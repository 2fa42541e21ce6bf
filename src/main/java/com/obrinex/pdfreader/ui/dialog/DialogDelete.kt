/*
 * Confirmation dialog for a delete that shows txtContent as its title and reports clicks to
 * analytics. The type string picks the event set: "DELETE_MAIN" and "DELETE_PDF" each map to their
 * own show, yes and no events, and any other value tracks nothing while the buttons still work. No
 * tracks and dismisses, while Yes tracks and invokes listenerYes, leaving the dialog open.
 */
package com.obrinex.pdfreader.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.obrinex.pdfreader.databinding.LayoutDialogDeleteBinding
import com.obrinex.pdfreader.tracking.EventManager
import com.zendaria.tracker.analystic.AnalyticsManager

class DialogDelete(
    var type: String,
    context: Context,
    var style: Int,
    var txtContent: String,
    var analyticsManager: AnalyticsManager,
) : AppCompatDialog(context, style) {
    private lateinit var binding: LayoutDialogDeleteBinding
    var listenerYes: (() -> Unit)? = null
    var listenerNo: (() -> Unit)? = null

    private fun initData() {

    }

    private fun initListener() {
        binding.btnNo.setOnClickListener {
            when (type) {
                "DELETE_MAIN" -> {
                    analyticsManager.trackEvent(EventManager.mainDeleteNoClick())
                }

                "DELETE_PDF" -> {
                    analyticsManager.trackEvent(EventManager.readPdfDilgNoClick())
                }
            }
            dismiss()
        }

        binding.btnYes.setOnClickListener {
            when (type) {
                "DELETE_MAIN" -> {
                    analyticsManager.trackEvent(EventManager.mainDeleteYesClick())
                }

                "DELETE_PDF" -> {
                    analyticsManager.trackEvent(EventManager.readPdfDilgYesClick())
                }
            }
            // The dialog is not dismissed here, so closing it after Yes falls to listenerYes or
            // the caller.
            listenerYes?.invoke()
        }
    }

    private fun initView() {
        binding = LayoutDialogDeleteBinding.inflate(LayoutInflater.from(context))
        binding.txtTitle.text = txtContent
        // The transparent window background lets only the inflated layout's own drawing show
        // around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        initData()
        initView()
        initListener()
    }

    /**
     * The show event is tracked when a listener is registered, even a null one, and not when the
     * dialog actually appears, so each call tracks the event once more.
     */
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        when (type) {
            "DELETE_MAIN" -> {
                analyticsManager.trackEvent(EventManager.mainDeleteDilogShow())
            }

            "DELETE_PDF" -> {
                analyticsManager.trackEvent(EventManager.readPdfDilgDeleteShow())
            }
        }
        super.setOnShowListener(listener)
    }
}
