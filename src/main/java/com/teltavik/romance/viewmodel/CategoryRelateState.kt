/*
 * States posted for the category filter tree: the loaded data or the failure.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.CateRelate

sealed class CategoryRelateState {
    data class Success(val data: CateRelate) : CategoryRelateState()
    data class Error(val error: Throwable) : CategoryRelateState()
}
