/*
 * Receives ConfigManager's notice that remote config values were copied.
 */
package com.obrinex.pdfreader.model

interface ConfigObserver {
    fun onConfigUpdate()
}
