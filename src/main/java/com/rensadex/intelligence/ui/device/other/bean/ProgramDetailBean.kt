/*
 * Holds one program's details as immutable fields: ids, labels, image URL, value and description.
 */
package com.rensadex.intelligence.ui.device.other.bean

data class ProgramDetailBean(
	val id: Int,
	val type: Int,
	val name: String,
	val model: String,
	val tag_name: String,
	val image_url: String,
	val value: String,
	val description: String
)
