/*
 * Home category outcomes: server or cached data, which may be null, or a failure.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.remote.CategoryIndexBean

sealed class HomeCategoryState {
    class Success(val data: CategoryIndexBean?) : HomeCategoryState()
    class Error(val error: Throwable) : HomeCategoryState()
}
