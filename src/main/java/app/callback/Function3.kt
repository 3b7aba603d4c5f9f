/*
 * Callback type taking three arguments, P1 to P3, and returning R.
 */
package app.callback

import kotlin.Function

interface Function3<in P1, in P2, in P3, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
