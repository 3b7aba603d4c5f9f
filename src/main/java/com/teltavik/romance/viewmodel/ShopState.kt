/*
 * Result of loading the home page: the recommended data or the error.
 */
package com.teltavik.romance.viewmodel

import com.teltavik.romance.model.remote.HomeRecommendBean

sealed class ShopState {
    data class Error(val error: Throwable):ShopState()
    data class Success(val data: HomeRecommendBean):ShopState()
}
