package domain

/**
 * Where onboarding leads.
 */
enum class Destination { WALKTHROUGH }
