package com.teltavik.romance.viewmodel

/**
 * The sort keys of the tag book list, as the server takes them.
 */
object RecommendViewModel {
    const val HOT = "hot"
    /**
     * The constant names differ from the keys sent to the server: score, focus, end.
     */
    const val GOOD = "score"
    const val COLLECT = "focus"
    const val FINISH = "end"
    const val NEW = "new"
}
