/*
 * Builds and maintains the app's PDF lists by combining a MediaStore scan with rows kept in the
 * database's serverDao, keyed by file path. getAllFilePDFReader scans on the IO dispatcher and
 * merges stored favorite and recent state into each scanned file. It then posts the list to
 * listALLFileLiveData on the main thread and can chain into reloading the recent and favorite
 * lists. Those two loaders prune rows whose files no longer exist before they publish. The
 * remaining methods write reading state (recent time, current page, favorite flag), either by
 * updating the stored row for a path or by inserting the given model when no row exists.
 */
package com.obrinex.pdfreader.ui.screen.main.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.utils.Constants
import com.obrinex.pdfreader.utils.FileUtils
import com.obrinex.pdfreader.utils.PermissionUtils
import com.obrinex.pdfreader.utils.Util
import com.obrinex.pdfreader.utils.isPasswordProtectedPDF
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils

class FileViewModel : ViewModel() {

    /**
     * Replaced as a whole by each scan, in MediaStore's newest-modified-first order.
     */
    var listALLFileLiveData = MutableLiveData<List<FileModel>>()
    var listFileRecentLiveData = MutableLiveData<List<FileModel>>()
    var listFileFavoriteLiveData = MutableLiveData<List<FileModel>>()
    /**
     * Set to true only after the last file of a batch has finished deleting.
     */
    var deleteMutipleFileDone = MutableLiveData<Boolean>()
    var liveDataFileRecent = MutableLiveData<FileModel>()
    var liveDataFileFavorite = MutableLiveData<FileModel>()
    var typeSortLiveData = MutableLiveData<String>()
    var typeListLiveData = MutableLiveData<Boolean>()

