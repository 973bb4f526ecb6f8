/*
 * One instruction group: tag name, sort order, status and its contents, plus creator and updater
 * ids and timestamps kept as strings.
 */
package com.rensadex.intelligence.ui.mine.bean

data class InstructionBeanItem(
    val created_at: String,
    val id: Int,
    val instructions_contents: List<InstructionsContent>,
    val sort:Int,
    val status: Int,
    val tag_name: String,
    val updated_at: String,
    val updateduser_id: Int,
    val user_id: Int
)
