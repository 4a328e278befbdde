/*
 * Keeps the app settings as typed values in one private SharedPreferences file, opened again on
 * each call. Writes use apply, so they return before the disk write ends, while reads in the same
 * process already see the new value.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app settings, all kept in one private SharedPreferences file.
 */
object Prefs {
    private const val FILE_NAME = "photo_pattern_lock"

    private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun putInt(context: Context, key: String, value: Int) =
            prefs(context).edit().putInt(key, value).apply()

    fun putString(context: Context, key: String, value: String?) =
            prefs(context).edit().putString(key, value).apply()

    fun putBoolean(context: Context, key: String, value: Boolean) =
            prefs(context).edit().putBoolean(key, value).apply()

    /**
     * The default is returned only when the key is absent.
     */
    fun getInt(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

    fun getString(context: Context, key: String, default: String?): String? =
            prefs(context).getString(key, default)

    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
            prefs(context).getBoolean(key, default)
}
