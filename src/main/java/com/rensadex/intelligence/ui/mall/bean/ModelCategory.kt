/*
 * Holds a list of Category values under one categories property.
 */
package com.rensadex.intelligence.ui.mall.bean

data class ModelCategory(
        val categories: List<Category>
)
