package com.obrinex.ads

const val AD_INFO_URL = "https://policy.vendor.example/inhouse-ads"
/**
 * These are plain string keys. Renaming a value loses anything already stored under the old one.
 */
const val DATA_RES = "data_res"
const val DATA_OFFLINE = "data_offline"
const val ACCESS_TOKEN = "access_token"
const val EXTRA_IS_ONLINE = "EXTRA_IS_ONLINE"
const val BASE_URL = "https://api.vendor.example/"
/**
 * The server actually called: the system property "ecoads.base.url" when set (a local server), else BASE_URL.
 */
val baseUrl: String get() = System.getProperty("ecoads.base.url") ?: BASE_URL
const val HEX_BG_BUTTON_SKIP_OPEN_APP = "HEX_BG_BUTTON_SKIP_OPEN_APP"
const val HEX_BG_TV_SKIP_OPEN_APP = "HEX_BG_TV_SKIP_OPEN_APP"
const val HEX_BG_NAME_APP_SKIP_OPEN_APP = "HEX_BG_NAME_APP_SKIP_OPEN_APP"
