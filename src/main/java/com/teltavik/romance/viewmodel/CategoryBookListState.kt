/*
 * The outcome of a category book-list load: Success holds the books plus an isRefresh flag, and
 * Error holds the failure.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.CateBook

sealed class CategoryBookListState {
    data class Success(val data: List<CateBook>, val isRefresh: Boolean) : CategoryBookListState()
    data class Error(val error: Throwable) : CategoryBookListState()
}
