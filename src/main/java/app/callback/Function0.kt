/*
 * Callback type with no parameters whose invoke returns an R.
 */
package app.callback

import kotlin.Function

interface Function0<R> : Function<R> {
    fun invoke(): R
}
