/*
 * Callback type taking one P1 argument and returning an R.
 */
package app.callback

import kotlin.Function

interface Function1<in P1, R> : Function<R> {
    fun invoke(p1: P1): R
}
