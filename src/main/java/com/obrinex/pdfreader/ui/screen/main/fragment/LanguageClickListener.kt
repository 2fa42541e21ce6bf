package com.obrinex.pdfreader.ui.screen.main.fragment

import com.obrinex.pdfreader.ui.screen.main.MainActivity
import com.orhanobut.hawk.Hawk
import java.util.Locale

/**
 * A language picked in the settings' language dialog: the code is stored under "language" (read
 * back by the dialog and the settings row) and the app's locale is set to it, which recreates
 * the screen in that language.
 */
open class LanguageClickListener(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") fragment: FragmentSetting,
    private val code: String
) : () -> Unit {
    override fun invoke() {
        Hawk.put("language", code)
        activity.setLocale(Locale(code))
    }
}

class EnglishClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "en")
class VietnamClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "vi")
class PortugueseClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "pt")
class SpainClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "es")
class FranceClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "fr")
class GermanClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "de")
class IndonesiaClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "in")
class HindiClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "hi")
class KoreaClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "ko")
class JapanClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "ja")
class ItalyClickListener(a: MainActivity, f: FragmentSetting) : LanguageClickListener(a, f, "it")
