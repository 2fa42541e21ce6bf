package com.obrinex.pdfreader.model

/**
 * Tells the registered screens that the remote config values were copied.
 */
object ConfigManager {
    private val observers = mutableListOf<ConfigObserver>()

    fun registerObserver(observer: ConfigObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun unregisterObserver(observer: ConfigObserver) {
        observers.remove(observer)
    }

    fun notifyConfigUpdate() {
        observers.toList().forEach { it.onConfigUpdate() }
    }
}
