/*
 * Defines a flat set of compile-time string constants, grouped under comment headings whose names
 * also appear as prefixes inside the strings. Nothing here runs: there are no methods, no mutable
 * state and no call order, so the object only supplies fixed names to code that reads them. Every
 * entry is a const val, so the compiler copies the literal into each place it is read, and a
 * changed value reaches callers only when they are rebuilt. Each value equals its identifier
 * character for character except the four Paywall7 entries near the end.
 */
package com.obrinex.pdfreader.tracking

/**
 * Because every member is a const val, reading EventKey.X compiles to the literal string itself,
 * and such reads can also serve as annotation arguments and when branches.
 */
object EventKey {

        // MainScreen
        const val NotificationSchedule = "NotificationSchedule"
        /**
         * The value is the string callers get, so renaming only the identifier leaves the emitted
         * text unchanged; keep both in step so a search for either finds the other.
         */
        const val MainSCR_OtherDocs_Clicked = "MainSCR_OtherDocs_Clicked"
        /**
         * Strings read as prefix, element, then outcome word: MainSCR_CrossDocument_More_Clicked
         * splits into MainSCR / CrossDocument / More / Clicked, and these three keys share the
         * CrossDocument part.
         */
        const val MainSCR_CrossDocument_Show = "MainSCR_CrossDocument_Show"
        const val MainSCR_CrossDocument_More_Clicked = "MainSCR_CrossDocument_More_Clicked"
        const val MainSCR_CrossDocument_GetApp_Clicked = "MainSCR_CrossDocument_GetApp_Clicked"
        /**
         * Here the element carries a Button word, while OtherDocs above does not, so matching on a
         * plain word such as Search must allow for the ButtonSearch form.
         */
        const val MainSCR_ButtonSearch_Clicked = "MainSCR_ButtonSearch_Clicked"
        const val MainSCR_ButtonSetting_Clicked = "MainSCR_ButtonSetting_Clicked"
        /**
         * Unlike its neighbours this key has no outcome word, so splitting on the last underscore
         * yields PDFNumber rather than Clicked or Show.
         */
        const val MainSCR_PDFNumber = "MainSCR_PDFNumber"
        /**
         * The two scroll keys differ only in Up versus Down, so picking the wrong identifier still
         * compiles and simply yields the other string.
         */
        const val MainSCR_ScrollUp_Clicked = "MainSCR_ScrollUp_Clicked"
        const val MainSCR_ScrollDown_Clicked = "MainSCR_ScrollDown_Clicked"
        /**
         * ScrollToScanning_Clicked and Scanning_Show share the Scanning element, one ending in
         * Clicked and one in Show.
         */
        const val MainSCR_ScrollToScanning_Clicked = "MainSCR_ScrollToScanning_Clicked"
        const val MainSCR_Scanning_Show = "MainSCR_Scanning_Show"
        /**
         * RecentFolder has no underscore after Recent, so the prefix MainSCR_Recent_ does not
         * match this key.
         */
        const val MainSCR_RecentFolder_Clicked = "MainSCR_RecentFolder_Clicked"
        const val MainSCR_AllFiles_Clicked = "MainSCR_AllFiles_Clicked"
        const val MainSCR_AskPermission_Show = "MainSCR_AskPermission_Show"

        /**
         * A startsWith check on MainSCR_CreatePDF matches these two keys but none of the Create_
         * keys below, because they continue with an underscore after Create instead of PDF.
         */
        const val MainSCR_CreatePDF_Clicked = "MainSCR_CreatePDF_Clicked"
        const val MainSCR_CreatePDF_Close_Clicked = "MainSCR_CreatePDF_Close_Clicked"

        /**
         * MainSCR_Create_ as a prefix matches exactly three keys: ScanPDF, ConvertImg and
         * ImportPDF.
         */
        const val MainSCR_Create_ScanPDF_Clicked = "MainSCR_Create_ScanPDF_Clicked"

        const val MainSCR_Create_ConvertImg_Clicked = "MainSCR_Create_ConvertImg_Clicked"


        const val MainSCR_Create_ImportPDF_Clicked = "MainSCR_Create_ImportPDF_Clicked"
        /**
         * MainSCR_Recent_ matches six keys: these two, the two Recent_File_ keys,
         * Recent_Empty_Show and Recent_ButtonSelect_Clicked.
         */
        const val MainSCR_Recent_Show = "MainSCR_Recent_Show"
        const val MainSCR_Recent_Clicked = "MainSCR_Recent_Clicked"

        // Sort and select buttons in All Files
        const val MainSCR_AllFiles_ButtonSort_Clicked = "MainSCR_AllFiles_ButtonSort_Clicked"
        const val MainSCR_AllFiles_ButtonSelect_Clicked = "MainSCR_AllFiles_ButtonSelect_Clicked"

        /**
         * The File_Clicked and File_OpenAgain_Clicked pair repeats for AllFiles and, under the
         * shorter Fav element, for Favorites.
         */
        const val MainSCR_Recent_File_Clicked = "MainSCR_Recent_File_Clicked"
        const val MainSCR_Recent_File_OpenAgain_Clicked = "MainSCR_Recent_File_OpenAgain_Clicked"
        const val MainSCR_Recent_Empty_Show = "MainSCR_Recent_Empty_Show"

