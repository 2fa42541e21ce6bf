/*
 * Fills in the feedback screen, picks the first reason and sends. It then checks the chooser
 * around a SEND intent: recipients from Constants.MAIL_LIST, the mail_subject string, and a body
 * with the typed text, the chosen reason and the device's maker, model and Android release.
 * Sending also sets RESULT_OK and finishes the screen.
 */
package com.obrinex.pdfreader.ui.screen.feedback

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @After
    fun tearDown() {
        endAppProcess()
    }

    @Test
    fun sendMailsTheTextAndTheChosenReasonToSupport() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Idling lets the reason list lay out, so position 0 has a view holder to click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<EditText>(R.id.edt_feedback).setText("Search misses files")
        val reasons = activity.requireViewById<RecyclerView>(R.id.rcv_feedback)
        // The first reason is expected to be report_bug, which becomes the second line of the body
        // below.
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        activity.requireViewById<android.view.View>(R.id.txt_send_feedback).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(Constants.MAIL_LIST, mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(R.string.mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body is the typed text, a newline, the report_bug string, a newline, then the maker,
        // the model, " Android: " and the release.
        assertEquals(
            "Search misses files\n" + activity.getString(R.string.report_bug) + "\n" +
                Build.MANUFACTURER + " " + Build.MODEL + " Android: " + Build.VERSION.RELEASE,
            mail.getStringExtra(Intent.EXTRA_TEXT)
        )
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
