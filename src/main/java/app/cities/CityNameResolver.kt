package app.cities

/** Registered in the Koin module under the zone registry key; nothing resolves it yet. */
class CityNameResolver