        // Click to select button in Recent
        const val MainSCR_Recent_ButtonSelect_Clicked = "MainSCR_Recent_ButtonSelect_Clicked"
        /**
         * AllFiles_Show, AllFiles_File_Clicked and the earlier AllFiles_Clicked are three separate
         * strings that differ only in the part after AllFiles.
         */
        const val MainSCR_AllFiles_Show = "MainSCR_AllFiles_Show"
        const val MainSCR_AllFiles_File_Clicked = "MainSCR_AllFiles_File_Clicked"
        const val MainSCR_AllFiles_File_OpenAgain_Clicked = "MainSCR_AllFiles_File_OpenAgain_Clicked"
        // Sort and select buttons in Favorites
        const val MainSCR_Favorites_ButtonSort_Clicked = "MainSCR_Favorites_ButtonSort_Clicked"
        /**
         * Matches the AllFiles sort and select pair above, with Favorites as the element.
         */
        const val MainSCR_Favorites_ButtonSelect_Clicked = "MainSCR_Favorites_ButtonSelect_Clicked"

        const val MainSCR_Favorites_Show = "MainSCR_Favorites_Show"
        const val MainSCR_Favorites_File_Clicked = "MainSCR_Favorites_File_Clicked"
        const val MainSCR_Favorites_Empty_Show = "MainSCR_Favorites_Empty_Show"
        /**
         * Two spellings of the element occur: MainSCR_Fav_ matches only this key and Fav_Clicked,
         * while MainSCR_Favorites_ matches the other five, since Favorites continues with an o
         * where Fav_ needs an underscore.
         */
        const val MainSCR_Fav_File_OpenAgain_Clicked = "MainSCR_Fav_File_OpenAgain_Clicked"
        const val MainSCR_Fav_Clicked = "MainSCR_Fav_Clicked"
        /**
         * MainSCR_MoreOtp_ matches nine keys, two here and seven from RemovePassword down to
         * ButtonDelete.
         */
        const val MainSCR_MoreOtp_Show = "MainSCR_MoreOtp_Show"
        const val MainSCR_MoreOtp_OutDilg_Clicked = "MainSCR_MoreOtp_OutDilg_Clicked"
        /**
         * ButtonAddFav below and MoreOtp_ButtonAddFav further down are distinct strings that
         * differ only by the MoreOtp segment.
         */
        const val MainSCR_ButtonMore_Clicked = "MainSCR_ButtonMore_Clicked"
        const val MainSCR_ButtonRemoveFav_Clicked = "MainSCR_ButtonRemoveFav_Clicked"
        const val MainSCR_ButtonAddFav_Clicked = "MainSCR_ButtonAddFav_Clicked"
        const val MainSCR_NoPermission_Show = "MainSCR_NoPermission_Show"
        /**
         * The WelcomePremium pair follows the Show then Clicked pattern, with Start as the clicked
         * element.
         */
        const val MainSCR_WelcomePremium_Show = "MainSCR_WelcomePremium_Show"
        const val MainSCR_WelcomePremium_Start_Clicked = "MainSCR_WelcomePremium_Start_Clicked"
        /**
         * RemovePassword and SetPassword carry no Button word, unlike the other MoreOtp entries.
         */
        const val MainSCR_MoreOtp_RemovePassword_Clicked = "MainSCR_MoreOtp_RemovePassword_Clicked"
        const val MainSCR_MoreOtp_SetPassword_Clicked = "MainSCR_MoreOtp_SetPassword_Clicked"
        const val MainSCR_MoreOtp_ButtonAddFav_Clicked = "MainSCR_MoreOtp_ButtonAddFav_Clicked"
        const val MainSCR_MoreOtp_ButtonDelFav_Clicked = "MainSCR_MoreOtp_ButtonDelFav_Clicked"
        const val MainSCR_MoreOtp_ButtonRename_Clicked = "MainSCR_MoreOtp_ButtonRename_Clicked"
        const val MainSCR_MoreOtp_ButtonShare_Clicked = "MainSCR_MoreOtp_ButtonShare_Clicked"
        const val MainSCR_MoreOtp_ButtonDelete_Clicked = "MainSCR_MoreOtp_ButtonDelete_Clicked"
        /**
         * The same five RenameDilg endings (Show, TextField, ButtonSave, ButtonCancel, OutDilg)
         * recur under ReadPDFSCR_RenameDilg.
         */
        const val MainSCR_RenameDilg_Show = "MainSCR_RenameDilg_Show"
        const val MainSCR_RenameDilg_TextField_Clicked = "MainSCR_RenameDilg_TextField_Clicked"
        const val MainSCR_RenameDilg_ButtonSave_Clicked = "MainSCR_RenameDilg_ButtonSave_Clicked"
        const val MainSCR_RenameDilg_ButtonCancel_Clicked = "MainSCR_RenameDilg_ButtonCancel_Clicked"
        const val MainSCR_RenameDilg_OutDilg_Clicked = "MainSCR_RenameDilg_OutDilg_Clicked"
        /**
         * The Show, ButtonYes and ButtonNo endings recur unchanged under ReadPDFSCR_DeleteDilg.
         */
        const val MainSCR_DeleteDilg_Show = "MainSCR_DeleteDilg_Show"
        const val MainSCR_DeleteDilg_ButtonYes_Clicked = "MainSCR_DeleteDilg_ButtonYes_Clicked"
        const val MainSCR_DeleteDilg_ButtonNo_Clicked = "MainSCR_DeleteDilg_ButtonNo_Clicked"

