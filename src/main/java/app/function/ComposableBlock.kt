package app.function

import androidx.compose.runtime.Composer

/** A composable block as compiled: it takes the composer and the changed flags. */
typealias ComposableBlock = Function2<Composer, Int, Unit>
