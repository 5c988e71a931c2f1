/*
 * Keeps a ComposableBlock as FunctionReferenceImpl; the cast throws otherwise.
 */
package app.reference

import kotlin.jvm.internal.FunctionReferenceImpl
import app.function.ComposableBlock

class FunctionRefHolder(block: ComposableBlock) {
    val reference: FunctionReferenceImpl = block as FunctionReferenceImpl
}
