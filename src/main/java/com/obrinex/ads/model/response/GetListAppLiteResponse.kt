package com.obrinex.ads.model.response

/**
 * The list-app-lite body is a JSON array of apps.
 */
class GetListAppLiteResponse : ArrayList<AppLite>()
