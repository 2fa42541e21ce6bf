/*
 * Contract for an r_2 type that also exposes its OnBackPressedDispatcher.
 */
package androidx.activity

import androidx.lifecycle.r_2

interface OnBackPressedOwner : r_2 {

    fun getOnBackPressedDispatcher(): OnBackPressedDispatcher
}
