/*
 * Orders Pairs ascending by their first value, cast to Int?, via AppUtils.compareInts; non-Pair
 * elements throw ClassCastException.
 */
package com.teltavik.romance.activity

import app.util.AppUtils
import kotlin.Pair

class PairFirstAscendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return AppUtils.compareInts((o1 as Pair<*, *>).first as Int?, (o2 as Pair<*, *>).first as Int?)
    }
}
