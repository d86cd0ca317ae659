/*
 * Fetches one request's attachment through the view model and draws every page of it into the
 * pdf_pages container. doOnCreated starts the fetch with the stored token, the locale and the
 * REQUEST_ID extra. Its observer shows a loading dialog while waiting, then removes it and either
 * renders the pages or shows an error dialog. showPdf decodes the Base64 text into a cache file,
 * opens that file read-only with PdfRenderer and adds one ImageView per page.
 */
package com.melmenix.lre.ui.flows.main

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melmenix.lre.R
import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.network.parseErrorMessage
import com.melmenix.lre.ui.base.BaseActivity
import com.melmenix.lre.ui.common.NavigationManager
import com.melmenix.lre.ui.dialogs.GenericErrorDialog
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.changeTopBarColor
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper
import java.io.File
import javax.inject.Inject

/**
 * Shows the PDF of the request given under "REQUEST_ID", one image per page.
 */
class PdfViewerActivity : BaseActivity<PdfViewerActivityVM>() {
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun defineViewModel(): PdfViewerActivityVM =
        ViewModelProviders.of(this, viewModelFactory).get(PdfViewerActivityVM::class.java)

    override fun layoutToInflate(): Int = R.layout.activity_pdf_viewer

    override fun doOnCreated() {
        changeTopBarColor(window)

        findViewById<ImageView>(R.id.ic_back_pdf_viewer).setOnClickListener { onBackPressed() }

        // Each !! throws a NullPointerException before any request is made when the token, the
        // locale or the REQUEST_ID extra is missing.
        viewModel.getPdfRequest(getToken()!!, getLocale(this)!!, intent.getStringExtra("REQUEST_ID")!!)
            .observe(this, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        // The ?. chain passes null to showPdf when the response has no data,
                        // attachment or binary data.
                        showPdf(it.data?.attachment?.binaryData)
                    }
                    Status.ERROR -> {
                        dismissDialogHelper(supportFragmentManager, LoadingDialog.TAG)
                        showDialogHelper(
                            GenericErrorDialog.newInstance(null, parseErrorMessage(it.message.toString(), applicationContext)),
                            supportFragmentManager
                        )
                    }
                    // LOADING only adds the dialog, and the SUCCESS and ERROR branches remove it
                    // again by LoadingDialog.TAG.
                    Status.LOADING -> showDialogHelper(LoadingDialog(), supportFragmentManager)
                }
            })
    }

    /**
     * PdfRenderer reads from a file, so the decoded bytes are written to the cache first.
     */
    private fun showPdf(data: String?) {
        try {
            // The file name is fixed, so each PDF shown overwrites the one before it in the cache.
            val file = File(cacheDir, "request.pdf")
            file.writeBytes(Base64.decode(data, Base64.DEFAULT))
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            val pages = findViewById<LinearLayout>(R.id.pdf_pages)
            // The range 0 until pageCount visits pages 0 to pageCount - 1, so a document with no
            // pages adds no views.
            for (index in 0 until renderer.pageCount) {
                val page = renderer.openPage(index)
                // Pages are drawn at twice their size in points, on white, as the renderer leaves
                // the background transparent.
                val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                // Drawing at twice the size makes a 612 by 792 point page 1224 by 1584 pixels,
                // which is about 7.8 MB at four bytes per ARGB_8888 pixel.
                bitmap.eraseColor(Color.WHITE)
                // With no clip and no transform, the page is scaled to fill the whole bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // The page is closed before the next openPage, because PdfRenderer lets only one
                // page be open at a time.
                page.close()
                pages.addView(ImageView(this).apply {
                    adjustViewBounds = true
                    setImageBitmap(bitmap)
                })
            }
            // Closing the renderer also closes the file descriptor that was passed to it.
            renderer.close()
        } catch (e: Exception) {
            // Any failure in decoding, writing or rendering ends here with one download error, and
            // pages added before the failure stay on screen.
            showDialogHelper(GenericErrorDialog.newInstance(null, getString(R.string.history_download_error)), supportFragmentManager)
        }
    }
}
