/*
 * Callback type taking four arguments, P1 to P4, and returning R.
 */
package app.callback

import kotlin.Function

interface Function4<in P1, in P2, in P3, in P4, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
