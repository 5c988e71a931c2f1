@file:JvmName("AppUtils")

package app.ui.reports

import android.os.SystemClock
import android.view.View
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Runs of spaces are not collapsed: "a  b" splits into "a", "", "b" and rejoins unchanged.
 * Trimming only strips other whitespace, such as tabs, next to a space.
 */
fun String.normalizeSpaces(): String {
    return split(" ").map { it.trim() }.joinToString(" ")
}

/**
 * Turns yyyyMMdd text into "dd MMM" in the default locale. Text that does not parse gives null.
 */
fun formatDayMonth(text: String?): String? {
    return try {
        val formatIn = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val date = formatIn.parse(text)
        SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)
    } catch (e: ParseException) {
        null
    }
}

/** Pure formatting for postal address */
fun Address.formatAddress(): String {
    return "${label} - ${addressLine}"
}
/** Applies window insets to the view through [baseline], starting from a snapshot of its current padding */
fun View.applyWindowInsetsPadding(baseline: InsetsListener) {
    // 1) Snapshot current padding (whatever XML set)
    val basePadding = PaddingSnapshot(
        left = paddingLeft,
        top = paddingTop,
        right = paddingRight,
        bottom = paddingBottom
    )

    // 2) Create the insets listener
    val myListener = InsetsApplier(
        baseline = baseline,
        basePadding = basePadding
    )

    // 3) Attach it
    setOnApplyWindowInsetsListener(myListener)

    // 4) Force an initial inset pass if view is already attached
    if (isAttachedToWindow) {
        // Without this pass, padding stays at the snapshot until the system next dispatches
        // insets. An unattached view asks again on every later attach, because the listener is
        // never removed.
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { v.requestApplyInsets() }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * These four codes must stay in step with isHighlightCode.
 */
fun String.colorForCode(): String? {
    return when (this) {
        "0078" -> "#539027"
        "0079" -> "#009FDA"
        "0080" -> "#9c0606"
        "0081" -> "#539027"
        else -> null
    }
}

/** Builds the pickup reminder text, with the date when one is known */
fun CityService.buildPickupReminder(dateString: String?): String {
    // An explicit date wins over nextServiceDate. An absent or unparseable date gives "", so only
    // ora is returned.
    val fDate = (dateString ?: nextServiceDate)?.let { formatDayMonth(it) }.orEmpty()

    return if (fDate.isNotEmpty()) {
        "Ricorda la raccolta del $fDate \n${ora}"
    } else {
        ora
    }
}


/** Builds the cleaning reminder text, with the date when one is known */
fun CityService.buildCleaningReminder(dateString: String?): String {
    // Format the date - can have null value
    val fDate = (dateString ?: nextServiceDate)?.let { formatDayMonth(it) }

    // Gather description
    val object_name = oggetto
    val toFind = "spazzamento"
    // The match ignores case. When oggetto already names spazzamento, only an article goes in
    // front of it.
    val descriptionPrefix = when {
        object_name.lowercase(Locale.getDefault()).contains(toFind) -> "lo $object_name"
        else -> "la pulizia strade $object_name"
    }
    // The whole phrase is lowercased, including oggetto.
    val description = descriptionPrefix.lowercase(Locale.getDefault())

    return if (!fDate.isNullOrEmpty()) {
        "Ricorda $description del $fDate \n${ora}"
    } else {
        "Ricorda $description \n${ora}"
    }
}


/**
 * These four codes must stay in step with colorForCode.
 */
fun String.isHighlightCode(): Boolean {
    return when (this) {
        "0078" -> true
        "0079" -> true
        "0080" -> true
        "0081" -> true
        else -> false
    }
}

/** Predefined codes exceptions */
fun isSpecialCode(code: String): Boolean {
    // "0051" is also in the isScheduledCode list.
    return when (code) {
        "0051",
        "0052",
        "0053",
        "0054",
        "0055",
        "0058",
        "0059",
        "0060",
        "0061",
        "0062",
        "0076",
        "0077" -> true
        else -> false
    }
}

/** Checks the code against a fixed list of service codes */
fun String.isScheduledCode(): Boolean {
    return when (this) {
        "0018",
        "0019",
        "0020",
        "0021",
        "0022",
        "0023",
        "0024",
        "0025",
        "0026",
        "0027",
        "0028",
        "0029",
        "0030",
        "0031",
        "0032",
        "0033",
        "0034",
        "0035",
        "0036",
        "0037",
        "0038",
        "0039",
        "0040",
        "0041",
        "0042",
        "0043",
        "0051",
        "0082" -> true
        else -> false
    }
}

/** Predefined exception codes */
fun String.isExceptionCode(): Boolean {
    return this in setOf(
        "0050",
        "0056",
        "0057"
    )
}

/**
 * Converts the text to a key name: no diacritics,
 * underscores for spaces and dashes, upper case
 */
fun String.toKeyName(): String {
    // Example: "Sant'Anna - è" gives "SANTANNA___E". An apostrophe is dropped, not replaced.
    // uppercase() does not depend on the device locale.
    return this
        .normalize(Normalizer.Form.NFD)
        .replace("\\p{M}".toRegex(), "")  // remove diacritics (è → e)
        .replace(" ", "_")
        .replace("-", "_")
        .replace("'", "")
        .uppercase()
}

inline fun View.setDebouncedClickListener(
    waitMs: Long = 1000L,
    crossinline onClick: (View) -> Unit
) {
    // The clock starts when the listener is set, so clicks in the first waitMs are ignored too.
    // Ignored clicks do not restart the wait, and a gap of exactly waitMs is still ignored.
    var lastClickTime = SystemClock.elapsedRealtime()
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime > waitMs) {
            lastClickTime = now
            onClick(it)
        }
    }
}

private fun String.normalize(form: Normalizer.Form): String = Normalizer.normalize(this, form)

/** The service name as a title: its first letter upper case, the rest as it is. */
fun String.formatServiceName(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
