/*
 * Decodes a picture from a content Uri in three passes, each over a freshly opened stream: first
 * the bounds only, then the scaled-down pixels, then the EXIF orientation. The result is rotated
 * only when that orientation is a plain turn.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/** Pictures picked from the gallery for the report forms. */
object BitmapUtils {
    /** Sides larger than this are halved while decoding, so big photos don't fill the memory. */
    private const val MAX_SIDE = 2048

    /** The picture at [uri], upright as its EXIF orientation says; null when it can't be read. */
    @JvmStatic
    fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // decoded. A Uri that opens no stream ends here with null.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit } ?: return null
        var sampleSize = 1
        // Doubles the sample size until both sides fit, using integer division. For a 5000 by 3000
        // photo, 2 gives 2500, still too wide, and 4 gives 1250 by 750, so it decodes at a
        // quarter.
        while (bounds.outWidth / sampleSize > MAX_SIDE || bounds.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        // Opens a new stream, since the pixel pass used up the last one. If this open fails, the
        // picture is kept unrotated.
        val orientation = resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        // Normal, mirrored and unknown orientations all fall into else and return the decoded
        // bitmap as it is.
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // A 90 or 270 turn swaps width and height in the new bitmap; filter true smooths the
        // resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
