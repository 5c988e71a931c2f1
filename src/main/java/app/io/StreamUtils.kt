package app.io

import java.io.InputStream
import java.io.OutputStream

/** Stream helpers of the composting page's picture upload. */
object StreamUtils {
    /** Copies all of [input] into [output]; neither is closed. */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
