/*
 * Wraps a list of ShopBinHttpBean records in a data field.
 */
package com.rensadex.intelligence.ui.mall.bean

import com.alibaba.fastjson.annotation.JSONCreator

data class ShopInfoBean
/**
 * fastjson deserializes through this annotated constructor, as the class has no no-argument one.
 */
@JSONCreator
constructor(
    val data: List<ShopBinHttpBean>
)
