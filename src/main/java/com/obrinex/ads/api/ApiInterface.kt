/*
 * Declares the ad server's HTTP endpoints for Retrofit. Each suspend method maps to a GET or POST,
 * sending the auth token as the Authorization header and ad settings as query parameters. It
 * returns the raw Response so callers can check the status before reading the Gson-parsed body.
 * Several methods share one path and differ only in the query they send and the type the body is
 * parsed into.
 */
package com.obrinex.ads.api

import com.obrinex.ads.model.response.App
import com.obrinex.ads.model.response.AppAds
import com.obrinex.ads.model.response.FloatAdResponse
import com.obrinex.ads.model.response.GetListAppLiteResponse
import com.obrinex.ads.model.response.GetMoreAppResponse
import com.obrinex.ads.model.response.LoginResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {

    /**
     * The caller builds the JsonObject body. The leading slash makes the path resolve from the
     * host root of the base URL, while the html, float and more-apps paths have no leading slash
     * and resolve relative to the base URL's own path.
     */
    @POST("/api/v1/login")
    suspend fun login(
        @Body body: JsonObject,
    ): Response<LoginResponse>

    @GET("/api/v1/ad/native")
    suspend fun getNativeAds(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String,
        @Query("assets") assets: String,
        @Query("info") info: String,
    ): Response<App>

    /**
     * Same native path as getNativeAds, but the body is parsed as a list. maxItems is sent as 10
     * when the caller omits it.
     */
    @GET("/api/v1/ad/native")
    suspend fun getListAppLiteAds(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String,
        @Query("assets") assets: String,
        @Query("info") info: String,
        @Query("maxItems") maxItems: Int = 10,
    ): Response<GetListAppLiteResponse>

    /**
     * Sends only adUnitId, with no assets or info query.
     */
    @GET("/api/v1/ad/native")
    suspend fun getNativeDefaultAds(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String
    ): Response<App>

    @GET("api/v1/ad/html")
    suspend fun getListAppAds(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String,
        @Query("backgroundColor") backgroundColor: String,
        @Query("ctaBackgroundColor") ctaBackgroundColor: String,
        @Query("ctaTextColor") ctaTextColor: String,
        @Query("headlineTextColor") headlineTextColor: String,
        @Query("descriptionTextColor") descriptionTextColor: String,
        @Query("maxItems") maxItems: Int = 10,
    ): Response<AppAds>

    @GET("api/v1/ad/html")
    suspend fun getHtmlAds(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String,
    ): Response<AppAds>

    @GET("api/v1/ad/html")
    suspend fun getHtmlAdsWithMaxItem(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String,
        @Query("maxItems") maxItems: Int,
    ): Response<AppAds>

    /**
     * Float ads also use the native path; floatType is sent as icon unless the caller passes
     * another value.
     */
    @GET("api/v1/ad/native")
    suspend fun getFloatAds(
        @Header("Authorization") token: String,
        @Query("adUnitId") adUnitId: String,
        @Query("floatType") floatType: String = "icon"
    ): Response<FloatAdResponse>

    /**
     * One page of the more-apps list; data is the Base64 JSON naming the app, the ad unit and the
     * SDK version.
     */
    @GET("api/v1/ad/more-apps")
    suspend fun getMoreApps(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("data") data: String,
    ): Response<GetMoreAppResponse>
}
