package com.obrinex.pdfreader.ui.screen.splash

import android.os.Looper
import com.obrinex.pdfreader.ui.screen.onboard.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** On a first run the splash waits out its delay and routes to onboarding, then closes. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstRunRoutesToOnboarding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertEquals(true, splash.isFinishing)
    }
}
