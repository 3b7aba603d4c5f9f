/*
 * Rank list outcomes: rank data, which may be null, or the request's failure.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.HotRankData

sealed class RankListState {
    data class Success(val data: HotRankData?) : RankListState()
    data class Error(val error: Throwable) : RankListState()
}
