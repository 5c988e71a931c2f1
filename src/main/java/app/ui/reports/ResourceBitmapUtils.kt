/*
 * Loads a drawable resource as a Compose ImageBitmap and keeps it across recompositions until the
 * resource resolves to a different value.
 */
package app.ui.reports

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun rememberBitmapResource(@DrawableRes resId: Int): ImageBitmap {
    val context = LocalContext.current
    val typedValue = remember { TypedValue() }
    context.resources.getValue(resId, typedValue, /* resolveRefs = */ true)
    // After resolving, typedValue.string holds the resource's file path, so another resource or
    // configuration variant changes the key and reloads; the drawable must be a BitmapDrawable.
    return remember(typedValue.string!!.toString()) {
        (context.resources.getDrawable(resId, null) as BitmapDrawable).bitmap.asImageBitmap()
    }
}
