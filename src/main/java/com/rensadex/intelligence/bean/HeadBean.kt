/*
 * Carries only a nullable name, which defaults to the string "line".
 */
package com.rensadex.intelligence.bean

data class HeadBean(val name: String? = "line")
