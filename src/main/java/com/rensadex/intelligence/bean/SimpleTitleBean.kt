/*
 * Holds one optional name, which defaults to "title" when it is omitted.
 */
package com.rensadex.intelligence.bean

data class SimpleTitleBean(val name: String? = "title")
