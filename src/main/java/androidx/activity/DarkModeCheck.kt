/*
 * A reusable (Resources) -> Boolean test for night mode, shared through the darkModeDetector
 * instance.
 */
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources

class DarkModeCheck : (Resources) -> Boolean {

    companion object {
        @JvmField
        val darkModeDetector: DarkModeCheck = DarkModeCheck()
    }

    override fun invoke(resources: Resources): Boolean {
        val configuration = resources.configuration

        val uiModeFlags = configuration.uiMode
        // Masking keeps only the night bits, so NIGHT_NO and NIGHT_UNDEFINED both give false.
        val modeBits = uiModeFlags and Configuration.UI_MODE_NIGHT_MASK

        return modeBits == Configuration.UI_MODE_NIGHT_YES
    }
}
