/*
 * Shows a PDF's pages as small thumbnails in a paged list, where each item is a 1-based page
 * number. Binding a holder clears its image, replaces any pending job for that holder in a shared
 * queue, and starts the queue. processQueue renders one page at a time in a coroutine, passes the
 * bitmap to Glide, then moves on to the next job. Pages render through Pdfium when a password is
 * required, and otherwise through the shared PdfRenderer, which is opened from filePath if none
 * was given. isRendering and renderQueue are only touched on the main thread, in bind and in the
 * Main-dispatched coroutine.
 */
package com.obrinex.pdfreader.ui.screen.pdf.preview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.obrinex.pdfreader.databinding.LayoutItemPreviewPageBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedList
import java.util.Queue

class PreviewAdapter(
    private val context: Context,
    internal var renderer: PdfRenderer?,
    private var filePath: String? = null,
    private var needPassword: Boolean = false,
    private var password: String? = null
) : PagingDataAdapter<Int, PreviewAdapter.PreviewViewHolder>(PreviewAdapter.PreviewDiffCallback()) {

    private var onClickPage: ((Int) -> Unit)? = null
    /**
     * Keeps only one render coroutine running at a time. It is cleared in that coroutine's finally
     * block, which also starts the next job.
     */
    private var isRendering = false
    /**
     * Pairs of page number and holder. bind removes a holder's older entry first, so each holder
     * has at most one pending job.
     */
    private val renderQueue: Queue<Pair<Int, PreviewViewHolder>> = LinkedList()

    /**
     * The items are the page numbers themselves, so identity and content are compared the same
     * way.
     */
    class PreviewDiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }

    inner class PreviewViewHolder(val binding: LayoutItemPreviewPageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Int) {
            // This text also acts as the tag that processQueue checks to tell whether the holder
            // was rebound to another page while its page was rendering.
            binding.tvNumberPage.text = "$item"
            binding.imgPage.setImageBitmap(null)
            // Matched by reference, so a recycled holder's stale request is dropped. For example,
            // a holder queued for page 3 and then rebound to page 20 renders only page 20.
            renderQueue.removeAll { it.second === this }
            renderQueue.add(Pair(item, this))
            processQueue()
            itemView.setOnClickListener {
                onClickPage?.invoke(item)
            }
        }

        /**
         * page is 1-based and is turned into 0-based indexes for both libraries. Returns null when
         * opening or rendering fails.
         */
        suspend fun renderPage(page: Int): Bitmap? {
            return withContext(Dispatchers.IO) {
                // A null password also takes this branch, because a null String? is not equal to
                // "".
                if (needPassword && !password.equals("")) {
                    // Password-protected files are rendered through Pdfium
                    var bitmap: Bitmap? = null
                    try {
                        // A new PdfiumCore and document are made for every page and closed in
                        // finally, so nothing is shared between renders on this branch.
                        val pdfiumCore = PdfiumCore(context)
                        var pdfDocument: PdfDocument? = null
                        var fd: ParcelFileDescriptor? = null
                        try {
                            fd =
                                ParcelFileDescriptor.open(File(filePath!!), ParcelFileDescriptor.MODE_READ_ONLY)
                            if (fd != null) {
                                pdfDocument = pdfiumCore.newDocument(fd, password)
                            }
                            pdfiumCore.openPage(pdfDocument, page - 1)
                            // Point sizes use integer division by 4. For example, a 612x792 page
                            // gives a 153x198 bitmap.
                            val width: Int =
                                pdfiumCore.getPageWidthPoint(pdfDocument, page - 1) / 4
                            val height: Int =
                                pdfiumCore.getPageHeightPoint(pdfDocument, page - 1) / 4
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            pdfiumCore.renderPageBitmap(
                                pdfDocument,
                                bitmap,
                                page - 1,
                                0,
                                0,
                                width,
                                height
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        } finally {
                            // If the document never opened, only the descriptor is closed here.
                            if (pdfDocument != null) {
                                pdfiumCore.closeDocument(pdfDocument)
                            } else {
                                fd?.close()
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    return@withContext bitmap
                } else {
                    var pdfPageRenderer: PdfRenderer.Page? = null
                    var bitmap: Bitmap? = null
                    try {
                        // Opens the renderer lazily. If opening fails, the error is recorded and
                        // renderer stays null, so the openPage call below throws, that is caught,
                        // and null is returned.
                        if (renderer == null) {
                            try {
                                val fd =
                                    ParcelFileDescriptor.open(File(filePath!!), ParcelFileDescriptor.MODE_READ_ONLY)
                                if (fd != null) {
                                    renderer = PdfRenderer(fd)
                                }
                            } catch (ex: SecurityException) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        }

                        // PdfRenderer allows only one open page at a time. The one-at-a-time queue
                        // and the close in finally keep that rule.
                        pdfPageRenderer = renderer!!.openPage(page - 1)
                        // Scaled to a fifth with integer division. For example, 1224x1584 becomes
                        // 244x316.
                        bitmap = Bitmap.createBitmap(
                            pdfPageRenderer.width / 5,
                            pdfPageRenderer.height / 5,
                            Bitmap.Config.ARGB_8888
                        )
                        // Passing no clip and no transform scales the whole page to fit the
                        // bitmap.
                        pdfPageRenderer.render(
                            bitmap,
                            null,
                            null,
                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                        )
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } finally {
                        pdfPageRenderer?.close()
                    }
                    return@withContext bitmap

                }
            }
        }


    }

    // Renders queued pages one at a time
    private fun processQueue() {
        // When a job is already running, this returns and leaves the queued entry for that job's
        // finally block to pick up.
        if (isRendering || renderQueue.isEmpty()) return
        isRendering = true
        val renderTask = renderQueue.poll()
        if (renderTask == null) {
            isRendering = false
            processQueue()
            return
        }
        val (pageIndex, holder) = renderTask
        // Uses a new Main scope for each job. renderPage switches to IO on its own, so Glide and
        // view access stay on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val bitmap = holder.renderPage(pageIndex)
                // Skips the load if the holder has been rebound to another page meanwhile.
                if (holder.binding.tvNumberPage.text.toString() != "$pageIndex") return@launch
                if (context is Activity) {
                    val activity = context
                    // Skips the image load once the hosting activity is finishing. Glide gets the
                    // application context, not the activity.
                    if (!activity.isFinishing) {
                        Glide.with(context.applicationContext).load(bitmap)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.binding.imgPage)
                    }
                } else {
                    Glide.with(context.applicationContext).load(bitmap)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.binding.imgPage)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                // Also runs after the early return for a rebound holder, so the queue keeps
                // draining.
                isRendering = false
                processQueue()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val binding = LayoutItemPreviewPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        // Null items are not bound, so a placeholder position keeps whatever its holder last
        // showed.
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

    fun getContext(): Context {
        return context
    }

    fun getFilePath(): String? {
        return filePath
    }

    /**
     * Only affects renders that open the file after this point; a PdfRenderer that is already open
     * keeps its file.
     */
    fun setFilePath(filePath: String?) {
        this.filePath = filePath
    }

    fun getNeedPassword(): Boolean {
        return needPassword
    }

    fun setNeedPassword(needPassword: Boolean) {
        this.needPassword = needPassword
    }

    fun getOnClickPage(): ((Int) -> Unit)? {
        return onClickPage
    }

    fun setOnClickPage(onClickPage: ((Int) -> Unit)?) {
        this.onClickPage = onClickPage
    }

    fun getPassword(): String? {
        return password
    }

    /**
     * Read on the next render, both to pick the branch and to open the Pdfium document.
     */
    fun setPassword(password: String?) {
        this.password = password
    }
}