        // Search
        const val SearchSCR_Show = "SearchSCR_Show"
        /**
         * All six keys from SearchSCR_Show to ButtonBack share the SearchSCR_ prefix.
         */
        const val SearchSCR_TextField_Clicked = "SearchSCR_TextField_Clicked"
        const val SearchSCR_File_Clicked = "SearchSCR_File_Clicked"
        const val SearchSCR_KeyboardOn_Clicked = "SearchSCR_KeyboardOn_Clicked"
        const val SearchSCR_ButtonX_Clicked = "SearchSCR_ButtonX_Clicked"
        const val SearchSCR_ButtonBack_Clicked = "SearchSCR_ButtonBack_Clicked"

        // Setting
        const val SettingSCR_Show = "SettingSCR_Show"
        /**
         * The ManageSubSCR_ and AppTheme_ keys sit under the Setting heading but do not start with
         * SettingSCR_, so a filter on that prefix misses all four.
         */
        const val ManageSubSCR_Show = "ManageSubSCR_Show"
        const val ManageSubSCR_ContactUs_Clicked = "ManageSubSCR_ContactUs_Clicked"
        /**
         * These two have no outcome word and are separate strings from the
         * SettingSCR_ButtonDarkMode keys below.
         */
        const val AppTheme_LightMode = "AppTheme_LightMode"
        const val AppTheme_DarkMode = "AppTheme_DarkMode"
        /**
         * Here the state goes in the outcome word (TurnOn, TurnOff) instead of Clicked, unlike the
         * night mode keys in the reader section.
         */
        const val SettingSCR_ButtonDarkMode_TurnOn = "SettingSCR_ButtonDarkMode_TurnOn"
        const val SettingSCR_ButtonDarkMode_TurnOff = "SettingSCR_ButtonDarkMode_TurnOff"
        const val SettingSCR_ButtonPolicy_Clicked = "SettingSCR_ButtonPolicy_Clicked"
        /**
         * BuyIAP_Clicked and ManageSub_Clicked carry no Button word, unlike the setting keys
         * around them.
         */
        const val SettingSCR_BuyIAP_Clicked = "SettingSCR_BuyIAP_Clicked"
        const val SettingSCR_ManageSub_Clicked = "SettingSCR_ManageSub_Clicked"

        const val SettingSCR_ButtonFeedback_Clicked = "SettingSCR_ButtonFeedback_Clicked"
        const val SettingSCR_ButtonInvite_Clicked = "SettingSCR_ButtonInvite_Clicked"
        const val SettingSCR_ButtonLanguage_Clicked = "SettingSCR_ButtonLanguage_Clicked"
        const val SettingSCR_ButtonRate_Clicked = "SettingSCR_ButtonRate_Clicked"
        const val SettingSCR_ButtonFacebook_Clicked = "SettingSCR_ButtonFacebook_Clicked"
        const val SettingSCR_ButtonMoreApps_Clicked = "SettingSCR_ButtonMoreApps_Clicked"

        // All files
        const val AllFilesSCR_Select_Show = "AllFilesSCR_Select_Show"
        /**
         * The AllFiles select block has eight keys ending in ButtonDelete; the Recent block has
         * the same shape but ends in ButtonRemove.
         */
        const val AllFilesSCR_Select_ButtonBack_Clicked = "AllFilesSCR_Select_ButtonBack_Clicked"
        /**
         * UnTicked keeps the capital T, so a contains check for Ticked matches both keys, while
         * one for Box_Ticked matches only the first.
         */
        const val AllFilesSCR_Select_Box_Ticked = "AllFilesSCR_Select_Box_Ticked"
        const val AllFilesSCR_Select_Box_UnTicked = "AllFilesSCR_Select_Box_UnTicked"

        /**
         * SelectAll is contained in DelSelectAll, so matching on that word alone catches both
         * keys; matching on ButtonSelectAll catches only the first.
         */
        const val AllFilesSCR_Select_ButtonSelectAll_Clicked = "AllFilesSCR_Select_ButtonSelectAll_Clicked"
        const val AllFilesSCR_Select_ButtonDelSelectAll_Clicked = "AllFilesSCR_Select_ButtonDelSelectAll_Clicked"
        const val AllFilesSCR_Select_ButtonShare_Clicked = "AllFilesSCR_Select_ButtonShare_Clicked"
        const val AllFilesSCR_Select_ButtonDelete_Clicked = "AllFilesSCR_Select_ButtonDelete_Clicked"

