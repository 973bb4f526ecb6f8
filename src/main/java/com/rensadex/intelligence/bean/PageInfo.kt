/*
 * Page counter: nextPage adds one, reset returns to 1, and only this class writes page.
 */
package com.rensadex.intelligence.bean

/**
 * 分页请求的页码，从第 1 页起
 */
class PageInfo {
    var page = 1
        private set

    fun isFirstPage() = page == 1

    fun nextPage() {
        page++
    }

    fun reset() {
        page = 1
    }
}
