/*
 * Holds a category index response: code, msg and named groups, each carrying tag strings.
 */
package com.teltavik.romance.model.remote

import java.io.Serializable

data class CategoryIndexBean(
    val code: Int,
    val data: List<Data>,
    val msg: String
): Serializable {
    data class Data(
        val name: String,
        val tags: List<String>
    ): Serializable
}
