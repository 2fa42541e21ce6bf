package com.obrinex.pdfreader.tracking

import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash screen reports the second to fourth app opens through EventManager.openAppNth. */
@RunWith(RobolectricTestRunner::class)
class EventManagerTest {

    @Test
    fun anAppOpenIsNotReportedAsAGalleryPhoto() {
        assertNotEquals(EventManager.galleryScrPhotoSelected(5).name, EventManager.openAppNth(2, 12).name)
    }
}
