package app.callback

import kotlin.Function as a_2

/**
 * A callback that takes no arguments and returns R.
 */
interface Function0<R> : a_2<R> {
    fun invoke(): R
}
