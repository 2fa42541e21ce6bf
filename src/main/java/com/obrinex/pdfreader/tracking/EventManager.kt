/*
 * Builds named UI-tracking events. Each function pairs one fixed name string with a new Bundle,
 * wraps them in the imported Event type and returns it; nothing is sent or stored here, so the
 * caller decides what happens to the result. Names follow a Screen_Element_Action pattern such as
 * ReadPDFSCR_ButtonBack_Clicked, and most bundles stay empty. A few functions turn an Int, Long or
 * String argument into string-valued Bundle entries, and three choose the name or key from a
 * Boolean or a count. The object holds no state, so its functions can be called in any order and
 * any number of times.
 */
package com.obrinex.pdfreader.tracking

import android.os.Bundle
import com.zendaria.tracker.analystic.Event

object EventManager {

    /**
     * The function name starts with show, but the string uses the MainSCR prefix. Only the string,
     * not the function name, travels inside the returned Event.
     */
    fun showMainAskPermission(): Event {
        val name = "MainSCR_AskPermission_Show"
        // The Bundle is created inside the call, so no two calls share one Bundle instance and
        // every Event built here gets its own parameter container.
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * No parameters are added. The empty Bundle is passed because every Event built in this object
     * is given both a name and a Bundle.
     */
    fun splashShow(): Event {
        val name = "SplashSCR_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }


    /**
     * The function names shorten the screen to manasub, while the strings spell out ManageSubSCR.
     * Searching for a reported name means searching for the string form.
     */
    fun manasubContactUs(): Event {
        val name = "ManageSubSCR_ContactUs_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun manasubShow(): Event {
        val name = "ManageSubSCR_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * A long press on a page still gets the _Clicked suffix, so the suffix marks a user action
     * rather than a tap specifically.
     */
    fun onPdfViewLongPress(): Event {
        val name = "ReadPDFSCR_LongPressOnPage_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    @JvmStatic
    fun readPdfScrollDownClick(): Event {
        val name = "ReadPDFSCR_ScrollDown_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    @JvmStatic
    fun readPdfMoveClick(): Event {
        val name = "ReadPDFSCR_ButtonMove_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The AllFilesSCR_Select_ names from here through allFileSelectUnTickBox cover the
     * multi-select mode of the all-files screen. They are separate from the AllFilesSCR_SortOpt_
     * names further down.
     */
    fun allFileSelectBack(): Event {
        val name = "AllFilesSCR_Select_ButtonBack_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The ButtonDelSelectAll segment differs from the ButtonSelectAll segment of the next function
     * only by its Del prefix, so swapping the two calls would silently swap the reported names.
     */
    fun allFileSelectBtnDelAll(): Event {
        val name = "AllFilesSCR_Select_ButtonDelSelectAll_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun allFileSelectBtnSelectAll(): Event {
        val name = "AllFilesSCR_Select_ButtonSelectAll_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun allFileSelectDelete(): Event {
        val name = "AllFilesSCR_Select_ButtonDelete_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }
    fun allFileSelectShare(): Event {
        val name = "AllFilesSCR_Select_ButtonShare_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }
    fun allFileSelectShow(): Event {
        val name = "AllFilesSCR_Select_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Ticking and unticking a box produce two separate names rather than one name with a state
     * parameter. The caller must pick the function that matches the box's new state.
     */
    fun allFileSelectTickBox(): Event {
        val name = "AllFilesSCR_Select_Box_Ticked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun allFileSelectUnTickBox(): Event {
        val name = "AllFilesSCR_Select_Box_UnTicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The all-files sort options here offer only AtoZ and ZtoA. The favorites sort further down
     * also has a Date option.
     */
    fun allFileSortAtoZClick(): Event {
        val name = "AllFilesSCR_SortOpt_ButtonAtoZ_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * OutDilg is the element segment for a touch outside the sort dialog. The same segment is
     * reused for the MoreOtp, Rename and GoToPage dialogs.
     */
    fun allFileSortOutDilg(): Event {
        val name = "AllFilesSCR_SortOpt_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun allFileSortShow(): Event {
        val name = "AllFilesSCR_SortOpt_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }
    fun allFileSortZtoAClick(): Event {
        val name = "AllFilesSCR_SortOpt_ButtonZtoA_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The state is carried only in the name, and both branches pass an empty Bundle. For example,
     * changeDarkMode(true) yields SettingSCR_ButtonDarkMode_TurnOn and changeDarkMode(false)
     * yields SettingSCR_ButtonDarkMode_TurnOff.
     */
    fun changeDarkMode(mode: Boolean): Event {
        return if (mode) {
            Event("SettingSCR_ButtonDarkMode_TurnOn", Bundle())
        } else {
            Event("SettingSCR_ButtonDarkMode_TurnOff", Bundle())
        }
    }

    /**
     * The DialogPassword_ names have no screen prefix, so the same strings are produced whichever
     * screen opens the password dialog.
     */
    fun dialogPasswordError(): Event {
        val name = "DialogPassword_Error_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogPasswordOk(): Event {
        val name = "DialogPassword_OK_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogPasswordShow(): Event {
        val name = "DialogPassword_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * CacheFail and CacheSuccess end without the _Show or _Clicked suffix that most other names
     * here carry.
     */
    fun dialogPermissionCacheFail(): Event {
        val name = "DialogPermission_CacheFail"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogPermissionCacheSuccess(): Event {
        val name = "DialogPermission_CacheSuccess"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The DialogRemovePassword_ group mirrors the DialogSetPassword_ group below, with Show,
     * Cancel, Error and action names. The action is Remove here and Done there.
     */
    fun dialogRemovePasswordCancel(): Event {
        val name = "DialogRemovePassword_Cancel_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogRemovePasswordError(): Event {
        val name = "DialogRemovePassword_Error_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogRemovePasswordRemove(): Event {
        val name = "DialogRemovePassword_Remove_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogRemovePasswordShow(): Event {
        val name = "DialogRemovePassword_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The function names write Setpassword, while the strings write SetPassword with a capital P.
     */
    fun dialogSetpasswordCancel(): Event {
        val name = "DialogSetPassword_Cancel_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogSetpasswordDone(): Event {
        val name = "DialogSetPassword_Done_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * NotMatch sits between Error and Show in the name. It is the only set-password error name in
     * this object.
     */
    fun dialogSetpasswordNotMatch(): Event {
        val name = "DialogSetPassword_Error_NotMatch_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun dialogSetpasswordShow(): Event {
        val name = "DialogSetPassword_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The FavoritesSCR_Select_ names repeat the all-files selection set but add ButtonRemove.
     * Favorites selection has a remove button where all-files selection has a delete button.
     */
    fun favoriteSelectBtnBackClick(): Event {
        val name = "FavoritesSCR_Select_ButtonBack_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectBtnDelAllClick(): Event {
        val name = "FavoritesSCR_Select_ButtonDelSelectAll_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectBtnRemoveClick(): Event {
        val name = "FavoritesSCR_Select_ButtonRemove_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectBtnSelecteAllClick(): Event {
        val name = "FavoritesSCR_Select_ButtonSelectAll_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectBtnShareClick(): Event {
        val name = "FavoritesSCR_Select_ButtonShare_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Although the function name ends in Click, the emitted name ends in Box_Ticked, matching the
     * all-files tick event's wording.
     */
    fun favoriteSelectBtnTickedClick(): Event {
        val name = "FavoritesSCR_Select_Box_Ticked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectBtnUnTickedClick(): Event {
        val name = "FavoritesSCR_Select_Box_UnTicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The button names use FavoritesSCR_RemoveDilg_ with no Select segment, while the matching
     * show event below uses FavoritesSCR_Select_RemoveDilg_Show.
     */
    fun favoriteSelectRemoveDilBtnNoClick(): Event {
        val name = "FavoritesSCR_RemoveDilg_ButtonNo_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectRemoveDilBtnYesClick(): Event {
        val name = "FavoritesSCR_RemoveDilg_ButtonYes_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSelectRemoveDilgShow(): Event {
        val name = "FavoritesSCR_Select_RemoveDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The function name mentions Select, but the emitted name is the screen-level
     * FavoritesSCR_Show with no Select segment.
     */
    fun favoriteSelectShow(): Event {
        val name = "FavoritesSCR_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSortAtoZClick(): Event {
        val name = "FavoritesSCR_SortOpt_ButtonAtoZ_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Date is the one sort option present for favorites and absent from the all-files sort
     * functions.
     */
    fun favoriteSortDateClick(): Event {
        val name = "FavoritesSCR_SortOpt_ButtonDate_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSortOptShow(): Event {
        val name = "FavoritesSCR_SortOpt_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSortOutDilgClick(): Event {
        val name = "FavoritesSCR_SortOpt_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun favoriteSortZtoAClick(): Event {
        val name = "FavoritesSCR_SortOpt_ButtonZtoA_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The theme state is again encoded only in the name. For example, firstDarkMode(true) yields
     * AppTheme_DarkMode and firstDarkMode(false) yields AppTheme_LightMode, both with empty
     * bundles. Unlike every other name here, these have no SCR screen prefix.
     */
    fun firstDarkMode(mode: Boolean): Event {
        return if (mode) {
            Event("AppTheme_DarkMode", Bundle())
        } else {
            Event("AppTheme_LightMode", Bundle())
        }
    }

    fun galleryReorderClicked(): Event {
        val name = "GallerySCR_Reorder_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Album Down and Up are separate names, so the direction is never passed as a Bundle value.
     */
    fun galleryScrAlbumDownClicked(): Event {
        val name = "GallerySCR_Album_Down_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun galleryScrAlbumSelected(): Event {
        val name = "GallerySCR_Album_Selected"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun galleryScrAlbumUpClicked(): Event {
        val name = "GallerySCR_Album_Up_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun galleryScrConvertClicked(): Event {
        val name = "GallerySCR_Convert_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun galleryScrPhotoDeleteClicked(): Event {
        val name = "GallerySCR_Photo_Delete_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The parameter name sizeForEver is used only to build the Photo_Selected value.
     */
    fun galleryScrPhotoSelected(sizeForEver: Int): Event {
        val name = "GallerySCR_Photo_Selected"
        val bundle = Bundle()
        // The count is stored as a String: sizeForEver 3 becomes "3" and -1 becomes "-1".
        // Bundle.getInt on this key returns its default value because the stored type is String,
        // so a reader must use getString.
        bundle.putString("Photo_Selected", sizeForEver.toString())
        return Event(name, bundle)
    }

    fun galleryScrShow(): Event {
        val name = "GallerySCR_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainAllFileBtnSelect(): Event {
        val name = "MainSCR_AllFiles_ButtonSelect_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainAllFileBtnSort(): Event {
        val name = "MainSCR_AllFiles_ButtonSort_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The value goes under the key "Clicked", not under the event name. For example, sizeOpenAgain
     * 12 gives MainSCR_AllFiles_File_OpenAgain_Clicked with Clicked = "12".
     */
    fun mainAllFileOpenAgain(sizeOpenAgain: Int): Event {
        val name = "MainSCR_AllFiles_File_OpenAgain_Clicked"
        val bundle = Bundle()
        bundle.putString("Clicked", sizeOpenAgain.toString())
        return Event(name, bundle)
    }

    /**
     * The function name mentions AllFile, but the emitted name is MainSCR_ButtonSearch_Clicked,
     * which has no AllFiles segment.
     */
    fun mainAllFileSearch(): Event {
        val name = "MainSCR_ButtonSearch_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainAllFileShow(): Event {
        val name = "MainSCR_AllFiles_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * MainSCR_AllFiles_Clicked names the all-files section of the main screen.
     * MainSCR_AllFiles_File_Clicked, two functions below, names a single file in it.
     */
    fun mainAllFilesClick(): Event {
        val name = "MainSCR_AllFiles_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainAllFilesFileClick(): Event {
        val name = "MainSCR_AllFiles_File_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainBtnAddFavClick(): Event {
        val name = "MainSCR_ButtonAddFav_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainBtnMore(): Event {
        val name = "MainSCR_ButtonMore_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainButtonSetting(): Event {
        val name = "MainSCR_ButtonSetting_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The function name speaks of CongratIap, while the string uses WelcomePremium. The Show and
     * Start_Clicked pair belong to the same premium welcome view.
     */
    fun mainCongratIapShow(): Event {
        val name = "MainSCR_WelcomePremium_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainCongratIapStartNow(): Event {
        val name = "MainSCR_WelcomePremium_Start_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * GetApp and More are the two CrossDocument actions. Their Show event comes from
     * mainShowCrossDialog near the end of the MainSCR group.
     */
    fun mainCrossGetTheApp(): Event {
        val name = "MainSCR_CrossDocument_GetApp_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainCrossMoreClick(): Event {
        val name = "MainSCR_CrossDocument_More_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainDeleteDilogShow(): Event {
        val name = "MainSCR_DeleteDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainDeleteNoClick(): Event {
        val name = "MainSCR_DeleteDilg_ButtonNo_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainDeleteYesClick(): Event {
        val name = "MainSCR_DeleteDilg_ButtonYes_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Main-screen names use both a MainSCR_Fav_ prefix and a MainSCR_Favorites_ prefix. These are
     * distinct strings, so events from the two prefixes do not merge under one name.
     */
    fun mainFavClick(): Event {
        val name = "MainSCR_Fav_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainFavFileOpenAgain(): Event {
        val name = "MainSCR_Fav_File_OpenAgain_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainFavoriteBtnSelectClick(): Event {
        val name = "MainSCR_Favorites_ButtonSelect_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainFavoriteBtnSortClick(): Event {
        val name = "MainSCR_Favorites_ButtonSort_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainFavoriteEmptyShow(): Event {
        val name = "MainSCR_Favorites_Empty_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainFavoriteFileClick(): Event {
        val name = "MainSCR_Favorites_File_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainFavoriteShow(): Event {
        val name = "MainSCR_Favorites_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The MoreOtp names cover the per-file options menu on the main screen. AddFav and DelFav are
     * two separate names rather than a toggle value.
     */
    fun mainMoreOtpBtnAddFav(): Event {
        val name = "MainSCR_MoreOtp_ButtonAddFav_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainMoreOtpBtnDelFav(): Event {
        val name = "MainSCR_MoreOtp_ButtonDelFav_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainMoreOtpBtnDelete(): Event {
        val name = "MainSCR_MoreOtp_ButtonDelete_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainMoreOtpBtnRename(): Event {
        val name = "MainSCR_MoreOtp_ButtonRename_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainMoreOtpBtnShare(): Event {
        val name = "MainSCR_MoreOtp_ButtonShare_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainMoreOtpOutDilg(): Event {
        val name = "MainSCR_MoreOtp_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainMoreOtpShow(): Event {
        val name = "MainSCR_MoreOtp_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainNoPermissionShow(): Event {
        val name = "MainSCR_NoPermission_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The event name is reused as the Bundle key, and the extension is stored exactly as passed,
     * so "PDF" and "pdf" arrive as different values. The parameter is non-null, so a Java caller
     * passing null gets a NullPointerException from Kotlin's parameter check before any Bundle is
     * created.
     */
    fun mainOtherFileClick(extension: String): Event {
        val name = "MainSCR_OtherDocs_Clicked"
        val bundle = Bundle()
        bundle.putString("MainSCR_OtherDocs_Clicked", extension)
        return Event(name, bundle)
    }

    /**
     * The PDF count is sent as text under number_file_pdf. For example, sizePdf 0 gives "0" and
     * 250 gives "250", and getInt on this key returns its default value just as it does for
     * Photo_Selected.
     */
    fun mainQueryFilePdf(sizePdf: Int): Event {
        val name = "MainSCR_PDFNumber"
        val bundle = Bundle()
        bundle.putString("number_file_pdf", sizePdf.toString())
        return Event(name, bundle)
    }

    /**
     * Despite the main prefix in the function name, this emits a RecentSCR_Select_ name, grouping
     * it with the recent-selection events further down.
     */
    fun mainRecentBtnDelSelectAllClick(): Event {
        val name = "RecentSCR_Select_ButtonDelSelectAll_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRecentClick(): Event {
        val name = "MainSCR_Recent_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRecentEmpty(): Event {
        val name = "MainSCR_Recent_Empty_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRecentFileClick(): Event {
        val name = "MainSCR_Recent_File_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRecentFileOpenAgain(): Event {
        val name = "MainSCR_Recent_File_OpenAgain_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRecentSelectClick(): Event {
        val name = "MainSCR_Recent_ButtonSelect_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRecentShow(): Event {
        val name = "MainSCR_Recent_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRemoveFavClick(): Event {
        val name = "MainSCR_ButtonRemoveFav_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The function name mentions OutDilg, but the emitted name is
     * MainSCR_MoreOtp_RemovePassword_Clicked, a menu-item click. mainSetpasswordOtpOutDilg below
     * does the same for SetPassword.
     */
    fun mainRemovePasswordOtpOutDilg(): Event {
        val name = "MainSCR_MoreOtp_RemovePassword_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRenameBtnCancelDilg(): Event {
        val name = "MainSCR_RenameDilg_ButtonCancel_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRenameBtnSaveDilg(): Event {
        val name = "MainSCR_RenameDilg_ButtonSave_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRenameDilgShow(): Event {
        val name = "MainSCR_RenameDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRenameOutDilgClick(): Event {
        val name = "MainSCR_RenameDilg_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainRenameTextFieldClick(): Event {
        val name = "MainSCR_RenameDilg_TextField_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Scanning_Show and the ScrollToScanning click below both use the Scanning element.
     */
    fun mainScanShow(): Event {
        val name = "MainSCR_Scanning_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainScrollDownClick(): Event {
        val name = "MainSCR_ScrollDown_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainScrollToScanClick(): Event {
        val name = "MainSCR_ScrollToScanning_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainScrollUpClick(): Event {
        val name = "MainSCR_ScrollUp_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainSetpasswordOtpOutDilg(): Event {
        val name = "MainSCR_MoreOtp_SetPassword_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun mainShowCrossDialog(): Event {
        val name = "MainSCR_CrossDocument_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Only appCount 2, 3 and 4 add an entry. For example, openAppNth(3, 120) gives Open_App_Nth
     * with third_open = "120", while openAppNth(1, 120) or openAppNth(5, 120) gives Open_App_Nth
     * with an empty Bundle, so those counts cannot be told apart from the Event.
     */
    fun openAppNth(appCount: Long, sizeOpenApp: Long): Event {
        val name = "Open_App_Nth"
        val bundle = Bundle()
        // These are three independent if checks. appCount can equal at most one of 2, 3 and 4, so
        // at most one key is ever written, and the comparisons use Long literals to match the
        // parameter type.
        if (appCount == 2L) {
            bundle.putString("second_open", sizeOpenApp.toString())
        }
        if (appCount == 3L) {
            bundle.putString("third_open", sizeOpenApp.toString())
        }
        if (appCount == 4L) {
            // The key is spelled forth_open. Any reader of this Bundle must use that exact string.
            bundle.putString("forth_open", sizeOpenApp.toString())
        }

        return Event(name, bundle)
    }

    /**
     * Granted and not granted produce two fixed names, Permission_Accessed_Yes and
     * Permission_Accessed_No, with no screen prefix and no Bundle values.
     */
    fun permissionIsAccess(): Event {
        val name = "Permission_Accessed_Yes"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun permissionIsNotGranted(): Event {
        val name = "Permission_Accessed_No"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfBackClick(): Event {
        val name = "ReadPDFSCR_ButtonBack_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfBtnDeleteClick(): Event {
        val name = "ReadPDFSCR_ButtonDelete_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfBtnGotoPageClick(): Event {
        val name = "ReadPDFSCR_ButtonGoToPage_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Night mode on ReadPDFSCR uses one function per direction, unlike changeDarkMode, which picks
     * between its two names from a Boolean argument.
     */
    fun readPdfBtnNightModeOffClick(): Event {
        val name = "ReadPDFSCR_ButtonNightModeOff_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfBtnNightModeOnClick(): Event {
        val name = "ReadPDFSCR_ButtonNightModeOn_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The GoToPageDilg names cover the go-to-page dialog's Show, OK, Cancel, TextField and OutDilg
     * events. They are spread through this group in alphabetical order of function name.
     */
    fun readPdfBtnOKDilgClick(): Event {
        val name = "ReadPDFSCR_GoToPageDilg_ButtonOK_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfBtnRenameClick(): Event {
        val name = "ReadPDFSCR_ButtonRename_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfCancelDilgClick(): Event {
        val name = "ReadPDFSCR_GoToPageDilg_ButtonCancel_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * CreatePDF_Success is the only outcome event with a Success suffix on the reading screen.
     */
    fun readPdfCreatePDFSuccess(): Event {
        val name = "ReadPDFSCR_CreatePDF_Success"
        val bundle = Bundle()
        return Event(name, bundle)
    }


    fun readPdfDilgDeleteShow(): Event {
        val name = "ReadPDFSCR_DeleteDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfDilgNoClick(): Event {
        val name = "ReadPDFSCR_DeleteDilg_ButtonNo_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfDilgRenameCancelClick(): Event {
        val name = "ReadPDFSCR_RenameDilg_ButtonCancel_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfDilgRenameSaveClick(): Event {
        val name = "ReadPDFSCR_RenameDilg_ButtonSave_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfDilgRenameShow(): Event {
        val name = "ReadPDFSCR_RenameDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfDilgYesClick(): Event {
        val name = "ReadPDFSCR_DeleteDilg_ButtonYes_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * This name ends in Showed, not Show, so matching it on the _Show suffix would miss it.
     */
    fun readPdfFullScreenShowed(): Event {
        val name = "ReadPDFSCR_FullScreen_Showed"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfGotoPageDilgShow(): Event {
        val name = "ReadPDFSCR_GoToPageDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * InApp_Show and OutApp_Show are two distinct reading-screen display names. The choice between
     * them is left to the caller.
     */
    fun readPdfInAppShow(): Event {
        val name = "ReadPDFSCR_InApp_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfInputTextClick(): Event {
        val name = "ReadPDFSCR_GoToPageDilg_TextField_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfMoreClick(): Event {
        val name = "ReadPDFSCR_ButtonMore_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Although the function name ends in Click, the emitted name is ReadPDFSCR_MoreOtp_Show, a
     * display event. The click itself is readPdfMoreClick just above.
     */
    fun readPdfMoreOtpClick(): Event {
        val name = "ReadPDFSCR_MoreOtp_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfOutAppShow(): Event {
        val name = "ReadPDFSCR_OutApp_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfOutDilgClick(): Event {
        val name = "ReadPDFSCR_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfOutDilgGotoPageClick(): Event {
        val name = "ReadPDFSCR_GoToPageDilg_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfOutDilgRenameClick(): Event {
        val name = "ReadPDFSCR_RenameDilg_OutDilg_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfRenameTextFiledClick(): Event {
        val name = "ReadPDFSCR_RenameDilg_TextField_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfShareClick(): Event {
        val name = "ReadPDFSCR_ButtonShare_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Left and right swipes get separate names, and like the scroll events they carry no page
     * number or other Bundle value.
     */
    fun readPdfSwipeLeft(): Event {
        val name = "ReadPDFSCR_SwipeLeft_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfSwipeRight(): Event {
        val name = "ReadPDFSCR_SwipeRight_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun readPdfZoomClick(): Event {
        val name = "ReadPDFSCR_Zoom_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The RecentSCR_RemoveDilg_ button names have no Select segment, while their show event from
     * recentSelectRemoveDilgShowk uses RecentSCR_Select_RemoveDilg_Show.
     */
    fun recentRemoveDilgBtnNoClick(): Event {
        val name = "RecentSCR_RemoveDilg_ButtonNo_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentRemoveDilgBtnYesClick(): Event {
        val name = "RecentSCR_RemoveDilg_ButtonYes_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectBoxTickedClick(): Event {
        val name = "RecentSCR_Select_Box_Ticked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectBoxUnTickedClick(): Event {
        val name = "RecentSCR_Select_Box_UnTicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectBtnBackClick(): Event {
        val name = "RecentSCR_Select_ButtonBack_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectBtnRemoveClick(): Event {
        val name = "RecentSCR_Select_ButtonRemove_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectBtnSelectAllClick(): Event {
        val name = "RecentSCR_Select_ButtonSelectAll_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectBtnShareClick(): Event {
        val name = "RecentSCR_Select_ButtonShare_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectRemoveDilgShowk(): Event {
        val name = "RecentSCR_Select_RemoveDilg_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun recentSelectShow(): Event {
        val name = "RecentSCR_Select_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The SearchSCR_ names cover the search screen's back button, clear button, results, keyboard,
     * display and text field.
     */
    fun searchBtnBack(): Event {
        val name = "SearchSCR_ButtonBack_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun searchBtnXClick(): Event {
        val name = "SearchSCR_ButtonX_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun searchFileClick(): Event {
        val name = "SearchSCR_File_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * The emitted name says KeyboardOn_Clicked. The function name's wording does not change the
     * string.
     */
    fun searchKeyBroadClick(): Event {
        val name = "SearchSCR_KeyboardOn_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun searchShow(): Event {
        val name = "SearchSCR_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun searchTextClick(): Event {
        val name = "SearchSCR_TextField_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * Each settings button has its own fixed name, and none of the SettingSCR_ functions adds a
     * Bundle value.
     */
    fun settingBtnFaceBookClick(): Event {
        val name = "SettingSCR_ButtonFacebook_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingBtnFeedbackClick(): Event {
        val name = "SettingSCR_ButtonFeedback_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * BuyIAP drops the Button prefix used by most other settings names.
     */
    fun settingBtnIapClick(): Event {
        val name = "SettingSCR_BuyIAP_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingBtnInviteClick(): Event {
        val name = "SettingSCR_ButtonInvite_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingBtnLanguageClick(): Event {
        val name = "SettingSCR_ButtonLanguage_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingBtnPolicyClick(): Event {
        val name = "SettingSCR_ButtonPolicy_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingBtnRateClick(): Event {
        val name = "SettingSCR_ButtonRate_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingManagerSub(): Event {
        val name = "SettingSCR_ManageSub_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    fun settingMoreAppClick(): Event {
        val name = "SettingSCR_ButtonMoreApps_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * This builds the Event in one expression, without the name and bundle locals. The result has
     * the same name-plus-empty-Bundle shape as the functions that use locals.
     */
    fun feedBackShow(): Event {
        return Event("FeedbackSCR_Show", Bundle())
    }

    fun feedBackSend(): Event {
        return Event("FeedbackSCR_Send_Clicked", Bundle())
    }

    fun settingShow(): Event {
        val name = "SettingSCR_Show"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    @JvmStatic
    fun mainScrFloatingButtonClicked(): Event {
        val name = "MainSCR_CreatePDF_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }

    /**
     * This pairs with the function above, adding a Close segment to the same CreatePDF element.
     */
    @JvmStatic
    fun mainScrFloatingButtonCloseClicked(): Event {
        val name = "MainSCR_CreatePDF_Close_Clicked"
        val bundle = Bundle()
        return Event(name, bundle)
    }
}
