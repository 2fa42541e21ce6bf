/*
 * Shows a list of FileModel items in a RecyclerView, either as list rows or grid cells depending
 * on isListLayout. Binding fills in the name and date, and the size in list mode. For PDF items or
 * items of type 0 it shows either a lock icon or a thumbnail of page one. The thumbnail is
 * rendered off the main thread and cached in PdfThumbnailCache by absolute path. Clicks reach the
 * host through nullable callback properties that receive an adapter position. When isSelectAll is
 * true, item and more-icon taps are sent to onSelectClick instead.
 */
package com.obrinex.pdfreader.ui.screen.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrinex.pdfreader.R
import com.obrinex.pdfreader.base.BaseAdapter
import com.obrinex.pdfreader.base.BaseFragment
import com.obrinex.pdfreader.databinding.LayoutItemFileBinding
import com.obrinex.pdfreader.databinding.LayoutItemFileGridBinding
import com.obrinex.pdfreader.extension.singleClick
import com.obrinex.pdfreader.model.FileModel
import com.obrinex.pdfreader.utils.Constants
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The list and context go to BaseAdapter, which supplies the list and mContext used below.
 * isSelectAll is a public var that is read both at bind time and at click time, so changing it
 * affects listeners that are already attached.
 */
class FileAdapter(
    var type: String,
    var context: Context,
    val mFragment: BaseFragment<*>,
    private var isListLayout: Boolean = true,
    list: MutableList<FileModel>,
    var isSelectAll: Boolean = false
) : BaseAdapter<FileModel, RecyclerView.ViewHolder>(context, list) {

    companion object {
        /**
         * These values are returned by getItemViewType and read back by onCreateViewHolder to
         * choose which binding to inflate.
         */
        private const val VIEW_TYPE_LIST = 0
        private const val VIEW_TYPE_GRID = 1
    }

    /**
     * Each callback gets the item's adapter position. A null callback means the gesture is
     * ignored.
     */
    var onClickPdf: ((Int) -> Unit)? = null
    var onMoreClick: ((Int) -> Unit)? = null
    var onLongClick: ((Int) -> Unit)? = null
    var onFavoriteClick: ((Int) -> Unit)? = null
    var onSelectClick: ((Int) -> Unit)? = null


    /**
     * Returns a cached bitmap if there is one. Otherwise it renders page 0 at targetWidth while
     * keeping the page's aspect ratio. The cache key is the path only, so a cached bitmap is
     * returned whatever targetWidth is asked for. Only IOException is caught here, so any other
     * exception reaches the caller.
     */
    private fun getPdfThumbnail(file: File, targetWidth: Int): Bitmap? {
        return try {
            val filePath = file.absolutePath
            val cached = PdfThumbnailCache.lruCache.get(filePath)
            if (cached != null) return cached

            // The nested use blocks close the page, then the renderer, then the descriptor, even
            // when rendering throws.
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                PdfRenderer(pfd).use { renderer ->
                    renderer.openPage(0).use { page ->
                        var bmp: Bitmap? = null
                        // Example: a 612x792 page with targetWidth 300 gives scale 0.4902, so
                        // targetHeight is 388.
                        val scale = targetWidth / page.width.toFloat()
                        val targetHeight = (page.height * scale).toInt()
                        // A width of 0, such as an ImageView not yet laid out, gives a height of
                        // 0. No bitmap is created, null is returned and nothing is cached, so a
                        // later bind tries again.
                        if (targetWidth > 0 && targetHeight > 0) {
                            bmp = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                            // The render call draws the page content onto the bitmap, and the
                            // white fill gives that content a white background.
                            bmp.eraseColor(Color.WHITE)
                            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }

                        // cache
                        if (bmp != null) {
                            PdfThumbnailCache.lruCache.put(filePath, bmp)
                        }
                        bmp
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }



    /**
     * adapterPosition is NO_POSITION while the holder is being removed or a layout is pending. In
     * that case the position captured at bind time is used instead.
     */
    private fun livePosition(holder: RecyclerView.ViewHolder, fallback: Int): Int {
        val pos = holder.adapterPosition
        return if (pos != RecyclerView.NO_POSITION) pos else fallback
    }

    /**
     * Every position gets the same view type. Switching between list and grid goes through
     * setLayoutMode.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isListLayout) VIEW_TYPE_LIST else VIEW_TYPE_GRID
    }

    /**
     * Listeners are attached again on every bind. Each closure keeps its own currentPosition,
     * which starts at the bind-time position and is refreshed when a click happens.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                try {
                    // With an empty list nothing is bound and no listeners are attached.
                    if (list.size > 0) {
                        var currentPosition = position
                        holder.bindData(list[position])
                        holder.itemView.singleClick {
                            // Position is read from the holder at click time, falling back to the
                            // bind-time value. If the list has shrunk, it is clamped to the last index.
                            currentPosition = livePosition(holder, currentPosition)
                            if (currentPosition >= list.size) {
                                currentPosition = list.size - 1
                            }
                            if (isSelectAll) {
                                onSelectClick?.invoke(currentPosition)
                            } else {
                                onClickPdf?.invoke(currentPosition)
                            }
                        }
                        holder.itemView.setOnLongClickListener { view ->
                            currentPosition = livePosition(holder, currentPosition)
                            if (currentPosition >= list.size) {
                                currentPosition = list.size - 1
                            }
                            // Long press reaches onLongClick only for PDF or type 0 items. For
                            // other types the event is consumed by returning true, and no callback
                            // runs.
                            if (list[currentPosition].type != 0L
                                && list[currentPosition].type != Constants.EXTENSION_TYPE_PDF
                            ) {
                                return@setOnLongClickListener true
                            } else {
                                onLongClick?.invoke(currentPosition)
                                true
                            }
                        }
                        // In select mode the more icon acts as a selection toggle. Otherwise it
                        // opens the more-actions callback.
                        holder.binding.icMore.setOnClickListener { view ->
                            currentPosition = livePosition(holder, currentPosition)
                            if (isSelectAll) {
                                onSelectClick?.invoke(currentPosition)
                            } else {
                                onMoreClick?.invoke(currentPosition)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception during binding or listener setup is printed and then
                    // swallowed, so one bad item does not stop the rest of the list from binding.
                    e.printStackTrace()
                }
            }
            is GridViewHolder -> {
                // This mirrors the list branch, with the same position handling and callback
                // routing for grid cells.
                try {
                    if (list.size > 0) {
                        var currentPosition = position
                        holder.bindData(list[position])

                        holder.itemView.singleClick {
                            currentPosition = livePosition(holder, currentPosition)
                            if (currentPosition >= list.size) {
                                currentPosition = list.size - 1
                            }
                            if (isSelectAll) {
                                onSelectClick?.invoke(currentPosition)
                            } else {
                                onClickPdf?.invoke(currentPosition)
                            }
                        }
                        holder.itemView.setOnLongClickListener { view ->
                            currentPosition = livePosition(holder, currentPosition)
                            if (currentPosition >= list.size) {
                                currentPosition = list.size - 1
                            }
                            if (list[currentPosition].type != 0L
                                && list[currentPosition].type != Constants.EXTENSION_TYPE_PDF
                            ) {
                                return@setOnLongClickListener true
                            } else {
                                onLongClick?.invoke(currentPosition)
                                true
                            }
                        }
                        holder.binding.icMore.setOnClickListener { view ->
                            currentPosition = livePosition(holder, currentPosition)
                            if (isSelectAll) {
                                onSelectClick?.invoke(currentPosition)
                            } else {
                                onMoreClick?.invoke(currentPosition)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Any view type other than VIEW_TYPE_GRID produces a list row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        return if (viewType == VIEW_TYPE_GRID) {
            val gridBinding = LayoutItemFileGridBinding.inflate(layoutInflater, parent, false)
            GridViewHolder(gridBinding)
        } else {
            val listBinding = LayoutItemFileBinding.inflate(layoutInflater, parent, false)
            ViewHolder(listBinding)
        }
    }

    inner class ViewHolder(var binding: LayoutItemFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so this records which item the row currently shows. The async
         * thumbnail compares against it before drawing.
         */
        private var boundPath: String? = null
        @SuppressLint("SetTextI18n")
        fun bindData(item: FileModel) {
            boundPath = item.path
            binding.nameFile.text = item.name
            // item.date is treated as epoch milliseconds and shown as a two-digit day, a two-digit
            // month and a four-digit year, separated by dashes.
            binding.txtDate.text = SimpleDateFormat("dd-MM-yyyy").format(Date(item.date))
            binding.txtSize.text = item.sizeString
            // Thumbnail loading and the select-mode checkbox apply only to PDF items or items of
            // type 0. Other types skip both.
            if (item.type == Constants.EXTENSION_TYPE_PDF || item.type == 0L) {
                if (item.isEncrypted) {
                    Glide.with(mContext!!)
                        .load(R.drawable.ic_pdffile_lock)
                        .into(binding.icFile)
                } else {
                    // The job runs in the fragment's lifecycleScope, so it is cancelled with that
                    // lifecycle. Rendering runs on IO and the result is applied on Main.
                    mFragment.lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            val bitmap = withContext(Dispatchers.IO) {
                                // The ImageView's current width sets the render width. If it is 0
                                // the result is null and the default PDF icon is shown.
                                getPdfThumbnail(
                                    File(item.path),
                                    binding.icFile.width
                                )
                            }
                            // If the holder has been rebound to another path in the meantime, this
                            // result is dropped so a stale thumbnail does not appear on the reused
                            // row.
                            if (boundPath != item.path) return@launch
                            if (bitmap != null) {
                                Glide.with(mContext!!).load(bitmap)
                                    .into(binding.icFile)
                            } else {
                                Glide.with(mContext!!)
                                    .load(R.drawable.ic_pdffile)
                                    .into(binding.icFile)
                            }
                        } catch (e: Exception) {
                            // Any failure in rendering or in the Glide load is reported to
                            // Crashlytics, and the icon is not changed by this job.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                // In select mode the more icon shows a check or uncheck mark for item.isSelected.
                // The tint is cleared so the drawable's own colours show.
                if (isSelectAll) {
                    binding.icMore.setImageResource(if (item.isSelected) R.drawable.ic_check else R.drawable.ic_uncheck)
                    binding.icMore.imageTintList = null
                }
            }
        }
    }

    /**
     * This works the same way as ViewHolder for grid cells, but the layout shows no size text.
     */
    inner class GridViewHolder(var binding: LayoutItemFileGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var boundPath: String? = null
        @SuppressLint("SetTextI18n")
        fun bindData(item: FileModel) {
            // This debug log runs on every grid bind.
            Log.d("DEV", "bindData: GridViewHolder")
            boundPath = item.path
            binding.nameFile.text = item.name
            binding.txtDate.text = SimpleDateFormat("dd-MM-yyyy").format(Date(item.date))
            if (item.type == Constants.EXTENSION_TYPE_PDF || item.type == 0L) {
                if (item.isEncrypted) {
                    Glide.with(mContext!!)
                        .load(R.drawable.ic_pdffile_lock)
                        .into(binding.icFile)
                } else {
                    mFragment.lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            val bitmap = withContext(Dispatchers.IO) {
                                getPdfThumbnail(
                                    File(item.path),
                                    binding.icFile.width
                                )
                            }
                            if (boundPath != item.path) return@launch
                            if (bitmap != null) {
                                Glide.with(mContext!!).load(bitmap)
                                    .into(binding.icFile)
                            } else {
                                Glide.with(mContext!!)
                                    .load(R.drawable.ic_pdffile)
                                    .into(binding.icFile)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                if (isSelectAll) {
                    binding.icMore.setImageResource(if (item.isSelected) R.drawable.ic_check else R.drawable.ic_uncheck)
                    binding.icMore.imageTintList = null
                }
            }

        }


    }

    /**
     * A full notifyDataSetChanged is needed because getItemViewType now returns a different value
     * for every position, so every holder must be recreated with the other layout.
     */
    fun setLayoutMode(isListLayout: Boolean) {
        this.isListLayout = isListLayout
        notifyDataSetChanged()
    }

}
