package app.addresses

/**
 * Sending the report failed; [error] is null when the server refused it.
 */
class ErrorState(@JvmField val error: Exception?) : UiEvent()

/**
 * The report is being sent.
 */
object LoadingState : UiEvent()

/**
 * The report's address has no valid house number.
 */
object InvalidHouseNumberState : UiEvent()

/**
 * The location permission is denied.
 */
object LocationBlockedState : UiEvent()

/**
 * Location is turned off.
 */
object LocationOffState : UiEvent()

/**
 * The report has no description.
 */
object MissingDescriptionState : UiEvent()

/**
 * The report types could not be loaded.
 */
object ReportTypesErrorState : UiEvent()

/**
 * The report was sent.
 */
class SuccessState : UiEvent()
