/*
 * A confirmation dialog that is shown when the user presses back before a reward ad has finished.
 * The close button dismisses the dialog and runs listenerCloseAd. The resume button dismisses it
 * and runs listenerResume, so callers must set these lambdas before either button is tapped. When
 * isRewardInter is true, the message switches to the reward-interstitial wording.
 */
package com.obrinex.ads.reward

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView

import com.obrinex.ads.R

class DialogOutReward(context: Context, val isRewardInter : Boolean) : AlertDialog(context) {

    var listenerResume: (() -> Unit)? = null
    var listenerCloseAd: (() -> Unit)? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so one of the two buttons must
        // be used.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_out_reward)

        val btnCloseAds = findViewById<TextView>(R.id.btn_close_ad)
        btnCloseAds?.setOnClickListener {
            dismiss()
            listenerCloseAd?.invoke()
        }

        val content = findViewById<TextView>(R.id.content)
        if (isRewardInter) {
            content?.text = context.getString(R.string.are_you_sure_exit_reward_inter)
        }

        val btnResume = findViewById<TextView>(R.id.btn_resume)
        btnResume?.setOnClickListener {
            dismiss()
            listenerResume?.invoke()
        }
    }
}
