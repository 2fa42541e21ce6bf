/*
 * Shares main-screen state through LiveData fields and holds no logic: a selected file for each
 * bottom-sheet action, an empty flag, a name and a list of files to delete.
 */
package com.obrinex.pdfreader.ui.screen.main.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.obrinex.pdfreader.model.FileModel

class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each field starts unset, so observers fire only after a value is posted; since the fields
     * are var, reassigning one leaves existing observers attached to the old instance.
     */
    var dataBottomSheet: MutableLiveData<FileModel> = MutableLiveData()
    var dataEmpty: MutableLiveData<Boolean> = MutableLiveData()
    var dataBottomSheetDelete: MutableLiveData<FileModel> = MutableLiveData()
    var dataBottomSheetFavorite: MutableLiveData<FileModel> = MutableLiveData()
    var dataBottomSheetShare: MutableLiveData<FileModel> = MutableLiveData()
    var dataBottomSheetRename: MutableLiveData<FileModel> = MutableLiveData()
    var dataName: MutableLiveData<String> = MutableLiveData()
    var listDataDelete: MutableLiveData<List<FileModel>> = MutableLiveData()
}
