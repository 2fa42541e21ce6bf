/*
 * An empty ViewModel with no state or logic for the splash screen.
 */
package com.obrinex.pdfreader.ui.screen.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
}
