/*
 * Wraps an ArrayList of UserProgramInfoHttpBean records in a data field.
 */
package com.rensadex.intelligence.ui.mall.bean

import com.alibaba.fastjson.annotation.JSONCreator

/**
 * A plain class rather than a data class, so equality is by reference.
 */
class StandardDownloadProList
@JSONCreator
constructor(
    val data:ArrayList<UserProgramInfoHttpBean>
) {
}
