/*
 * Rank type outcomes: rank types, which may be null, or the request's failure.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.RankBaseBean

sealed class RankTypeState {
    data class Success(val data: RankBaseBean?) : RankTypeState()
    data class Error(val error: Throwable) : RankTypeState()
}
