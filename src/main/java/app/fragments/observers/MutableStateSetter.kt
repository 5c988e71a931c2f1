/*
 * Sets a MutableState's value from Java through a plain function.
 */
package app.fragments.observers

import androidx.compose.runtime.MutableState

/** Writes a MutableState's value under the setter's Java name, which the observers use. */
internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
