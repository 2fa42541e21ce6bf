/*
 * Utilities for the ads module: a WebView availability probe, and a login call that derives an app
 * token and stores the returned access token. Also here are a plain file writer and a formatter
 * for download counts.
 */
@file:JvmName("AdsUtilKt")

package com.obrinex.ads.utils

import android.content.Context
import android.webkit.WebView
import com.obrinex.ads.EcoAds
import com.obrinex.ads.api.ApiManager
import com.obrinex.ads.model.response.LoginResponse
import com.obrinex.ads.security.SHA
import com.google.gson.JsonObject
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable while constructing a WebView means false. The probe instance is destroyed right
 * away.
 */
fun isSupportWebView(context: Context): Boolean {
    return try {
        WebView(context).destroy()
        true
    } catch (e: Throwable) {
        false
    }
}

@JvmName("isSupportWebViewOf")
fun Context.isSupportWebView(): Boolean = isSupportWebView(this)

suspend fun login(callback: suspend (LoginResponse?) -> Unit) {
    val response: LoginResponse? = try {
        // One fixed test package gets a constant token. Every other package sends the SHA-256 hex
        // of its SHA-1 signing fingerprint, salted with the package name.
        val token = if (EcoAds.packageName == "com.ecoads") {
            "com.obrinex.cross.testing"
        } else SHA.encode256(
            SHA.getSha1Fingerprint(
                EcoAds.packageManager,
                EcoAds.packageName
            ), EcoAds.packageName
        )
        val param = JsonObject()
        param.addProperty("googleAppTokenSha", token)
        if (EcoAds.isDebugging) {
            param.addProperty("debug", true)
        }
        val api = ApiManager.getApiInterface(false)
        val result = api.login(param)
        // Only HTTP 200 counts. A 200 with an empty body returns null without saving a token.
        if (result.code() == 200) {
            val loginResponse = result.body()
            if (loginResponse != null) {
                EcoAds.saveAccessToken(loginResponse.accessToken)
            }
            loginResponse
        } else {
            null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
    callback.invoke(response)
}

@Throws(FileNotFoundException::class)
fun writeToFile(context: Context, data: String, fileName: String) {
    // Writes into the app's private files directory, replacing any existing content. use closes
    // the writer even if write throws.
    val file = File(context.filesDir, fileName)
    file.printWriter().use { out -> out.write(data) }
}

fun convertTotalDownload(value: Long): String {
    // Each range is labelled by the threshold below it: 7 gives "5+", 5 gives "1+" and 1500 gives
    // "1K+". Zero, negatives and values above 500 billion fall through to "0".
    if (value in 1..5) return "1+"
    if (value in 6..10) return "5+"
    if (value in 11..50) return "10+"
    if (value in 51..100) return "50+"
    if (value in 101..500) return "100+"
    if (value in 501..1000) return "500+"
    if (value in 1001..5000) return "1K+"
    if (value in 5001..10000) return "5K+"
    if (value in 10001..50000) return "10K+"
    if (value in 50001..100000) return "50K+"
    if (value in 100001..500000) return "100K+"
    if (value in 500001..1000000) return "500K+"
    if (value in 1000001..5000000) return "1M+"
    if (value in 5000001..10000000) return "5M+"
    if (value in 10000001..50000000) return "10M+"
    if (value in 50000001..100000000) return "50M+"
    if (value in 100000001..500000000) return "100M+"
    if (value in 500000001..1000000000) return "500M+"
    if (value in 1000000001..5000000000) return "1B+"
    if (value in 5000000001..10000000000) return "5B+"
    if (value in 10000000001..50000000000) return "10B+"
    if (value in 50000000001..100000000000) return "50B+"
    if (value in 100000000001..500000000000) return "100B+"
    return "0"
}
