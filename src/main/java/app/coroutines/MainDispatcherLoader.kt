/*
 * Builds the Main dispatcher once, when the object is first initialized. It uses a fixed list that
 * holds one DefaultDispatcherFactory; the factory with the highest loadPriority creates the
 * dispatcher, and a missing dispatcher ends in IllegalStateException.
 */
package app.coroutines

import dispatchers.DefaultDispatcherFactory
import dispatchers.MainDispatcher

import java.util.ServiceConfigurationError

internal object MainDispatcherLoader {

    @JvmField
    val dispatcher: MainDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcher {
        // makes sure SystemProps is initialized first
        SystemProps.value
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        // the flag is parsed, but the factories are always taken from the fixed list below
        fastServiceLoader?.toBoolean()
        val iterator = try {
            arrayOf<DispatcherFactory>(DefaultDispatcherFactory()).asList().iterator()
        } catch (e: Throwable) {
            // Any failure while building the factory list is rethrown as
            // ServiceConfigurationError, keeping the original as its cause.
            throw ServiceConfigurationError(e.message, e)
        }
        val factories = iterator.asSequence().toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        if (factory != null) {
            val dispatcher = try {
                // The chosen factory receives the whole factory list, not only itself.
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                // hintOnError runs first, then the original throwable is rethrown unchanged.
                factory.hintOnError()
                throw e
            }
            // A null dispatcher falls through to the same error as an empty factory list.
            if (dispatcher != null) return dispatcher
        }
        throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
