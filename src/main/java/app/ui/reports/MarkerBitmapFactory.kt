package app.ui.reports

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Bitmaps made for the screens and the reports. */
object MarkerBitmapFactory {
    /** [bitmap] as a JPEG in Base64, on one line, as the report attachments carry it. */
    @JvmStatic
    fun encode(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
