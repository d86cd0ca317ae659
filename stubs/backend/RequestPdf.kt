// Part of the stand-in for the app's backend (see StubBackend.kt): writes a request's PDF receipt with
// Apache PDFBox from the fields of the stored request.
package stubs.backend

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType1Font
import java.io.ByteArrayOutputStream

/**
 * One A4 document: a bold title, then each (label, text) pair as a bold label over its wrapped text,
 * on as many pages as it takes.
 */
internal object RequestPdf {
    private const val MARGIN = 50f
    private const val SIZE = 10f
    private const val LEADING = 14f

    fun render(title: String, fields: List<Pair<String, String>>): ByteArray {
        PDDocument().use { doc ->
            doc.documentInformation.title = title
            val width = PDRectangle.A4.width - 2 * MARGIN
            var stream: PDPageContentStream? = null
            var y = 0f
            fun line(text: String, font: PDFont, size: Float) {
                if (stream == null || y < MARGIN + LEADING) {
                    stream?.close()
                    val page = PDPage(PDRectangle.A4)
                    doc.addPage(page)
                    stream = PDPageContentStream(doc, page)
                    y = PDRectangle.A4.height - MARGIN
                }
                stream!!.beginText()
                stream!!.setFont(font, size)
                stream!!.newLineAtOffset(MARGIN, y)
                stream!!.showText(text)
                stream!!.endText()
                y -= if (size > SIZE) size + 10 else LEADING
            }
            wrap(title, PDType1Font.HELVETICA_BOLD, 16f, width).forEach { line(it, PDType1Font.HELVETICA_BOLD, 16f) }
            for ((label, text) in fields) {
                if (text.isBlank()) continue
                y -= 4
                line(clean(label, PDType1Font.HELVETICA_BOLD), PDType1Font.HELVETICA_BOLD, SIZE)
                wrap(text, PDType1Font.HELVETICA, SIZE, width).forEach { line(it, PDType1Font.HELVETICA, SIZE) }
            }
            stream?.close()
            val out = ByteArrayOutputStream()
            doc.save(out)
            return out.toByteArray()
        }
    }

    /** Characters the standard font cannot encode become '?'. */
    private fun clean(text: String, font: PDFont): String = text.map { c ->
        try {
            font.getStringWidth(c.toString())
            c
        } catch (e: Exception) {
            '?'
        }
    }.joinToString("")

    /** Splits text into lines no wider than width, keeping its own line breaks. */
    private fun wrap(text: String, font: PDFont, size: Float, width: Float): List<String> {
        fun w(s: String) = font.getStringWidth(s) / 1000 * size
        val lines = mutableListOf<String>()
        for (paragraph in text.replace("\r", "").replace("\t", " ").split("\n")) {
            var current = ""
            for (word in clean(paragraph, font).split(" ").filter { it.isNotEmpty() }) {
                var rest = word
                while (w(rest) > width) {
                    if (current.isNotEmpty()) { lines.add(current); current = "" }
                    var n = rest.length - 1
                    while (n > 1 && w(rest.substring(0, n)) > width) n--
                    lines.add(rest.substring(0, n))
                    rest = rest.substring(n)
                }
                val candidate = if (current.isEmpty()) rest else "$current $rest"
                if (w(candidate) <= width) current = candidate else { lines.add(current); current = rest }
            }
            lines.add(current)
        }
        return lines
    }
}