        /**
         * AllFiles has four sort keys; the Favorites block adds a fifth, ButtonDate.
         */
        const val AllFilesSCR_SortOpt_Show = "AllFilesSCR_SortOpt_Show"
        const val AllFilesSCR_SortOpt_OutDilg_Clicked = "AllFilesSCR_SortOpt_OutDilg_Clicked"
        const val AllFilesSCR_SortOpt_ButtonAtoZ_Clicked = "AllFilesSCR_SortOpt_ButtonAtoZ_Clicked"
        const val AllFilesSCR_SortOpt_ButtonZtoA_Clicked = "AllFilesSCR_SortOpt_ButtonZtoA_Clicked"

        // Favorites
        const val FavoritesSCR_Show = "FavoritesSCR_Show"
        /**
         * Favorites has FavoritesSCR_Show where AllFiles and Recent have a Select_Show key, so its
         * select block holds seven keys.
         */
        const val FavoritesSCR_Select_ButtonBack_Clicked = "FavoritesSCR_Select_ButtonBack_Clicked"
        const val FavoritesSCR_Select_Box_Ticked = "FavoritesSCR_Select_Box_Ticked"
        const val FavoritesSCR_Select_Box_UnTicked = "FavoritesSCR_Select_Box_UnTicked"
        const val FavoritesSCR_Select_ButtonSelectAll_Clicked = "FavoritesSCR_Select_ButtonSelectAll_Clicked"
        const val FavoritesSCR_Select_ButtonDelSelectAll_Clicked = "FavoritesSCR_Select_ButtonDelSelectAll_Clicked"
        const val FavoritesSCR_Select_ButtonShare_Clicked = "FavoritesSCR_Select_ButtonShare_Clicked"
        const val FavoritesSCR_Select_ButtonRemove_Clicked = "FavoritesSCR_Select_ButtonRemove_Clicked"
        /**
         * This dialog key includes Select, while the ButtonYes and ButtonNo keys after it do not,
         * so FavoritesSCR_Select_RemoveDilg_ matches only this one entry.
         */
        const val FavoritesSCR_Select_RemoveDilg_Show = "FavoritesSCR_Select_RemoveDilg_Show"
        const val FavoritesSCR_RemoveDilg_ButtonYes_Clicked = "FavoritesSCR_RemoveDilg_ButtonYes_Clicked"
        const val FavoritesSCR_RemoveDilg_ButtonNo_Clicked = "FavoritesSCR_RemoveDilg_ButtonNo_Clicked"
        const val FavoritesSCR_SortOpt_Show = "FavoritesSCR_SortOpt_Show"
        /**
         * ButtonDate occurs in this sort block only.
         */
        const val FavoritesSCR_SortOpt_ButtonDate_Clicked = "FavoritesSCR_SortOpt_ButtonDate_Clicked"
        const val FavoritesSCR_SortOpt_ButtonAtoZ_Clicked = "FavoritesSCR_SortOpt_ButtonAtoZ_Clicked"
        const val FavoritesSCR_SortOpt_OutDilg_Clicked = "FavoritesSCR_SortOpt_OutDilg_Clicked"
        const val FavoritesSCR_SortOpt_ButtonZtoA_Clicked = "FavoritesSCR_SortOpt_ButtonZtoA_Clicked"

        // Recent
        const val RecentSCR_Select_Show = "RecentSCR_Select_Show"
        /**
         * Mirrors the AllFiles select block key for key, except that ButtonRemove stands where
         * AllFiles has ButtonDelete.
         */
        const val RecentSCR_Select_ButtonBack_Clicked = "RecentSCR_Select_ButtonBack_Clicked"
        const val RecentSCR_Select_Box_Ticked = "RecentSCR_Select_Box_Ticked"
        const val RecentSCR_Select_Box_UnTicked = "RecentSCR_Select_Box_UnTicked"
        const val RecentSCR_Select_ButtonSelectAll_Clicked = "RecentSCR_Select_ButtonSelectAll_Clicked"
        const val RecentSCR_Select_ButtonDelSelectAll_Clicked = "RecentSCR_Select_ButtonDelSelectAll_Clicked"
        const val RecentSCR_Select_ButtonShare_Clicked = "RecentSCR_Select_ButtonShare_Clicked"
        const val RecentSCR_Select_ButtonRemove_Clicked = "RecentSCR_Select_ButtonRemove_Clicked"
        /**
         * As in Favorites, only this Show key keeps the Select segment; the two button keys omit
         * it.
         */
        const val RecentSCR_Select_RemoveDilg_Show = "RecentSCR_Select_RemoveDilg_Show"
        const val RecentSCR_RemoveDilg_ButtonYes_Clicked = "RecentSCR_RemoveDilg_ButtonYes_Clicked"
        const val RecentSCR_RemoveDilg_ButtonNo_Clicked = "RecentSCR_RemoveDilg_ButtonNo_Clicked"

