/*
 * Gathers shared keys, request codes, file-extension tables, links and product ids in one
 * singleton so all callers use the same literals. Most members are const and inlined at each use;
 * the plain val and var fields are read at runtime, and any caller may overwrite the vars for the
 * life of the process.
 */
package com.obrinex.pdfreader.utils

object Constants {
    /**
     * Mutable flag shared by every reader of this object; its value is held only in memory and
     * starts as false again in a new process.
     */
    var openFile = false
    /**
     * The activity is named by a string, so renaming or moving that class is not caught by the
     * compiler and this value must be edited to match.
     */
    const val CLASS_NAME_ACT_PDF = "com.obrinex.pdfreader.ui.screen.pdf.PdfActivity"
    /**
     * The request codes 777, 125, 1999 and the later 123 differ from one another, so one result
     * handler can tell their replies apart; keep new codes distinct too.
     */
    const val REQUEST_CODE_UPDATE_APP: Int = 777
    /**
     * Declared var, so code may replace the link at runtime; the new value lasts only for the
     * process.
     */
    var FACEBOOK_URL = "https://www.facebook.com/examplepage"
    const val REQUEST_CODE_MAIN = 125
    const val REQUEST_CODE_PAYWALL = 1999
    const val RESULT_CODE_PURCHASE_SS = 2000
    const val INTENT_TYPE_FROM_NOTIFICATION: String = "INTENT_TYPE_FROM_NOTIFICATION"
    /**
     * Ends with "id=", so a package name is appended to form a full listing link, e.g.
     * PLAY_STORE_LINK + packageName.
     */
    const val PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id="
    /**
     * Each notification type carries its own name as value, so the seven values differ and can be
     * told apart when matched.
     */
    const val TYPE_FROM_NOTIFICATION_1_DAY = "TYPE_FROM_NOTIFICATION_1_DAY"
    const val TYPE_FROM_NOTIFICATION_10_DAY = "TYPE_FROM_NOTIFICATION_10_DAY"
    const val TYPE_FROM_NOTIFICATION_15_DAY = "TYPE_FROM_NOTIFICATION_15_DAY"
    const val TYPE_FROM_NOTIFICATION_20_DAY = "TYPE_FROM_NOTIFICATION_20_DAY"
    const val TYPE_FROM_NOTIFICATION_25_DAY = "TYPE_FROM_NOTIFICATION_25_DAY"
    const val TYPE_FROM_NOTIFICATION_30_MINUTE = "TYPE_FROM_NOTIFICATION_30_MINUTE"
    const val TYPE_FROM_NOTIFICATION_30_DAY = "TYPE_FROM_NOTIFICATION_30_DAY"
    /**
     * A plain val, not const val, so it is read through a getter rather than inlined at compile
     * time, though its value never changes.
     */
    val IS_FROM_PDF_SCREEN: String = "IS_FROM_PDF_SCREEN"
    const val URI = "URI"

    const val LANGUAGE = "language"
    const val TYPE_TEXT_BANNER_IAP = "TYPE_TEXT_BANNER_IAP"
    const val INTENT_SHOW_INTER = "INTENT_SHOW_INTER"
    const val INTENT_SHOW_RATE = "INTENT_SHOW_RATE"
    const val INTENT_CURRENT_PAGE = "INTENT_CURRENT_PAGE"
    const val INTENT_OPEN_OUTSOURCE = "INTENT_OPEN_OUTSOURCE"
    const val INTENT_URI = "INTENT_URI"
    const val INTENT_IS_CREATED_PDF = "INTENT_IS_CREATED_PDF"
    const val INTENT_IS_SHOW_ADS_CONVERT = "INTENT_IS_SHOW_ADS_CONVERT"
    const val FAVORITE= "FAVORITE"
    const val RECENT = "RECENT"
    const val ALL = "ALL"
    const val SEARCH = "SEARCH"
    const val TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH"
    const val TAG_FRAGMENT_SELECT = "TAG_FRAGMENT_SELECT"

    /**
     * One select-all delete key per list tab, matching ALL, FAVORITE and RECENT above.
     */
    const val DELETE_ALL_SELECT_ALL = "DELETE_ALL_SELECT_ALL"
    const val DELETE_FAVORITE_SELECT_ALL = "DELETE_FAVORITE_SELECT_ALL"
    const val DELETE_RECENT_SELECT_ALL = "DELETE_RECENT_SELECT_ALL"
    const val INTENT_FILE = "INTENT_FILE"

    const val EXTENSION_FILE_PDF = ".pdf"
    /**
     * Type ids 1 to 4 for pdf, doc, excel and powerpoint; each is distinct so a single Long tells
     * the file kind.
     */
    const val EXTENSION_TYPE_DOC = 2L
    const val EXTENSION_TYPE_EXCEL = 3L
    const val EXTENSION_TYPE_POWERPOINT = 4L
    const val EXTENSION_TYPE_PDF = 1L

