package com.obrinex.pdfreader

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric runs the tests in one process, but each test gets a new application. What a phone
 * would lose with its process is ended here, so that the next application starts as a new
 * process would: Koin, the record of the initializers already run (else the provider skips
 * them), WorkManager (else its initializer throws when run again), Firebase (else the next
 * application gets this one's FirebaseApp, on files that are gone), FileProvider's cached roots
 * (else they point at this application's folders, which are gone), the night mode that the
 * app chose and AppCompat's list of live screens (else the next test's night mode restarts
 * them) and the default handler for uncaught exceptions, which Crashlytics wraps (see
 * [UncaughtExceptions]).
 */
fun endAppProcess() {
    stopKoin()
    FirebaseApp.clearInstancesForTest()
    ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
    ReflectionHelpers.setStaticField(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptions.PRINT)
    ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDelegatedInstance", null)
    ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
}