        // ReadPDF
        const val ReadPDFSCR_ButtonMove_Clicked = "ReadPDFSCR_ButtonMove_Clicked"
        const val ReadPDFSCR_DeleteDilg_Show = "ReadPDFSCR_DeleteDilg_Show"
        const val ReadPDFSCR_DeleteDilg_ButtonYes_Clicked = "ReadPDFSCR_DeleteDilg_ButtonYes_Clicked"
        const val ReadPDFSCR_DeleteDilg_ButtonNo_Clicked = "ReadPDFSCR_DeleteDilg_ButtonNo_Clicked"
        /**
         * InApp_Show and OutApp_Show differ only in the In or Out word.
         */
        const val ReadPDFSCR_InApp_Show = "ReadPDFSCR_InApp_Show"
        const val ReadPDFSCR_OutApp_Show = "ReadPDFSCR_OutApp_Show"
        const val ReadPDFSCR_RenameDilg_Show = "ReadPDFSCR_RenameDilg_Show"
        const val ReadPDFSCR_RenameDilg_TextField_Clicked = "ReadPDFSCR_RenameDilg_TextField_Clicked"
        const val ReadPDFSCR_RenameDilg_ButtonSave_Clicked = "ReadPDFSCR_RenameDilg_ButtonSave_Clicked"
        const val ReadPDFSCR_RenameDilg_ButtonCancel_Clicked = "ReadPDFSCR_RenameDilg_ButtonCancel_Clicked"
        const val ReadPDFSCR_RenameDilg_OutDilg_Clicked = "ReadPDFSCR_RenameDilg_OutDilg_Clicked"
        /**
         * The other MoreOtp keys for this screen, Vertical and Horizontal, sit further down, after
         * the share keys.
         */
        const val ReadPDFSCR_MoreOtp_Show = "ReadPDFSCR_MoreOtp_Show"
        /**
         * This key ends in Showed, so an endsWith check for _Show does not match it.
         */
        const val ReadPDFSCR_FullScreen_Showed = "ReadPDFSCR_FullScreen_Showed"
        const val ReadPDFSCR_ButtonBack_Clicked = "ReadPDFSCR_ButtonBack_Clicked"
        const val ReadPDFSCR_ButtonShare_Clicked = "ReadPDFSCR_ButtonShare_Clicked"
        const val ReadPDFSCR_ButtonRename_Clicked = "ReadPDFSCR_ButtonRename_Clicked"
        const val ReadPDFSCR_ButtonDelete_Clicked = "ReadPDFSCR_ButtonDelete_Clicked"
        const val ReadPDFSCR_ButtonMore_Clicked = "ReadPDFSCR_ButtonMore_Clicked"
        /**
         * Here the on or off state is part of the element and the outcome is Clicked, unlike the
         * TurnOn and TurnOff keys in the setting group.
         */
        const val ReadPDFSCR_ButtonNightModeOn_Clicked = "ReadPDFSCR_ButtonNightModeOn_Clicked"
        const val ReadPDFSCR_ButtonNightModeOff_Clicked = "ReadPDFSCR_ButtonNightModeOff_Clicked"
        /**
         * ButtonGoToPage_Clicked lies outside the ReadPDFSCR_GoToPageDilg_ prefix, so filtering on
         * that prefix does not include it.
         */
        const val ReadPDFSCR_ButtonGoToPage_Clicked = "ReadPDFSCR_ButtonGoToPage_Clicked"
        const val ReadPDFSCR_ButtonPrint_Clicked = "ReadPDFSCR_ButtonPrint_Clicked"
        /**
         * Gesture keys such as LongPressOnPage, and later SwipeLeft, SwipeRight and ScrollDown,
         * still end in Clicked.
         */
        const val ReadPDFSCR_LongPressOnPage_Clicked = "ReadPDFSCR_LongPressOnPage_Clicked"

