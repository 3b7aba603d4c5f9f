package app.callback

import kotlin.Function

/**
 * Declares no invoke of its own; only Function<R> is inherited.
 */
interface Function5<in P1, in P2, in P3, in P4, in P5, R> : Function<R>
