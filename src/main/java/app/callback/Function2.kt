package app.callback

import kotlin.Function as a_2

/**
 * A callback that takes two arguments and returns R.
 */
interface Function2<in P1, in P2, R> : a_2<R> {
    fun invoke(p1: P1, p2: P2): R
}