        /**
         * OutDilg_Clicked follows ReadPDFSCR directly, with no dialog name between them.
         */
        const val ReadPDFSCR_OutDilg_Clicked = "ReadPDFSCR_OutDilg_Clicked"
        /**
         * ReadPDFSCR_DocPage_ matches four keys: Back, Page, the plain DocPage_Clicked and
         * DocPage_Show.
         */
        const val ReadPDFSCR_DocPage_Back_Clicked = "ReadPDFSCR_DocPage_Back_Clicked"
        const val ReadPDFSCR_DocPage_Page_Clicked = "ReadPDFSCR_DocPage_Page_Clicked"
        const val ReadPDFSCR_DocPage_Clicked = "ReadPDFSCR_DocPage_Clicked"
        const val ReadPDFSCR_DocPage_Show = "ReadPDFSCR_DocPage_Show"
        /**
         * The GoToPageDilg block holds five keys: Show, OutDilg, ButtonCancel, ButtonOK and
         * TextField.
         */
        const val ReadPDFSCR_GoToPageDilg_Show = "ReadPDFSCR_GoToPageDilg_Show"
        const val ReadPDFSCR_GoToPageDilg_OutDilg_Clicked = "ReadPDFSCR_GoToPageDilg_OutDilg_Clicked"
        const val ReadPDFSCR_GoToPageDilg_ButtonCancel_Clicked = "ReadPDFSCR_GoToPageDilg_ButtonCancel_Clicked"
        const val ReadPDFSCR_GoToPageDilg_ButtonOK_Clicked = "ReadPDFSCR_GoToPageDilg_ButtonOK_Clicked"
        const val ReadPDFSCR_GoToPageDilg_TextField_Clicked = "ReadPDFSCR_GoToPageDilg_TextField_Clicked"
        /**
         * These six use Dlg where the other dialogs on this screen use Dilg, so a search for Dilg
         * misses them; EditTextDlg and both QuitDlg groups also use Dlg.
         */
        const val ReadPDFSCR_ShareDlg_Show = "ReadPDFSCR_ShareDlg_Show"
        /**
         * ShareDlg_Print_Clicked and ButtonPrint_Clicked above are separate strings.
         */
        const val ReadPDFSCR_ShareDlg_Word_Clicked = "ReadPDFSCR_ShareDlg_Word_Clicked"
        const val ReadPDFSCR_ShareDlg_Image_Clicked = "ReadPDFSCR_ShareDlg_Image_Clicked"
        const val ReadPDFSCR_ShareDlg_Email_Clicked = "ReadPDFSCR_ShareDlg_Email_Clicked"
        const val ReadPDFSCR_ShareDlg_PDF_Clicked = "ReadPDFSCR_ShareDlg_PDF_Clicked"
        const val ReadPDFSCR_ShareDlg_Print_Clicked = "ReadPDFSCR_ShareDlg_Print_Clicked"


        /**
         * MoreOtp_Vertical and MoreOtp_Horizontal share a prefix with MoreOtp_Show, even though
         * other keys sit between them.
         */
        const val ReadPDFSCR_MoreOtp_Vertical_Clicked = "ReadPDFSCR_MoreOtp_Vertical_Clicked"
        const val ReadPDFSCR_MoreOtp_Horizontal_Clicked = "ReadPDFSCR_MoreOtp_Horizontal_Clicked"

        // Permission cache, password dialogs and reader tools
        const val DialogPermission_CacheSuccess = "DialogPermission_CacheSuccess"
        /**
         * The permission cache pair ends in Success and Fail instead of Show or Clicked.
         */
        const val DialogPermission_CacheFail = "DialogPermission_CacheFail"
        /**
         * This key sits under the dialog heading but carries the ReadPDFSCR prefix.
         */
        const val ReadPDFSCR_LastPage_Show = "ReadPDFSCR_LastPage_Show"
        /**
         * DialogSetPassword_ and DialogRemovePassword_ each match four keys, and DialogPassword_
         * matches three; it does not match the Set or Remove keys, because those add a word after
         * Dialog.
         */
        const val DialogSetPassword_Show = "DialogSetPassword_Show"
        const val DialogSetPassword_Done_Clicked = "DialogSetPassword_Done_Clicked"
        /**
         * Two words, Error and NotMatch, come between the dialog name and Show here.
         */
        const val DialogSetPassword_Error_NotMatch_Show = "DialogSetPassword_Error_NotMatch_Show"
        const val DialogSetPassword_Cancel_Clicked = "DialogSetPassword_Cancel_Clicked"
        const val DialogRemovePassword_Show = "DialogRemovePassword_Show"
        const val DialogRemovePassword_Error_Show = "DialogRemovePassword_Error_Show"
        const val DialogRemovePassword_Remove_Clicked = "DialogRemovePassword_Remove_Clicked"
        const val DialogRemovePassword_Cancel_Clicked = "DialogRemovePassword_Cancel_Clicked"
        const val DialogPassword_Show = "DialogPassword_Show"
        const val DialogPassword_Error_Show = "DialogPassword_Error_Show"
        const val DialogPassword_OK_Clicked = "DialogPassword_OK_Clicked"
        /**
         * AddTxt is spelled differently from the AddTextScr prefix used further down, so the two
         * do not share a search term.
         */
        const val ReadPDFSCR_AddTxt_Clicked = "ReadPDFSCR_AddTxt_Clicked"
        const val ReadPDFSCR_Comment_Clicked = "ReadPDFSCR_Comment_Clicked"
        const val ReadPDFSCR_Zoom_Clicked = "ReadPDFSCR_Zoom_Clicked"
        const val ReadPDFSCR_Screenshot_Clicked = "ReadPDFSCR_Screenshot_Clicked"
        const val ReadPDFSCR_SaveImage_Clicked = "ReadPDFSCR_SaveImage_Clicked"
        const val ReadPDFSCR_OCR_Clicked = "ReadPDFSCR_OCR_Clicked"
        const val ReadPDFSCR_SwipeLeft_Clicked = "ReadPDFSCR_SwipeLeft_Clicked"
        const val ReadPDFSCR_SwipeRight_Clicked = "ReadPDFSCR_SwipeRight_Clicked"
        const val ReadPDFSCR_ScrollDown_Clicked = "ReadPDFSCR_ScrollDown_Clicked"
        /**
         * The EditTextDlg block has five keys, and Text_Input ends in Input instead of Clicked or
         * Show.
         */
        const val EditTextDlg_Show = "EditTextDlg_Show"
        const val EditTextDlg_Color_Clicked = "EditTextDlg_Color_Clicked"
        const val EditTextDlg_Done_Clicked = "EditTextDlg_Done_Clicked"
        const val EditTextDlg_Close_Clicked = "EditTextDlg_Close_Clicked"
        const val EditTextDlg_Text_Input = "EditTextDlg_Text_Input"

