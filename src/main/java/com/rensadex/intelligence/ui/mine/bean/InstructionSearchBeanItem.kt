/*
 * Data holder for one search result; the list's contains, indexOf and remove match it on all
 * fields.
 */
package com.rensadex.intelligence.ui.mine.bean

data class InstructionSearchBeanItem(
  val created_at: String,
    val file_name: String,
    val file_url: String,
    val id: Int,
    val name: String,
    val status: Int,
    val tag_id: Int,
    val updated_at: String,
    val updateduser_id: Int,
    val user_id: Int
)
