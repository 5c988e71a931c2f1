/*
 * Process-wide fields, so the values are lost if the process is killed before the screen reads
 * them.
 */
package app.ui.reports

/**
 * The push message waiting to be opened: MainActivity keeps the values its intent brings, and the
 * today screen opens the message and clears them.
 */
object NotificationExtras {
    var notificationId: String? = null
    var azienda: String? = null
    var url: String? = null
}
