/*
 * Read-only data holder for one instruction entry, like the search item without file_name.
 */
package com.rensadex.intelligence.ui.mine.bean

data class InstructionsContent(
    val created_at: String,
    val file_url: String,
    val id: Int,
    val name: String,
    val status: Int,
    val tag_id: Int,
    val updated_at: String,
    val updateduser_id: Int,
    val user_id: Int
)
