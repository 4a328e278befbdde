package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.network

import androidx.core.content.ContextCompat
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import startup.core.ContextInitializer

/**
 * The one Retrofit client for the theme API, built on first use.
 */
object RetrofitClient {
    /**
     * Built once and kept for the process.
     */
    private var retrofit: Retrofit? = null

    /**
     * Returns null while no context is initialized. Callbacks run on the main thread.
     */
    @Synchronized
    fun getRetrofit(): Retrofit? {
        // Synchronized, so concurrent first calls build a single client.
        if (retrofit == null) {
            // Nothing is cached here, so a later call retries once a context exists.
            val context = ContextInitializer.getContext() ?: return null
            retrofit = Retrofit.Builder()
                    .baseUrl(context.getString(R.string.theme_api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .build()
        }
        return retrofit
    }
}
