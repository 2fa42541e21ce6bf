/*
 * Holds two scrim color ints and a (Resources) -> Boolean predicate such as DarkModeCheck.
 */
package androidx.activity

import android.content.res.Resources

class SystemBarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean
) {

    companion object
}
