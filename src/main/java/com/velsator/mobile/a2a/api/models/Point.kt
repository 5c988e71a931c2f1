/*
 * Serializable pair of Double coordinates, compared, hashed and copied by value as a data class.
 */
package com.velsator.mobile.a2a.api.models

@kotlinx.serialization.Serializable
data class Point(val x: Double, val y: Double)
