/*
 * Wraps one private SharedPreferences file with typed getters and setters. Writes go through
 * apply, so they update memory at once and reach disk in the background. Calling any accessor
 * before init throws, because preferences is lateinit.
 */
package com.obrinex.pdfreader.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings in one SharedPreferences file. init runs from PreferencesInitializer before
 * any read or write.
 */
object PreferencesUtils {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    /**
     * Never returns null: a missing value, or a null the store hands back, yields default.
     */
    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
