/*
 * Callback type taking P1 and P2 arguments and returning R.
 */
package app.callback

import kotlin.Function

interface Function2<in P1, in P2, R> : Function<R> {
    fun invoke(p1: P1, p2: P2): R
}
