/*
 * Builds Retrofit ApiInterface instances against baseUrl and picks an OkHttp client by cache
 * policy. With a non-empty ad id, the client gets a 10 MB disk cache under EcoAds.cacheDir/adId,
 * an interceptor that rewrites Cache-Control with a max-stale allowance, and a 10 s connect
 * timeout. Without an ad id it is a plain client with a 30 s connect timeout and ping interval.
 * Clients and caches live in two maps, each locked on itself, so concurrent callers share them.
 */
package com.obrinex.ads.api

import com.obrinex.ads.EcoAds
import com.obrinex.ads.baseUrl
import com.obrinex.ads.utils.AdsUtil
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Each call builds a new client, except that the cached getApiInterface client is reused per ad
 * id. The cached variants store responses in a subdirectory of
 * EcoAds.cacheDir named after the ad id.
 */
object ApiManager {

    /**
     * Keyed by cache directory path. Only getApiInterface with isCacheApi true fills it, and
     * nothing here ever removes an entry.
     */
    private val cachedClients = HashMap<String, OkHttpClient>()
    /**
     * Each Cache holds at most 10L * 1024 * 1024 = 10,485,760 bytes; the L keeps the product a
     * Long.
     */
    private val caches = HashMap<String, Cache>()

    // One disk cache per directory, shared by every client that stores there.
    private fun cacheFor(dir: File): Cache =
        synchronized(caches) { caches.getOrPut(dir.path) { Cache(dir, 10L * 1024 * 1024) } }

    // When offline, allow cached responses up to a week old.
    @Throws(IOException::class)
    private fun interceptCache(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!AdsUtil.isNetworkConnected()) {
            // 60 * 60 * 24 * 7 = 604,800 seconds. When online the request is left untouched, so
            // the server's own freshness rules apply.
            val maxStale = 60 * 60 * 24 * 7
            // This is registered with addInterceptor, so it runs before OkHttp's cache and the
            // cache sees the rewritten header. header() replaces any Cache-Control the caller set.
            request = request.newBuilder()
                .header("Cache-Control", "public, max-stale=$maxStale")
                .build()
        }
        return chain.proceed(request)
    }

    fun getApiInterface(isCacheApi: Boolean, adId: String = ""): ApiInterface {
        val cacheDir = File(EcoAds.cacheDir, adId)
        val okHttpClient =
            if (isCacheApi && adId.isNotEmpty()) {
                // Locking the map means two concurrent first calls for the same ad id build only
                // one client. isCacheApi true with an empty adId falls to the uncached branch.
                synchronized(cachedClients) {
                    cachedClients.getOrPut(cacheDir.path) {
                        OkHttpClient.Builder()
                            .apply {
                                cache(cacheFor(cacheDir))
                                addInterceptor { chain: Interceptor.Chain -> interceptCache(chain) }
                                connectTimeout(10, TimeUnit.SECONDS)
                            }.build()
                    }
                }
            } else {
                // Builds a new uncached client on every call, with no interceptor, so every
                // request goes to the network.
                OkHttpClient.Builder()
                    .apply {
                        this.connectTimeout(30, TimeUnit.SECONDS)
                        this.pingInterval(30, TimeUnit.SECONDS)
                    }.build()
            }

        // The Retrofit wrapper and Gson converter are rebuilt on each call, even when the client
        // is reused.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * Here isCacheApi only decides the header, not whether a cache exists. Any non-empty adId gets
     * a new client over the shared cache. With isCacheApi true, max-stale is added whether or not
     * the device is online, so a response that expired three days ago can be served from disk
     * without a network call.
     */
    fun getApiInterfaceSlideAds(
        isCacheApi: Boolean,
        adId: String = ""
    ): ApiInterface {
        val cacheDir = File(EcoAds.cacheDir, adId)
        val okHttpClient =
            if (adId.isNotEmpty()) {
                OkHttpClient.Builder()
                    .apply {
                        cache(cacheFor(cacheDir))
                        addInterceptor { chain: Interceptor.Chain ->
                            var request = chain.request()
                            if (isCacheApi) {
                                val maxStale = 60 * 60 * 24 * 7
                                request = request.newBuilder()
                                    .header("Cache-Control", "public, max-stale=$maxStale")
                                    .build()
                            }
                            chain.proceed(request)
                        }
                        connectTimeout(10, TimeUnit.SECONDS)
                    }.build()
            } else {
                OkHttpClient.Builder()
                    .apply {
                        this.connectTimeout(30, TimeUnit.SECONDS)
                        this.pingInterval(30, TimeUnit.SECONDS)
                    }.build()
            }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * With a non-empty adId and isSwipe false, max-stale is Int.MAX_VALUE = 2,147,483,647 seconds,
     * so a stored response is accepted however old. With isSwipe true, requests follow normal
     * freshness rules against the same cache.
     */
    fun getApiInterfaceNativeOffline(
        adId: String = "",
        isSwipe: Boolean = false
    ): ApiInterface {
        val cacheDir = File(EcoAds.cacheDir, adId)
        val okHttpClient =
            if (adId.isNotEmpty()) {
                OkHttpClient.Builder()
                    .apply {
                        cache(cacheFor(cacheDir))
                        addInterceptor { chain: Interceptor.Chain ->
                            var request = chain.request()
                            if (!isSwipe) {
                                val maxStale = Int.MAX_VALUE
                                request = request.newBuilder()
                                    .header("Cache-Control", "public, max-stale=$maxStale")
                                    .build()
                            }
                            chain.proceed(request)
                        }
                        connectTimeout(10, TimeUnit.SECONDS)
                    }.build()
            } else {
                OkHttpClient.Builder()
                    .apply {
                        this.connectTimeout(30, TimeUnit.SECONDS)
                        this.pingInterval(30, TimeUnit.SECONDS)
                    }.build()
            }

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .build()
            .create(ApiInterface::class.java)
    }

    /**
     * Uses a default OkHttpClient with no cache and no interceptor.
     */
    fun getApiInterfaceOfflineAds(): ApiInterface {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(OkHttpClient())
            .build()
            .create(ApiInterface::class.java)
    }
}
