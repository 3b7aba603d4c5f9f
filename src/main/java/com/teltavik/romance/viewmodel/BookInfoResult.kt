/*
 * The outcome of a read-info load: Success data may be null, and Error holds the thrown failure.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.ReadInfo

sealed class BookInfoResult {
    data class Success(val data: ReadInfo?) : BookInfoResult()
    data class Error(val exception: Throwable) : BookInfoResult()
}