    /**
     * Suffixes include the leading dot, so they suit endsWith checks on file names; val fixes the
     * reference but the array elements stay writable.
     */
    val ARRAY_EXTENSION_FILE_DOC = arrayOf(".doc", ".docx", ".dot", ".dotx", ".dotm")
    val ARRAY_EXTENSION_FILE_EXCEL = arrayOf(".xls", ".xlt", ".xltx", ".xlsm", ".xltm", ".xlsx")
    val ARRAY_EXTENSION_FILE_POWERPOINT =
        arrayOf(".ppt", ".pptx", ".pot", ".pptm", ".potx", ".potm")
    val OPEN_N_TH = "OPEN_N_TH"
    val BEFORE_OPEN_TIME = "BEFORE_OPEN_TIME"

    const val SAVE_COUNT = "SAVE_COUNT"
    const val STATUS_EXIT = "STATUS_EXIT"
    const val IS_FROM_ONBOARDING = "IS_FROM_ONBOARDING"
    const val IS_FROM_SPLASH = "IS_FROM_SPLASH"
    const val IS_FROM_NOTIFY_SPLASH = "IS_FROM_NOTIFY_SPLASH"
    const val SHOULD_SHOW_REQUEST_RATIONALE = 1
    const val CANT_SHOW_REQUEST_RATIONALE = 2
    const val FLEXIBLE = 0
    const val IMMEDIATE = 1
    const val FIRST_TIME_START_APP = "FIRST TIME START APP"
    const val DAY_FREE_TRIAL_FROM_MAIN = "DAY_FREE_TRIAL_FROM_MAIN"
    const val IS_FIRST_OPEN_APP = "IS_FIRST_OPEN_APP"
    const val FROM_SCREEN_TO_PAYWALL = "FROM_SCREEN_TO_PAYWALL"


    const val COUNT_TIME_BACK_FROM_READER = "COUNT_TIME_BACK_FROM_READER"
    const val OPEN_APP_N_TH = "OPEN_APP_N_TH"
    const val PAYWALL_COUNT = "PAYWALL_COUNT"
    const val START_FROM_OUTSIDE = "START_FROM_OUTSIDE"

    const val IS_SHOWED_ONBOARDING = "IS_SHOWED_ONBOARDING"
    const val IS_NEED_SHOW_SET_DEFAULT = "IS_NEED_SHOW_SET_DEFAULT"
    const val IS_OPEN_FROM_SET_DEFAULT = "IS_OPEN_FROM_SET_DEFAULT"
    const val IS_IGNORE_SET_DEFAULT = "IS_IGNORE_SET_DEFAULT"
    const val IS_FROM_ADD_TEXT_BLOCK = "IS_FROM_ADD_TEXT_BLOCK"
    const val IS_IGNORE_APP_OPEN = "IS_IGNORE_APP_OPEN"
    const val IS_ACCEPT_GDPR = "IS_ACCEPT_GDPR"
    const val COUNT_NEXT_SESSION_REQUEST_NOTIFY = "COUNT_NEXT_SESSION_REQUEST_NOTIFY"
    const val IS_SETUP_NOTIFY_DONE = "IS_SETUP_NOTIFY_DONE"
    const val DARK_MODE = "DARK_MODE"
    const val IS_SHOWED_TOOL_TIP_ANNOTATION = "IS_SHOWED_TOOL_TIP_ANNOTATION"
    const val NIGHT_MODE = "NIGHT_MODE"
    const val COUNT_OPEN_PDF = "COUNT_OPEN_PDF"
    const val COUNT_SHOW_DIALOG_PERMISSION = "COUNT_SHOW_DIALOG_PERMISSION"
    const val INTENT_FILE_PATH_ROOT = "INTENT_FILE_PATH_ROOT"
    const val ButtonCross = "ButtonCross"
    const val CrossScanner = "CrossScanner"
    const val TypeShowCross = "TypeShowCross"
    const val ProductId = "ProductId"
    const val ProductIdOffer = "ProductIdOffer"
    const val PositionPaywall = "PositionPaywall"
    const val CoolOfTime = "CoolOfTime"
    const val InterReadFile = "InterReadFile"
    const val InterBackFile = "InterBackFile"
    const val InterBackFileOutsize = "InterBackFileOutsize"
    const val CountShowCollapseBannerReadFile = "CountShowCollapseBannerReadFile"
    const val IS_PURCHASED = "IS_PURCHASED"
    const val KEY_ENABLE_OLD_UI_ONBOARD = "KEY_ENABLE_OLD_UI_ONBOARD"
    const val KEY_ENABLE_ONBOARD_OUTSIDE = "KEY_ENABLE_ONBOARD_OUTSIDE"
    const val DELETE_MAIN = "DELETE_MAIN"
    const val REQUEST_CODE_FEEDBACK = 123
    const val BACK_TO_MAIN_FROM_READER = "BACK_TO_MAIN_FROM_READER"

