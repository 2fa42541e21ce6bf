/*
 * Applies a fixed edge-to-edge window setup: content is laid out behind the system bars and both
 * bars are made translucent through window flags.
 */
package androidx.activity

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

class EdgeToEdgeStyle : EdgeToEdgeBase() {

    override fun applySystemBarStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        // With false, the decor stops padding for insets, so content reaches under the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION
        window.addFlags(67108864)
        window.addFlags(134217728)
    }
}
