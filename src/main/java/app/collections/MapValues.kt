/*
 * Wraps a stdlib MapBuilder's values as a collection, with the suppressions giving access to the
 * builder's internal members. Each read, iteration and removal is delegated to the builder, so the
 * view tracks it live.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.collections

import kotlin.collections.builders.MapBuilder

/**
 * A [MutableCollection] view of the values in a [MapBuilder].
 * Removals and clearing write through to the backing [MapBuilder]; adding is not supported.
 */
class MapValues<V>(private val backing: MapBuilder<*, V>) : AbstractMutableCollection<V>() {
    /**
     * Counts entries, since each entry holds one value.
     */
    override val size: Int
        get() = backingSize()

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    override fun remove(element: V): Boolean {
        return backing.removeValue(element)
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        // The builder's mutability is checked before the inherited loop, which removes through
        // iterator(). The check therefore applies even for an empty argument.
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    fun backingSize(): Int {
        return backing.size
    }
}
