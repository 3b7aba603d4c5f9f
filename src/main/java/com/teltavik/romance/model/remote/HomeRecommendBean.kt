/*
 * Holds a home recommendation response. Alongside code and msg, its data carries banner entries
 * with cover, jump and lx, plus the end and hot Book lists.
 */
package com.teltavik.romance.model.remote

import com.teltavik.romance.model.Book
import java.io.Serializable

data class HomeRecommendBean(
    var code: Int,
    var data: Data,
    var msg: String
) : Serializable {
    data class Data(
        var banner: List<Banner>,
        var end: List<Book>,
        var hot: List<Book>
    ) : Serializable {
        data class Banner(
            var cover: String,
            var jump: String,
            var lx: Int
        ) : Serializable
    }
}
