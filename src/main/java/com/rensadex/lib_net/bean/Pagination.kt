/*
 * Holds the current page, page size and total count as plain, unvalidated integers.
 */
package com.rensadex.lib_net.bean

data class Pagination(
    val current: Int,
    val pageSize: Int,
    val total: Int
)
