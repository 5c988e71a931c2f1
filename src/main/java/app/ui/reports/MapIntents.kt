/*
 * Builds a VIEW intent on a geo: URI that names the item's coordinates and a label.
 */
package app.ui.reports

import android.content.Intent
import android.net.Uri
import com.velsator.mobile.a2a.api.models.GeoItem

/** Intents that show a place in a maps app. */
object MapIntents {
    /** A geo: intent with a pin on [item], labelled with its name or address. */
    @JvmStatic
    fun toIntent(item: GeoItem): Intent {
        // The label falls back from name to address to type, taking the first that is not null.
        val label = item.nome ?: item.indirizzo ?: item.tipoGeolocalizzato
        val position = "${item.latitudine},${item.longitudine}"
        // The point appears twice, as the geo position and in q. In q the parenthesised label is
        // encoded, so spaces or commas in it can't break the URI.
        return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=$position(${Uri.encode(label)})"))
    }

    @JvmStatic
    fun forItem(item: GeoItem): Intent = toIntent(item)
}
