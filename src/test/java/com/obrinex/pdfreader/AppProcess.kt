package com.obrinex.pdfreader

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric runs the tests in one process, but each test gets a new application. What a phone
 * would lose with its process is ended here, so that the next application starts as a new
 * process would: Koin, the record of the initializers already run (else the provider skips
 * them), and WorkManager (else its initializer throws when run again).
 */
fun endAppProcess() {
    stopKoin()
    ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
}
