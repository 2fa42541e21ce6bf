/*
 * Lists the device's gallery images through MediaStore, groups them into folders, and turns a
 * selection of images into A4 PDFs with iText, one page per image. initFolderList builds the
 * folder list on the IO dispatcher and publishes it. getImageListLiveData then loads the images of
 * one folder into listImageLiveData. The selection lives in listSelectedImage; createPdf reads
 * that list, reports per-page progress through processLiveData, stores a FileModel row in the
 * database and hands it to onComplete. createPdfFromUris builds the same kind of PDF from content
 * URIs without touching the selection or the database, and clearData empties the selection.
 */
package com.obrinex.pdfreader.ui.screen.create_pdf.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.database.AppDatabase
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.ui.screen.create_pdf.model.Folder
import com.obrinex.pdfreader.ui.screen.create_pdf.model.Image
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Locale

class CreatePDFViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val listFolderLiveData: MutableLiveData<List<Folder>> = MutableLiveData()
    val listImageLiveData: MutableLiveData<List<Image>> = MutableLiveData()
    /**
     * Starts with an empty list so observers receive a value before anything is selected;
     * clearData republishes the same listSelectedImage instance here.
     */
    val listSelectedImageLiveData: MutableLiveData<List<Image>> =
        MutableLiveData(mutableListOf())
    val listSelectedImage = mutableListOf<Image>()
    /**
     * Holds the 1-based index of the image createPdf is currently adding, for a progress display.
     */
    val processLiveData: MutableLiveData<Int> = MutableLiveData()


    /**
     * Walks every MediaStore image in the provider's default order and returns the absolute path
     * of the first file that exists on disk and ends in jpg, jpeg, png or webp (case-insensitive).
     * Returns an empty string when there is no cursor or no match. initFolderList uses the result
     * as the third value of the "All images" entry.
     */
    @SuppressLint("Recycle")
    private fun fetchFirstGalleryImage(): String {
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        )

        val cursor = getApplication<Application>().applicationContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        // use closes the cursor on both return paths, including the early return from inside the
        // loop.
        cursor?.use {
            val count = it.count
            for (i in 0..<count) {
                it.moveToPosition(i)
                val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                val file = File(it.getString(columnIndex))
                if (file.exists()) {
                    val name = file.name
                    if (name.lowercase(Locale.getDefault())
                            .endsWith(".jpg") || name.lowercase(Locale.getDefault())
                            .endsWith(".jpeg") || name.lowercase(Locale.getDefault())
                            .endsWith(".png") || name.lowercase(Locale.getDefault()).endsWith(".webp")
                    ) {
                        return file.absolutePath
                    }
                }
            }
            return ""
        }
        return ""
    }

    // get file name
    internal fun getFileName(
        rootFolder: String,
        parent: String,
    ): String {
        // Makes only the last directory level; rootFolder itself has to exist for mkdir to
        // succeed.
        val root = File(rootFolder, parent)
        if (!root.exists()) {
            root.mkdir()
        }
        val calendar = Calendar.getInstance()
        val date = calendar[Calendar.DAY_OF_MONTH]
        // Calendar months are 0-based, so 1 is added to get 1–12.
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        // Pads the day and month to two digits, e.g. day 5 becomes "05", giving names of the form
        // pdf_DDMMYYYY.
        val dataCheck = if (date >= 10) date else "0${date}"
        val monthCheck = if (month >= 10) month else "0${month}"
        var fileName = "pdf_$dataCheck$monthCheck${year}"
        // On a name clash, counts up from (1) to the first free suffix. Example: if the base name
        // and "(1)" both exist, i ends at 3 after the loop, so the name gets " (2)" appended.
        val check = File("$rootFolder/$parent/$fileName.pdf")
        if (check.exists()) {
            var i = 1
            var check1 = File("$rootFolder/$parent/$fileName (${i++}).pdf")
            while (check1.exists()) {
                check1 = File("$rootFolder/$parent/$fileName (${i++}).pdf")
            }
            fileName += " (${i - 1})"
        }
        return fileName
    }

    /**
     * Returns the images of one folder, newest modified first. An empty folderPath selects every
     * jpg/jpeg/png image; this is the "All images" entry built in initFolderList. Otherwise the
     * images are matched against the folder's path and name.
     */
    @SuppressLint("Recycle")
    private fun getImageList(folder: Folder): ArrayList<Image> {
        val context = getApplication<Application>()
        val listImage = ArrayList<Image>()
        if (folder.folderPath.isEmpty()) {
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.ORIENTATION
            )
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )
            if (cursor != null) {
                val count = cursor.count
                for (i in 0..<count) {
                    cursor.moveToPosition(i)
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    val file = File(cursor.getString(columnIndex))
                    val nameFile = file.name
                    // Column 2 is ORIENTATION in this three-column projection; the value is later
                    // used as a rotation in degrees.
                    val orientation = cursor.getFloat(2)
                    if (nameFile.lowercase(Locale.getDefault())
                            .endsWith(".jpg") || nameFile.lowercase(Locale.getDefault())
                            .endsWith(".jpeg") || nameFile.lowercase(Locale.getDefault())
                            .endsWith(".png")
                    ) {
                        // This branch stores the file name lowercased, while the folder branch
                        // below keeps the original case.
                        listImage.add(
                            Image(
                                0,
                                nameFile.lowercase(Locale.getDefault()),
                                file.absolutePath,
                                orientation
                            )
                        )
                    }
                }
                cursor.close()
            }
        } else {

            // get image by parent file
            val parentFile = folder.folderPath
            var cursor: Cursor?
            val newPath = folder.folderName
            val pathAllImage = context.resources.getString(R.string.path_all_image)
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // Compares the folder path with the path_all_image string resource. A match queries
            // all images, and any other path filters rows with a LIKE on DATA.
            if (parentFile == pathAllImage) {
                val projection = arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION
                )

                cursor = context.contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                )

            } else {
                val projection = arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.ImageColumns.ORIENTATION
                )
                val selection = MediaStore.Images.Media.DATA + " like?"
                // Add in the arguments
                val selectionArgs = arrayOf("%$parentFile%")
                cursor = context.contentResolver.query(
                    uri, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                )
            }
            val columnIndexData = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            var orientation: Float
            var pathOfImage: String?
            while (cursor.moveToNext()) {
                pathOfImage = cursor.getString(columnIndexData)
                // Column 1 is ORIENTATION here because both projections in this branch have only
                // two columns.
                orientation = cursor.getFloat(1)
                if (parentFile != pathAllImage) {
                    if (!File(pathOfImage).exists()) continue
                    val parent = File(pathOfImage).parentFile ?: continue
                    val parentName = parent.name
                    // Images whose parent directory is named "0" are always kept. Any other image
                    // is kept only when its parent directory name equals folderName.
                    if (parentName == "0") {
                        listImage.add(
                            Image(
                                0,
                                File(pathOfImage).name,
                                File(pathOfImage).absolutePath,
                                orientation
                            )
                        )
                        continue
                    } else if (parentName != newPath) {
                        continue
                    }
                }
                listImage.add(
                    Image(
                        0,
                        File(pathOfImage).name,
                        File(pathOfImage).path,
                        orientation
                    )
                )
            }
            cursor.close()
        }
        return listImage
    }

    /**
     * Removes entries from the end until the list is empty, then republishes it. LiveData.value
     * must be set on the main thread.
     */
    fun clearData() {
        while (listSelectedImage.size != 0) {
            listSelectedImage.removeAt(listSelectedImage.size - 1)
        }
        listSelectedImageLiveData.value = listSelectedImage
    }

    fun createPdf(
        db: AppDatabase,
        rootFolder: String,
        parent: String,
        onComplete: (file: FileModel) -> Unit
    ) {
        // viewModelScope runs on the main dispatcher by default. That is why processLiveData.value
        // can be set directly, and why the file writing and database insert below run on that
        // dispatcher.
        viewModelScope.launch {
            val fileName = getFileName(rootFolder, parent)
            val path = "$rootFolder/$parent/$fileName.pdf"
            val pdf = PdfDocument(PdfWriter(path))
            // Zero margins let the fitted image use the whole A4 page.
            val document = Document(pdf, PageSize.A4).apply {
                setLeftMargin(0.0f)
                setRightMargin(0.0f)
                setBottomMargin(0.0f)
                setTopMargin(0.0f)
            }
            for ((index, selectedImage) in listSelectedImage.withIndex()) {
                // The page is added before the image is decoded, so an image that fails to load
                // still leaves an empty page. Page numbering therefore stays equal to index + 1.
                val page: PdfPage = pdf.addNewPage()
                val imageData =
                    try {
                        ImageDataFactory.create(selectedImage.path)
                    } catch (e: com.itextpdf.io.exceptions.IOException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        null
                    }
                if (imageData != null) {
                    val image = com.itextpdf.layout.element.Image(imageData)
                    // Turns the stored orientation into a negative angle in radians, e.g. 90
                    // becomes −π/2.
                    val orientationParser = Math.toRadians(0.0 - selectedImage.orientation)
                    image.setRotationAngle(orientationParser)
                    // Works out a box that fits the page while keeping the image's aspect ratio.
                    // For 90° and other non-0/180 orientations, height/width is used, so the box
                    // matches the rotated image. Example on A4 (595×842): a 4000×3000 image at 0°
                    // has ratio 1.333 against a page ratio of 0.707, giving (595, 446). At 90° the
                    // ratio is 0.75, giving (595, 793.3).
                    val scaler =
                        when {
                            selectedImage.orientation == 0f || selectedImage.orientation == 180f -> {
                                val ratioImage = image.imageWidth / image.imageHeight
                                val ratioPage = page.pageSize.width / page.pageSize.height
                                if (ratioPage > ratioImage) {
                                    Pair(page.pageSize.height * ratioImage, page.pageSize.height)
                                } else {
                                    Pair(page.pageSize.width, page.pageSize.width / ratioImage)
                                }
                            }

                            else -> {
                                val ratioImage = image.imageHeight / image.imageWidth
                                val ratioPage = page.pageSize.width / page.pageSize.height
                                if (ratioPage > ratioImage) {
                                    Pair(page.pageSize.height * ratioImage, page.pageSize.height)
                                } else {
                                    Pair(page.pageSize.width, page.pageSize.width / ratioImage)
                                }
                            }
                        }
                    when {
                        selectedImage.orientation == 0f || selectedImage.orientation == 180f -> {
                            // Centres the box, e.g. for (595, 446) the image sits at x 0, y (842 −
                            // 446) / 2 = 198.
                            image.setFixedPosition(
                                (index + 1),
                                (page.pageSize.width - scaler.first) / 2,
                                (page.pageSize.height - scaler.second) / 2,
                            )
                        }

                        else -> {
                            // The rotated case adds the box height to the centred y offset.
                            image.setFixedPosition(
                                (index + 1),
                                (page.pageSize.width - scaler.first) / 2,
                                (page.pageSize.height - scaler.second) / 2 + scaler.second
                            )
                        }
                    }
                    image.setAutoScale(true)
                    // Publishes progress and then suspends for 200 ms for each image that decoded,
                    // so observers can redraw between pages.
                    processLiveData.value = (index + 1)
                    delay(200)
                    document.add(image)
                }
            }
            // Closing the document finishes the PDF file, so File(path).length() below reports its
            // final size.
            document.close()
            val file = FileModel().also {
                it.path = path
                it.name = fileName
                it.timeRecent = System.currentTimeMillis()
                it.date = System.currentTimeMillis()
                it.size = (File(path).length().toString())
            }
            db.serverDao().insert(file)
            // Pads short runs toward about one second. With 2 images that both decode, the loop
            // waits 400 ms and this line adds 600 ms.
            if (listSelectedImage.size < 5) delay((5 - listSelectedImage.size) * 200L)
            onComplete.invoke(file)
        }
    }

    /**
     * Builds a PDF from content URIs into the app's external Documents directory, using parent as
     * a subfolder. Each stream is read fully into memory before decoding. There is no rotation,
     * progress reporting or database insert here.
     */
    fun createPdfFromUris(
        rootFolder: String,
        parent: String,
        photoUris: List<Uri>,
        context: Context,
        onComplete: (file: FileModel) -> Unit
    ) {
        viewModelScope.launch {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val fileName = getFileName(dir?.path ?: "", parent)
            val path = "$dir/$parent/$fileName.pdf"

            val pdf = PdfDocument(PdfWriter(path))
            val document = Document(pdf, PageSize.A4).apply {
                setLeftMargin(0f)
                setRightMargin(0f)
                setTopMargin(0f)
                setBottomMargin(0f)
            }

            photoUris.forEachIndexed { index, uri ->
                val page = pdf.addNewPage()
                val imageData = try {
                    // A null stream gives null image data, so that page stays empty, just like a
                    // decode failure.
                    context.contentResolver.openInputStream(uri)?.use {
                        ImageDataFactory.create(it.readBytes())
                    }
                } catch (e: com.itextpdf.io.exceptions.IOException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }

                if (imageData != null) {
                    val image = com.itextpdf.layout.element.Image(imageData)
                    val rotation = 0.0
                    image.setRotationAngle(rotation)

                    val imgW = image.imageWidth
                    val imgH = image.imageHeight

                    val pageW = page.pageSize.width
                    val pageH = page.pageSize.height

                    // Same aspect-preserving fit as the 0° case in createPdf, computed from the
                    // decoded image size.
                    val scaler = if (pageW / pageH > imgW / imgH) {
                        Pair(pageH * (imgW / imgH), pageH)
                    } else {
                        Pair(pageW, pageW / (imgW / imgH))
                    }

                    image.setFixedPosition(
                        index + 1,
                        (pageW - scaler.first) / 2,
                        (pageH - scaler.second) / 2
                    )
                    image.setAutoScale(true)
                    document.add(image)
                }
            }

            document.close()

            val file = FileModel().apply {
                this.path = path
                this.name = fileName
                this.timeRecent = System.currentTimeMillis()
                this.date = System.currentTimeMillis()
                this.size = File(path).length().toString()
            }

            onComplete.invoke(file)
        }
    }

    /**
     * Runs the MediaStore query synchronously on the calling thread before setting the value, so
     * it has to be called from the main thread.
     */
    fun getImageListLiveData(folder: Folder) {
        listImageLiveData.value = getImageList(folder)
    }


    @SuppressLint("Recycle")
    fun initFolderList() {
        // Queries and counts on the IO dispatcher, then switches to Main only to publish the
        // result.
        viewModelScope.launch(Dispatchers.IO) {
            val listFolder = arrayListOf<Folder>()
            try {
                val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = getApplication<Application>().applicationContext.contentResolver.query(
                    uri, projection, null,
                    null, null
                )
                cursor?.let {
                    val listPath: ArrayList<String> = arrayListOf()
                    while (it.moveToNext()) {
                        val path = it.getString(0)
                        val file = File(path)
                        if (!file.exists()) continue
                        val name = file.name
                        if (name.lowercase(Locale.getDefault())
                                .endsWith(".png") ||
                            name.lowercase(Locale.getDefault())
                                .endsWith(".jpg") ||
                            name.lowercase(Locale.getDefault())
                                .endsWith(".jpeg")
                        ) {
                            val parent = file.parentFile ?: continue
                            val folderName = parent.name
                            // Folders are de-duplicated by directory name, not by full path. Two
                            // directories with the same name become one entry, keeping the path
                            // and image of whichever row came first.
                            if (!listPath.contains(folderName)) {
                                listPath.add(folderName)
                                listFolder.add(
                                    Folder(folderName, File(path).parent, path)
                                )
                            }
                        }
                    }
                    it.close()
                }
                if (listFolder.size > 1) listFolder.sortBy { it.folderName }
                val allImageText = getApplication<Application>().getString(R.string.all_images)
                // "All images" is inserted after sorting so it stays at index 0. Its empty folder
                // path sends getImageList down the all-images branch.
                listFolder.add(0, Folder(allImageText, "", fetchFirstGalleryImage()))
                listFolder.forEach {
                    // Each folder's count runs a full getImageList query, so the number of queries
                    // grows with the number of folders.
                    it.numItem = getImageList(it).size
                }
                viewModelScope.launch(Dispatchers.Main) {
                    listFolderLiveData.value = listFolder
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
