package com.obrinex.pdfreader.ui.screen.main

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obrinex.ads.server.EcoAdsServer
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.endAppProcess
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.utils.TestPdfs
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The main screen as the app starts it (the local ads server answers the ads SDK). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = EcoAdsServer.start()

    @After
    fun tearDown() {
        server.stop()
        endAppProcess()
    }

    private fun startMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    }

    @Test
    fun firstBackFromAnotherTabGoesToTheFirstTab() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val activity = startMain()
        activity.binding.layoutTab.layoutSetting.performClick()
        assertEquals(3, activity.binding.viewPager.currentItem)

        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(0, activity.binding.viewPager.currentItem)
    }

    @Test
    fun aRefusedPasswordLeavesNoExtraFile() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val app = RuntimeEnvironment.getApplication() // the user allows access to all files
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        val docs = File(Environment.getExternalStorageDirectory(), "Documents").apply { mkdirs() }
        val pdf = TestPdfs.make(File(docs, "locked.pdf"), password = "secret")
        val activity = startMain()

        // The row's "more" tap opens the sheet for the file; its password row opens the dialog.
        activity.mainViewModel.dataBottomSheet.value =
            FileModel().apply { path = pdf.path; name = pdf.name; isEncrypted = true }
        activity.binding.bottomSheet.layoutPassword.performClick()
        val dialog = activity.dialogPassword!!
        dialog.findViewById<EditText>(R.id.edt_input).setText("wrong")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        TestPdfs.await { dialog.findViewById<View>(R.id.tv_incorrect_password).visibility == View.VISIBLE }

        assertEquals(listOf("locked.pdf"), docs.list()!!.toList())
    }

    @Test
    fun thePlusMenuLabelsItsShownActionsOnlyWhileOpen() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val app = RuntimeEnvironment.getApplication() // with access to all files, import is hidden
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        val activity = startMain()
        val plus = activity.findViewById<View>(R.id.fab_expand_menu_button)

        plus.performClick()
        assertEquals(listOf("Convert images to PDF", "Scan to PDF"), shownTexts(activity.binding.multipleActions))
        plus.performClick()
        assertEquals(emptyList<String>(), shownTexts(activity.binding.multipleActions))
    }

    @Test
    fun turningDarkModeOnInSettingsDarkensTheMainScreen() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        val app = RuntimeEnvironment.getApplication()
        // On a phone the switch's two restarts (AppCompat's, for the new night mode, and the
        // fragment's recreate()) run one after the other; Robolectric would run the second inside
        // the first. So AppCompat is told that the screen takes uiMode changes itself, and the
        // fragment's recreate() alone restarts it.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).activities
            .first { it.name == MainActivity::class.java.name }.configChanges = ActivityInfo.CONFIG_UI_MODE
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        main.get().binding.layoutTab.layoutSetting.performClick()

        main.get().findViewById<View>(R.id.layout_dark_mode).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = main.get().binding.layoutRoot.getChildAt(0).background as ColorDrawable
        assertEquals(0xFF1D1D27.toInt(), screen.color)
    }

    @Test
    fun withNoAdLoadedASearchResultStillOpens() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage
        server.stop() // the ads server fails and nothing is cached, so no ad loads
        val activity = startMain()
        TestPdfs.await { activity.interstitialAdsManager.isAdLoadFail }

        var opened = false // as a tapped search result hands on its open
        activity.interstitialAdsManager.showInterstitial { opened = true }
        TestPdfs.await { opened }
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