    /**
     * Maps each extension through MimeTypeMap and skips any without a known type, so the result
     * can be shorter than the extension list; each += builds a new array.
     */
    private fun getMimeType(): Array<String> {
        var listMime = arrayOf<String>()
        for (s in Constants.ARRAY_MIME_TYPE_EXTENSION2) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(s)?.let { listMime += it }
        }
        return listMime
    }

    // Deletes the files one after another, then signals completion on the main thread
    private fun deleteFilePdf(context: Context, list: List<FileModel>, index: Int) {
        // Each deletion starts only from the previous one's callback, so files are removed
        // strictly in order; for three files the indexes run 0, 1, 2, and after index 2 the check
        // 3 < 3 fails and completion is posted. An empty list fails at list[0].
        FileUtils.deleteFile(context, list[index].path) {
            if (index + 1 < list.size) {
                deleteFilePdf(context, list, index + 1)
            } else {
                // Switches to Main because LiveData.value must be set on the main thread and the
                // callback's thread is not known here.
                viewModelScope.launch(Dispatchers.Main) {
                    deleteMutipleFileDone.value = true
                }
            }
        }
    }

    fun deleteMultipleFile(
        listFile: List<FileModel>,
        context: Context
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            deleteFilePdf(context, listFile, 0)
        }
    }

    /**
     * Runs on the caller's thread; getBaseName drops folders and extension, so "/a/b/doc.pdf"
     * gives "doc", and java.io.File reports length 0 and lastModified 0 for a missing file.
     */
    fun insertFileByPathToDBase(db: AppDatabase, path: String): FileModel {
        val file = File(path)
        val fileModel = FileModel()
        fileModel.path = path
        fileModel.name = FilenameUtils.getBaseName(path)
        fileModel.size = file.length().toString()
        fileModel.date = file.lastModified()
        db.serverDao().insert(fileModel)
        return fileModel
    }

    /**
     * Any non-zero time, including the default 1, stamps the current clock and 0 clears it;
     * reusing the stored row keeps its favorite and page fields.
     */
    fun updateFileRecentPdf(fileModel: FileModel, db: AppDatabase, time: Long = 1L) {
        viewModelScope.launch(Dispatchers.IO) {
            val fileTemp = db.serverDao().getFileById(fileModel.path) ?: fileModel
            fileTemp.timeRecent = if (time != 0L) System.currentTimeMillis() else 0L
            db.serverDao().insert(fileTemp)
        }
    }

    /**
     * Synchronous lookup on the caller's thread; the callback gets null when no row has this path.
     */
    fun checkFileExistDBase(
        db: AppDatabase,
        path: String,
        fileModel: (FileModel?) -> Unit
    ) {
        fileModel(db.serverDao().getFileById(path))
    }

    fun getAllFilePDFReader(context: Context, db: AppDatabase, isReloadFavorRecent: Boolean) {
        Log.d("LAM", "getAllFilePDFReader: ")
        viewModelScope.launch(Dispatchers.IO) {
            val uri = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                MediaStore.Files.getContentUri("external")
            } else {
                MediaStore.Files.getContentUri("external")
            }
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE)
            // Column order matters: queryFilesPdf reads index 0 as the path and index 1 as the
            // size.
            queryFilesPdf(uri, projection, FileUtils.getQuery("pdf"), context, db, isReloadFavorRecent)

        }
    }


    private fun queryFilesPdf(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        context: Context,
        db: AppDatabase,
        isReLoadFavor: Boolean
    ) {
        Log.d("LAM", "queryFilesPdf: ")
        val list = ArrayList<FileModel>()
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, projection, selection, null, "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
        // Local copy so that removing cache rows below can force the favorite and recent reload
        // even when the caller did not ask for it.
        var isReLoadFavor = isReLoadFavor
        cursor?.let {
            while (cursor.moveToNext()) {
                val fileModel = FileModel()

                fileModel.apply {
                    path = cursor.getString(0)
                    // Takes the last path segment up to its last dot, so "/x/Report.v2.pdf"
                    // becomes "Report.v2".
                    name = path.substring(path.lastIndexOf("/") + 1)
                        .substring(0, path.substring(path.lastIndexOf("/") + 1).lastIndexOf("."))
                    size = cursor.getString(1)
                    currentPage = 0
                    isEncrypted = isPasswordProtectedPDF(path)
                    val file = File(path)
                    date = file.lastModified()
                    // Only entries that are regular files on disk reach the list; directories and
                    // vanished paths are dropped.
                    if (file.isFile) {
                        // Looks up rows with the same name and size, which finds copies of this
                        // file stored under other paths.
                        val fileDb = db.serverDao().getListFileByWithCondition(fileModel.name, fileModel.size.toString())
                        if(fileDb.isNotEmpty()){
                            // Stops at the first row whose path contains "storage" or "emulated";
                            // only if none does, the scanned file takes the last row's favorite
                            // and recent values and is inserted.
                            for (i in fileDb.indices) {
                                if(fileDb[i].path.contains("storage") || fileDb[i].path.contains("emulated")){
                                    fileDb[i].isFavorite = fileDb[0].isFavorite
                                    fileDb[i].timeRecent = fileDb[0].timeRecent
                                    break
                                } else if(i == fileDb.size -1) {
                                        fileModel.isFavorite = fileDb[i].isFavorite
                                        fileModel.timeRecent = fileDb[i].timeRecent
                                        db.serverDao().insert(fileModel)
                                    }
                                }

                            // Rows under the cache path are removed and a reload of favorites and
                            // recents is forced.
                            for (i in fileDb.indices) {
                                if(fileDb[i].path.contains(Constants.CACHE_PDF)){
                                    db.serverDao().delete(fileDb[i])
                                    isReLoadFavor = true
                                }
                            }
                            // Runs whenever any same-name-and-size row existed, wiping the whole
                            // cache folder under filesDir.
                            val fileTemp = File(context.filesDir.absolutePath + Constants.CACHE_PDF)
                            if(fileTemp.exists()){
                                FileUtils.deleteDirectory(fileTemp)
                            }
                        }
                        // The row stored for this exact path has the final say on favorite and
                        // recent state.
                        val fileDB = db.serverDao().getFileById(fileModel.path)
                        if (fileDB != null) {
                            fileModel.isFavorite = isFavorite(fileDB, db)
                            fileModel.timeRecent = fileDB.timeRecent
                        }
                        list.add(fileModel)
                    }
                }
            }
            cursor.close()
            // Publishes on Main; the recent and favorite loaders also run only when requested or
            // when a cache row was removed.
            viewModelScope.launch(Dispatchers.Main) {
                listALLFileLiveData.value = list
                if(isReLoadFavor){
                    getAllFileRecentPdf(context, db)
                    getFileFavoritePdf(db)
                }

            }
        }
    }

    fun getAllFileRecentPdf(context: Context, db: AppDatabase) {
        // Read on the calling thread before the coroutine starts; it decides whether cache-path
        // entries are pruned below.
        val isHavePermission = PermissionUtils.isCheckPermission(context)
        Log.d("LAM", "getAllFileRecentPdf: " + isHavePermission)
        if (db.serverDao().getListFileRecent() == null) {
            Log.d("LAM", "getAllFileRecentPdf: NULL")
        } else {
            Log.d("LAM", "getAllFileRecentPdf:serverDao " + db.serverDao().getListFileRecent())
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A null result from the DAO is treated as an empty list.
            var list = db.serverDao().getListFileRecent() ?: ArrayList()

            for (fileModel in list) {
                fileModel.isEncrypted = isPasswordProtectedPDF(fileModel.path)
            }
            // Copied into an ArrayList so the iterator's remove works whatever list type the DAO
            // returned.
            list = ArrayList(list)
            val it = list.iterator()
            // An entry is dropped from both the list and the database when its file is gone, or,
            // with permission, when it lives under the cache path; with three rows and one deleted
            // file, two are published.
            while (it.hasNext()) {
                val pathNext = it.next()
                if (!File(pathNext.path).exists()) {
                    // delete file recent from  DBase
                    it.remove()
                    db.serverDao().delete(pathNext)
                } else if(isHavePermission && pathNext.path.contains(Constants.CACHE_PDF)){
                    it.remove()
                    db.serverDao().delete(pathNext)
                }
            }
            Log.d("LAM", "getAllFileRecentPdf: " + list.size)

            viewModelScope.launch(Dispatchers.Main) {
                listFileRecentLiveData.value = list

            }
        }
    }

    fun getFileFavoritePdf(db: AppDatabase) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pruning as the recent list, except that cache-path entries are kept here.
            var list = db.serverDao().getListFileFavorite() ?: ArrayList()
            for (fileModel in list) {
                fileModel.isEncrypted = isPasswordProtectedPDF(fileModel.path)
            }
            list = ArrayList(list)
            val it = list.iterator()
            while (it.hasNext()) {
                val pathNext = it.next()
                if (!File(pathNext.path).exists()) {
                    // delete missing favorite file from DBase
                    it.remove()
                    db.serverDao().delete(pathNext)
                }
            }

            viewModelScope.launch(Dispatchers.Main) {
                listFileFavoriteLiveData.value = list
            }
        }
    }


    /**
     * An existing row changes only its page, which keeps its favorite and recent fields; otherwise
     * the given model is inserted with the page set.
     */
    fun updateCurrentPagePdf(fileModel: FileModel, db: AppDatabase, currentPage: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val fileTemp = db.serverDao().getFileById(fileModel.path)
            if (fileTemp != null) {
                fileTemp.currentPage = currentPage
                db.serverDao().update(fileTemp)
            } else {
                fileModel.currentPage = currentPage
                db.serverDao().insert(fileModel)
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, and the callback and toast fire before the
     * database write; a path with no row always becomes a favorite.
     */
    fun updateFavoritePdf(context: Context, fileModel: FileModel, db: AppDatabase, isAdded: (Boolean) -> Unit) {
        val fileTemp = db.serverDao().getFileById(fileModel.path)
        if(fileTemp != null){
            fileTemp.isFavorite = !isFavorite(fileTemp, db)
            if(fileTemp.isFavorite){
                isAdded(true)
                Util.showToast(context, context.getString(R.string.added_to_favorite))
            } else {
                isAdded(false)
                Util.showToast(context, context.getString(R.string.removed_from_favorite))
            }
            db.serverDao().update(fileTemp)
        } else {
            isAdded(true)
            Util.showToast(context, context.getString(R.string.added_to_favorite))
            fileModel.isFavorite = true
            db.serverDao().insert(fileModel)
        }

    }

    /**
     * Reads the stored flag by path and ignores the model's own isFavorite; it is false when no
     * row exists.
     */
    fun isFavorite(fileModel: FileModel, db: AppDatabase): Boolean{
        return db.serverDao().getFileById(fileModel.path)?.isFavorite ?: false
    }

}
