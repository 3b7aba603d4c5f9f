package app.callback

import kotlin.Function as a_2

/**
 * Declares no invoke of its own; only a_2<R> is inherited.
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, R> : a_2<R>
