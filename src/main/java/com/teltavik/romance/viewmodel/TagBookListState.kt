/*
 * Result of loading tag books: the list with a refresh flag, or the error.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.CateBook

sealed class TagBookListState {
    data class Success(val books: List<CateBook>, val isRefresh:Boolean):TagBookListState()
    data class Error(val error: Throwable):TagBookListState()
}
