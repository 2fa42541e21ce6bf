/*
 * Lists PDF files in a RecyclerView, filters them by name and loads first-page thumbnails in the
 * background. setNewList installs the data and points listFilter, the list the RecyclerView
 * actually reads, at it; the Filter later replaces listFilter with the matching rows. Each bind
 * starts a coroutine on the fragment's lifecycleScope that renders on Dispatchers.IO through
 * getPdfThumbnail, which stores results in the shared PdfThumbnailCache. The isSelectAll flag
 * decides whether taps go to the selection callback or to the open and more callbacks.
 */
package com.obrinex.pdfreader.ui.screen.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseAdapter
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.LayoutItemFileBinding
import com.obrinex.pdfreader.model.FileModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FileSearchAdapter(
    var type: String,
    context: Context,
    val mFragment : BaseFragment<*>,
    list: MutableList<FileModel>,
    var isSelectAll: Boolean = false,
) : BaseAdapter<FileModel, FileSearchAdapter.ViewHolder>(context, list), Filterable {
    /**
     * Starts empty, so getItemCount is zero until setNewList or a filter result assigns it.
     */
    var listFilter: MutableList<FileModel> = ArrayList()

    var onFavoriteClick: ((FileModel) -> Unit)? = null
    var onMoreClick: ((FileModel) -> Unit)? = null
    var onSelectClick: ((FileModel) -> Unit)? = null
    var onLongClick: ((FileModel) -> Unit)? = null
    var onClickPdf: ((FileModel) -> Unit)? = null

    /**
     * Receives the number of matches after each filter pass, before the list is redrawn.
     */
    var getSizeListFilter: ((size: Int) -> Unit)? = null

    // Renders the first page scaled to the given width; results are cached by file path.
    fun getPdfThumbnail(file: File, width: Int): Bitmap? {
        // The key is only the path, so a bitmap cached at one width is returned for any later
        // requested width.
        val key = file.absolutePath
        val cachedBitmap = PdfThumbnailCache.lruCache.get(key)

        if (cachedBitmap != null) {
            return cachedBitmap
        } else {
            try {
                // The nested use blocks close page, renderer and descriptor in reverse order, also
                // on the return from inside.
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fileDescriptor ->
                    PdfRenderer(fileDescriptor).use { pdfRenderer ->
                        pdfRenderer.openPage(0).use { page ->
                            val ratio = width.toFloat() / page.width
                            // Height keeps the page's aspect ratio: for width 200 and a 600 by 800
                            // page, ratio is 0.333 and height truncates to 266.
                            val height = (page.height * ratio).toInt()

                            var bitmap: Bitmap? = null
                            // A view not yet laid out reports width 0, which gives height 0; then
                            // no bitmap is made, nothing is cached and null is returned.
                            if (width > 0 && height > 0) {
                                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                // A new ARGB_8888 bitmap is transparent, so a white fill gives
                                // pages without their own background a visible backdrop.
                                bitmap.eraseColor(Color.WHITE)
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            }

                            if (bitmap != null) {
                                // With the cache's sizeOf, a 200 by 266 ARGB_8888 bitmap is 212800
                                // bytes, counted as 207 KiB against the budget.
                                PdfThumbnailCache.lruCache.put(key, bitmap)
                            }

                            return bitmap
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charSearch = charSequence.toString()
                // An empty query returns list itself, not a copy; otherwise matching is a
                // case-insensitive substring test, so "rep" matches "Q3_Report.pdf".
                val filtered = if (charSearch.isEmpty()) {
                    list
                } else {
                    val resultList = ArrayList<FileModel>()
                    for (row in list) {
                        if (row.name!!.lowercase(Locale.ROOT)
                                .contains(charSearch.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                sequence: CharSequence?,
                filterResults: FilterResults
            ) {
                try {
                    // If the cast throws, the exception is dropped and listFilter keeps its old
                    // rows, but the redraw below still runs.
                    listFilter = filterResults.values as MutableList<FileModel>
                    getSizeListFilter?.invoke(listFilter.size)
                } catch (_: Exception) {
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Counts listFilter rather than list, so only rows from the last filter pass or setNewList are
     * shown.
     */
    override fun getItemCount(): Int {
        return listFilter.size
    }

    fun setNewList(newList: MutableList<FileModel>) {
        this.list = newList
        // Both fields now refer to the same list object until the next filter pass replaces
        // listFilter.
        this.listFilter = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (listFilter.size > 0) {
            // Listeners are reassigned on every bind, so each one captures the model this holder
            // shows now.
            val item = listFilter[position]
            holder.bindData(listFilter[position])

            holder.itemView.setOnClickListener {
                // isSelectAll is read at tap time, so changing it switches tap behavior even
                // before a rebind.
                if (isSelectAll) {
                    onSelectClick?.invoke(item)
                } else {
                    onClickPdf?.invoke(item)
                }
            }

            holder.itemView.setOnLongClickListener {
                onLongClick?.invoke(item)
                true
            }

            // In selection mode the more icon acts as a checkbox and reports through the same
            // callback as the row.
            holder.binding.icMore.setOnClickListener {
                if (isSelectAll) {
                    onSelectClick?.invoke(item)
                } else {
                    onMoreClick?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemFileBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(var binding: LayoutItemFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Remembers the last model bound here so the thumbnail coroutine can tell whether the
         * holder was rebound while it was rendering.
         */
        private var boundItem: FileModel? = null

        fun bindData(item: FileModel) {
            boundItem = item
            binding.nameFile.text = item.name
            // item.date is passed to Date(long) as epoch milliseconds and formatted in the
            // device's default time zone.
            binding.txtDate.text = SimpleDateFormat("dd-MM-yyyy").format(Date(item.date))
            binding.txtSize.text = item.sizeString
            if (isSelectAll) {
                // Only set in selection mode; otherwise the icon keeps whatever the layout or an
                // earlier bind left.
                binding.icMore.setImageResource(if (item.isSelected) R.drawable.ic_check else R.drawable.ic_uncheck)
            }
            if (item.isEncrypted) {
                Glide.with(mContext!!).load(R.drawable.ic_pdffile_lock)
                    .into(binding.icFile)
            } else {
                mFragment.lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        val bitmap = withContext(Dispatchers.IO) {
                            // The icon view's current pixel width sets the render width; a width
                            // of 0 yields null and the fallback icon.
                            getPdfThumbnail(File(item.path), binding.icFile.width)
                        }
                        // Reference comparison: if the holder was recycled for another file during
                        // the render, this result is dropped so it never overwrites the newer row.
                        if (boundItem !== item) return@launch

                        if (bitmap != null) {
                            Glide.with(mContext!!)
                                .load(bitmap)
                                .into(binding.icFile)
                        } else {
                            Glide.with(mContext!!)
                                .load(R.drawable.ic_pdffile)
                                .into(binding.icFile)
                        }
                    } catch (e: Exception) {
                        // Any failure while rendering or loading is reported to Crashlytics and
                        // the icon is left unchanged.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

        }
    }

}
