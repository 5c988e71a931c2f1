/*
 * Serializable pair of numero and distanza; without defaults, both keys are required.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CivicoAdiacente(val numero: Int, val distanza: Double)
