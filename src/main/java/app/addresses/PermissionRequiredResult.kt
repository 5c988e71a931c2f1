package app.addresses

/**
 * Location is off or not allowed: the form asks for the location permission.
 */
object PermissionRequiredResult : LocationResult()
