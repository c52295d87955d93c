// Stand-in for android.graphics.pdf.PdfDocument under Robolectric, the host here, whose own
// PdfDocument has no native part ("document is closed!"). Applied to the app's Robolectric runs
// (robolectric.properties), it gives each page a real canvas on a bitmap and writes the finished
// pages as images into a real PDF file through Apache PDFBox.
package im.actor.stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.image.BufferedImage
import java.io.OutputStream

@Implements(PdfDocument::class)
class ShadowPdfDocument {

    private val finished = ArrayList<Pair<PdfDocument.PageInfo, Bitmap>>()
    private var current: Pair<PdfDocument.Page, Bitmap>? = null
    private var isClosed = false

    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!isClosed) { "document is closed!" }
        check(current == null) { "current page not finished!" }
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val page = ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo))
        current = page to bitmap
        return page
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        // Checks no closed state and never finishes the page, so its canvas stays drawable, while
        // the platform class throws after close and releases the canvas.
        val (open, bitmap) = checkNotNull(current) { "no current page" }
        check(open === page) { "invalid page" }
        finished.add(page.info to bitmap)
        current = null
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = finished.map { it.first }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        // The platform also throws here while a page is still open.
        check(!isClosed) { "document is closed!" }
        PDDocument().use { document ->
            for ((info, bitmap) in finished) {
                val width = info.pageWidth.toFloat()
                val height = info.pageHeight.toFloat()
                val page = PDPage(PDRectangle(width, height))
                document.addPage(page)
                val image = LosslessFactory.createFromImage(document, bitmap.toBufferedImage())
                PDPageContentStream(document, page).use { it.drawImage(image, 0f, 0f, width, height) }
            }
            document.save(out)
        }
    }

    @Implementation
    protected fun close() {
        // Closes with a page still open, where the platform throws.
        isClosed = true
        finished.clear()
    }

    private fun Bitmap.toBufferedImage(): BufferedImage {
        val pixels = IntArray(width * height)
        getPixels(pixels, 0, width, 0, 0, width, height)
        return BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
            setRGB(0, 0, width, height, pixels, 0, width)
        }
    }
}
