package app.callback

import kotlin.Function as a_2

/**
 * A callback that takes one argument and returns R.
 */
interface Function1<in P1, R> : a_2<R> {
    fun invoke(p1: P1): R
}
