/*
 * Sealed row type, so a when over a row must handle both the letter separator and the item.
 */
package models

import com.velsator.mobile.a2a.api.models.VademecumItem

/**
 * A row of the waste dictionary list.
 */
sealed class UiModel

/**
 * The start of the items whose name begins with [letter].
 */
data class SeparatorModel(val letter: Char) : UiModel()

data class VademecumItemModel(val item: VademecumItem) : UiModel()
