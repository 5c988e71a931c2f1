/*
 * invoke ignores both its argument and kind, so every call just returns Unit.
 */
package app.ui.lambdas

/**
 * The row callback of a section that has no rows to tap, such as the empty pickups section: it
 * does nothing. [kind] is the value it is built with.
 */
class SectionCallbacks(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
    }
}
