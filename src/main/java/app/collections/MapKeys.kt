/*
 * Exposes the keys of a stdlib MapBuilder as a mutable set. Reads and removals go to the builder,
 * while adding keys throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.collections

import kotlin.collections.builders.MapBuilder

class MapKeys<E>(private val backing: MapBuilder<E, *>) : AbstractMutableSet<E>() {
    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun remove(element: E): Boolean {
        // removeKey gives a non-negative result when the key was found and removed. A negative
        // result means the key was absent, which gives false.
        return backing.removeKey(element) >= 0
    }

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // Checked up front so the mutability rule holds even when the inherited loop would remove
        // nothing.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
}