        /**
         * Ends in Success, like the permission cache key.
         */
        const val ReadPDFSCR_CreatePDF_Success = "ReadPDFSCR_CreatePDF_Success"



        // OCRSCR
        const val OCRSCR_Show = "OCRSCR_Show"
        /**
         * OCRSCR_ matches seven keys, from Show through ReExtract.
         */
        const val OCRSCR_Empty_Show = "OCRSCR_Empty_Show"
        /**
         * TabImage and TabText differ only in the tab word.
         */
        const val OCRSCR_TabImage_Clicked = "OCRSCR_TabImage_Clicked"
        const val OCRSCR_TabText_Clicked = "OCRSCR_TabText_Clicked"
        const val OCRSCR_Copy_Clicked = "OCRSCR_Copy_Clicked"
        const val OCRSCR_Share_Clicked = "OCRSCR_Share_Clicked"
        const val OCRSCR_ReExtract_Clicked = "OCRSCR_ReExtract_Clicked"

        // AnnotationPDF
        const val AnnotateScr_Show = "AnnotateScr_Show"
        /**
         * AnnotateScr uses Scr in mixed case, unlike the SCR used by most other prefixes, so a
         * case-sensitive search for SCR misses these twenty keys.
         */
        const val AnnotateScr_Redo_Clicked = "AnnotateScr_Redo_Clicked"
        const val AnnotateScr_Undo_Clicked = "AnnotateScr_Undo_Clicked"
        const val AnnotateScr_HighlightBtn_Clicked = "AnnotateScr_HighlightBtn_Clicked"
        const val AnnotateScr_UnderlineBtn_Clicked = "AnnotateScr_UnderlineBtn_Clicked"
        const val AnnotateScr_StrikeBtn_Clicked = "AnnotateScr_StrikeBtn_Clicked"
        const val AnnotateScr_DrawBtn_Clicked = "AnnotateScr_DrawBtn_Clicked"
        const val AnnotateScr_ClearAnt_Clicked = "AnnotateScr_ClearAnt_Clicked"
        const val AnnotateScr_AntText_Clicked = "AnnotateScr_AntText_Clicked"
        const val AnnotateScr_Back_Clicked = "AnnotateScr_Back_Clicked"
        const val AnnotateScr_Save_Clicked = "AnnotateScr_Save_Clicked"
        /**
         * The four QuitDlg endings (Show, Close, Cancel, Quit) recur unchanged under AddTextScr.
         */
        const val AnnotateScr_QuitDlg_Show = "AnnotateScr_QuitDlg_Show"
        const val AnnotateScr_QuitDlg_Close_Clicked = "AnnotateScr_QuitDlg_Close_Clicked"
        const val AnnotateScr_QuitDlg_Cancel_Clicked = "AnnotateScr_QuitDlg_Cancel_Clicked"
        const val AnnotateScr_QuitDlg_Quit_Clicked = "AnnotateScr_QuitDlg_Quit_Clicked"
        /**
         * Notext stays written as one word with a lower-case t.
         */
        const val AnnotateScr_Notext_Show = "AnnotateScr_Notext_Show"
        /**
         * Each Added key pairs with a button key above: Highlight with HighlightBtn, Underline
         * with UnderlineBtn, Strike with StrikeBtn and Draw with DrawBtn.
         */
        const val AnnotateScr_Highlight_Added = "AnnotateScr_Highlight_Added"
        const val AnnotateScr_Underline_Added = "AnnotateScr_Underline_Added"
        const val AnnotateScr_Strike_Added = "AnnotateScr_Strike_Added"
        const val AnnotateScr_Draw_Added = "AnnotateScr_Draw_Added"

        // Permission
        const val Permission_Accessed_Yes = "Permission_Accessed_Yes"
        /**
         * The permission pair ends in Yes and No.
         */
        const val Permission_Accessed_No = "Permission_Accessed_No"

        /**
         * GallerySCR_ matches nine keys, from Show through Album_Selected.
         */
        const val GallerySCR_Show = "GallerySCR_Show"
        const val GallerySCR_Back_Clicked = "GallerySCR_Back_Clicked"
        /**
         * Album_Down and Album_Up differ only in the direction word.
         */
        const val GallerySCR_Album_Down_Clicked = "GallerySCR_Album_Down_Clicked"
        const val GallerySCR_Album_Up_Clicked = "GallerySCR_Album_Up_Clicked"
        const val GallerySCR_Reorder_Clicked = "GallerySCR_Reorder_Clicked"
        const val GallerySCR_Convert_Clicked = "GallerySCR_Convert_Clicked"
        const val GallerySCR_Photo_Delete_Clicked = "GallerySCR_Photo_Delete_Clicked"
        /**
         * These two end in Selected, so a check for Clicked or Show misses them.
         */
        const val GallerySCR_Photo_Selected = "GallerySCR_Photo_Selected"
        const val GallerySCR_Album_Selected = "GallerySCR_Album_Selected"

