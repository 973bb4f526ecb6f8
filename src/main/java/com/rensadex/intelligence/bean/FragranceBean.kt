/*
 * Carries only a nullable name, which defaults to a fixed label.
 */
package com.rensadex.intelligence.bean

data class FragranceBean(val name: String? = "香氛调节")
