/*
 * Wraps one page of typed items; Gson fills the item list from either a "data" or "list" key.
 */
package com.rensadex.lib_net.bean

import com.google.gson.annotations.SerializedName

data class Data<T>(
    @SerializedName(value = "data", alternate = ["list"])
    val data: List<T>,
    val pagination: Pagination
)
