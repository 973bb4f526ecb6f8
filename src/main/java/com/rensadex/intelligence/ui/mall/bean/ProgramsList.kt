/*
 * Wraps a list of Program items in one immutable value.
 */
package com.rensadex.intelligence.ui.mall.bean

import com.alibaba.fastjson.annotation.JSONCreator

data class ProgramsList @JSONCreator constructor(
    val programs: List<Program>
)
