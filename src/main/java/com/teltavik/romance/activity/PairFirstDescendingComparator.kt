/*
 * Works like the ascending comparator with the arguments swapped, so Pairs sort descending by
 * their first value.
 */
package com.teltavik.romance.activity

import app.util.AppUtils
import kotlin.Pair

class PairFirstDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return AppUtils.compareInts((o2 as Pair<*, *>).first as Int?, (o1 as Pair<*, *>).first as Int?)
    }
}
