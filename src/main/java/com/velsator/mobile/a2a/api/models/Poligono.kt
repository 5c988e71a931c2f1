/*
 * Serializable wrapper around an ordered list of Point values, kept as given, including duplicates
 * or an empty list.
 */
package com.velsator.mobile.a2a.api.models

@kotlinx.serialization.Serializable
data class Poligono(val points: List<Point>)
