/*
 * Turns bitmaps into the Base64 JPEG text the reports attach, and draws map markers from drawable
 * resources with an optional tint and enlargement.
 */
package app.ui.reports

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

/** Bitmaps made for the maps and the reports. */
object MarkerBitmapFactory {
    /** [bitmap] as a JPEG in Base64, on one line, as the report attachments carry it. */
    @JvmStatic
    fun encode(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // Quality is 90 of 100, and JPEG keeps no alpha. NO_WRAP drops the line breaks that
        // Base64's default mode inserts every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * A map marker drawn from [iconRes], tinted with [color] when [tinted] and a colour is given;
     * a [special] marker is drawn half as big again.
     */
    @JvmStatic
    fun create(context: Context, @DrawableRes iconRes: Int, color: Int?, tinted: Boolean, special: Boolean): Bitmap {
        // mutate gives this drawable its own state, so the tint doesn't reach other drawables
        // loaded from the same resource; the !! throws if the resource can't be loaded.
        val drawable = ContextCompat.getDrawable(context, iconRes)!!.mutate()
        if (tinted && color != null) drawable.setTint(color)
        val scale = if (special) 1.5f else 1f
        // coerceAtLeast(1) keeps the size positive for drawables without an intrinsic size, which
        // report -1. A 48 px icon becomes 72 px when special.
        val width = (drawable.intrinsicWidth.coerceAtLeast(1) * scale).toInt()
        val height = (drawable.intrinsicHeight.coerceAtLeast(1) * scale).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Setting the bounds to the bitmap's full size stretches the drawable to fill it.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