        // Paywall
        const val PaywallSCR_Subscribed = "PaywallSCR_Subscribed"

        /**
         * PaywallOffer_ is a separate prefix from PaywallSCR_ and from the numbered paywall keys
         * below.
         */
        const val PaywallOffer_Close_Clicked = "PaywallOffer_Close_Clicked"
        const val PaywallOffer_CTA_Clicked = "PaywallOffer_CTA_Clicked"

        /**
         * After the first word this value is in lower case, unlike the keys around it.
         */
        const val Remote_load_success = "Remote_load_success"

    // Add text
    const val AddTextScr_Show = "AddTextScr_Show"
    /**
     * AddTextScr_ matches fifteen keys, from Show through QuitDlg_Quit_Clicked.
     */
    const val AddTextScr_Undo_Clicked = "AddTextScr_Undo_Clicked"
    const val AddTextScr_Redo_Clicked = "AddTextScr_Redo_Clicked"
    const val AddTextScr_Move_Clicked = "AddTextScr_Move_Clicked"
    const val AddTextScr_Scale_Clicked = "AddTextScr_Scale_Clicked"
    const val AddTextScr_Delete_Clicked = "AddTextScr_Delete_Clicked"
    /**
     * Ends in Slided, an outcome word used by no other key here.
     */
    const val AddTextScr_Size_Slided = "AddTextScr_Size_Slided"
    const val AddTextScr_Color_Clicked = "AddTextScr_Color_Clicked"
    const val AddTextScr_Back_Clicked = "AddTextScr_Back_Clicked"
    const val AddTextScr_Save_Clicked = "AddTextScr_Save_Clicked"
    const val AddTextScr_Add_Clicked = "AddTextScr_Add_Clicked"
    const val AddTextScr_QuitDlg_Show = "AddTextScr_QuitDlg_Show"
    const val AddTextScr_QuitDlg_Close_Clicked = "AddTextScr_QuitDlg_Close_Clicked"
    const val AddTextScr_QuitDlg_Cancel_Clicked = "AddTextScr_QuitDlg_Cancel_Clicked"
    const val AddTextScr_QuitDlg_Quit_Clicked = "AddTextScr_QuitDlg_Quit_Clicked"
    /**
     * OnboardingSCR_ matches six keys: the three Permission keys here and the three at the end of
     * the list.
     */
    const val OnboardingSCR_Permission_Show = "OnboardingSCR_Permission_Show"
    const val OnboardingSCR_Permission_Allow_Clicked = "OnboardingSCR_Permission_Allow_Clicked"
    const val OnboardingSCR_Permission_Later_Clicked = "OnboardingSCR_Permission_Later_Clicked"

    /**
     * Paywall6_New and Paywall4_New each have four keys with the same endings: Show, Subscribed,
     * CTA_Clicked and Close_Clicked.
     */
    const val Paywall6_New_Show = "Paywall6_New_Show"
    const val Paywall6_New_Subscribed = "Paywall6_New_Subscribed"
    const val Paywall6_New_CTA_Clicked = "Paywall6_New_CTA_Clicked"
    const val Paywall6_New_Close_Clicked = "Paywall6_New_Close_Clicked"
    const val Paywall4_New_Show = "Paywall4_New_Show"
    const val Paywall4_New_Subscribed = "Paywall4_New_Subscribed"
    const val Paywall4_New_CTA_Clicked = "Paywall4_New_CTA_Clicked"
    const val Paywall4_New_Close_Clicked = "Paywall4_New_Close_Clicked"
    /**
     * From here the identifier contains New but the value does not, so searching for the text
     * Paywall7_CTA_Clicked finds the value and not the identifier, and the prefix Paywall7_New
     * matches no value.
     */
    const val Paywall7_New_CTA_Clicked = "Paywall7_CTA_Clicked"
    const val Paywall7_New_Show = "Paywall7_Show"
    const val Paywall7_New_Close_Clicked = "Paywall7_Close_Clicked"

    /**
     * Follows the same split as the three above: the value is Paywall7_Subscribed without New.
     */
    const val Paywall7_New_Subscribed = "Paywall7_Subscribed"
    /**
     * These three share the OnboardingSCR_ prefix with the permission keys above.
     */
    const val OnboardingSCR_Show = "OnboardingSCR_Show"
    const val OnboardingSCR_Back_Clicked = "OnboardingSCR_Back_Clicked"
    const val OnboardingSCR_Continue_Clicked = "OnboardingSCR_Continue_Clicked"
    /**
     * The only key with the SplashSCR prefix.
     */
    const val SplashSCR_Show = "SplashSCR_Show"


}