    const val PASSWORD = "PASSWORD"
    const val DELETE_PDF = "DELETE_PDF"
    const val SORT_BY = "SORT_BY"
    const val SORT_NAME_A_Z = "SORT_NAME_A_Z"
    const val SORT_NAME_Z_A = "SORT_NAME_Z_A"
    const val SORT_DATE = "SORT_DATE"
    const val STATE_PAGE_PDF = "STATE_PAGE_PDF"
    const val JSON_RECENT_FILE = "JSON_RECENT_FILE"
    const val URI_RECENT_FILE = "URI_RECENT_FILE"
    const val EXTERNAL = "external"
    const val PATH_INTERNAL_FILE = "PATH_INTERNAL_FILE"
    const val FILTER_FRAGMENT = "FILTER_FRAGMENT"
    const val SCREEN_MAIN = "SCREEN_MAIN"
    const val SCREEN_PDF = "SCREEN_PDF"
    const val STATUS_SUCCESS = "STATUS_SUCCESS"
    const val STATUS_FAIL = "STATUS_FAIL"
    const val SELECTED = "SELECTED"
    const val NEED_PASSWORD = "NEED_PASSWORD"

    const val SHOW_DIALOG_STORAGE = "SHOW_DIALOG_STORAGE"

    const val TIME_LIMIT_SHOW_INTER = "TIME_LIMIT_SHOW_INTER"
    const val LAST_TIME_SHOW_INTER = "LAST_TIME_SHOW_INTER"
    const val IS_SHOWN_RATE = "IS_SHOWN_RATE"
    const val CONTINUOUS_PAGE = "CONTINUOUS_PAGE"
    const val PAGE_BY_PAGE = "PAGE_BY_PAGE"

    const val PDF = "pdf"

    const val LIFE_TIME = "lifetime_premium"
    /**
     * Starts and ends with a slash so it joins a base directory and a file name, e.g. dir +
     * CACHE_PDF + name gives dir/cachePDF/name.
     */
    val CACHE_PDF = "/cachePDF/"
    const val LIST_ID_SUB_All = "LIST_ID_SUB_All"
    const val LIST_ID_LIFE_TIME_ALL = "LIST_ID_LIFE_TIME_ALL"

    const val PREF_DATE_INSTALL_APP = "PREF_DATE_INSTALL_APP"
    /**
     * Selection fragments with one ? placeholder each; for two mime types, one copy of the OR form
     * then the plain form gives "mime_type = ? OR mime_type = ? ", with one selection argument per
     * ?.
     */
    const val MEDIA_STORE_MIME_TYPE = "mime_type = ? "
    const val MEDIA_STORE_MIME_TYPE_OR = "mime_type = ? OR "
    /**
     * A var holding 18 bare extensions without dots, covering the doc, powerpoint, excel and pdf
     * groups; the whole array can be swapped at runtime.
     */
    var ARRAY_MIME_TYPE_EXTENSION2 = arrayOf("doc", "docx", "dot", "dotx", "dotm", "ppt", "pptx", "pot", "pptm",
        "potx", "potm", "xls", "xlsx", "xlt", "xltx", "xlsm", "xltm", "pdf",)
    const val PREF_IS_CHANGE_TYPE_LIST_MAIN = "PREF_IS_CHANGE_TYPE_LIST_MAIN"
    const val PREF_IS_TYPE_LIST_MAIN = "PREF_IS_TYPE_LIST_MAIN"

    const val LIST_FILE_FRAGMENT = "LIST_FILE_FRAGMENT"
    const val TITLE_FRAGMENT = "TITLE_FRAGMENT"

    const val MAIL = "support@mail.example"

    //Facebook fan page id
    const val ID_FANPAGE =  211697703101260L

    /**
     * Wraps the single address in an array, the shape Intent.EXTRA_EMAIL takes.
     */
    val MAIL_LIST = arrayOf(MAIL)
    const val MAIL_TYPE = "text/email"
    const val TEXT_TYPE = "text/plain"
    const val URL_SUB = "https://play.google.com/store/account/subscriptions"
    const val POLICY_LINK = "https://policy.example/privacy-policy"
    const val TERM_LINK = "https://policy.example/terms-conditions"



    /**
     * Both links and PACKAGE_CROSS repeat the same package name as literals, so changing it means
     * editing all three; the second link only adds a listing parameter.
     */
    const val LINK_STORE_CROSS = "https://play.google.com/store/apps/details?id=com.obrinex.ezscanner.scannertoscanpdf"
    const val LINK_CROSS_SCANNER = "https://play.google.com/store/apps/details?id=com.obrinex.ezscanner.scannertoscanpdf&listing=crosspixpdf"
    const val PACKAGE_CROSS = "com.obrinex.ezscanner.scannertoscanpdf"
    // The cross-promoted document app (placeholder package) that opens Word, Excel and PowerPoint files.
    const val PKG_CROSS_DOCUMENT = "com.obrinex.documentreader"

}
