/*
 * Registers a Tracker that accepts every event and records each one posted to it. It then tracks
 * one event with a single key and value, and checks that the recorder got exactly that event with
 * that parameter.
 */
package com.zendaria.tracker.analystic

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import com.obrinex.pdfreader.endAppProcess
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    @After
    fun tearDown() {
        endAppProcess()
    }


    @Test
    fun trackEventHandsTheEventToEachTracker() {
        val manager = AnalyticsManager(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Event>()
        manager.eventsStream().add(object : Tracker<Event>() {
            override fun transformEvent(event: Event) = event
            override fun postEvent(event: Event) { heard += event }
            override fun acceptEvent(event: Event) = true
        })

        // The trailing pair becomes the params entry source = main, read back below.
        manager.trackEvent("open_file", "source", "main")

        assertEquals(listOf("open_file"), heard.map { it.name })
        assertEquals("main", heard[0].params.getString("source"))
    }
}
