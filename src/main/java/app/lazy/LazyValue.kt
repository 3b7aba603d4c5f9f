/*
 * Exposes a value and a flag telling whether it is initialized.
 */
package app.lazy

interface LazyValue<out T> {
    val value: T
    val isInitialized: Boolean
}
