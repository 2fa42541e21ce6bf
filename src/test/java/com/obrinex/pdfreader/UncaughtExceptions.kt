package com.obrinex.pdfreader

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A phone's runtime gives every process a default handler for uncaught exceptions, and Crashlytics
 * hands each exception on to it after recording it; with none it ends the process, which here is
 * the whole test run. This one prints the exception, as the JVM does. Surefire installs it before
 * the tests, and [endAppProcess] puts it back after each application.
 */
class UncaughtExceptions : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler(PRINT)
    }

    companion object {
        val PRINT = Thread.UncaughtExceptionHandler { thread, e ->
            System.err.println("Exception in thread \"${thread.name}\"")
            e.printStackTrace()
        }
    }
}
