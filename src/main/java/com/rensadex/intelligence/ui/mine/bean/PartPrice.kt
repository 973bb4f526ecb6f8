/*
 * Holds a part's name, price and product model, all kept as strings.
 */
package com.rensadex.intelligence.ui.mine.bean

data class PartPrice(val name:String,val price:String,val product_model:String)
