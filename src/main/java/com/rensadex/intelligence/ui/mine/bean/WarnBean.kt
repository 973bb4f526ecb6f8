/*
 * Immutable value holder of eleven fields, whose generated equals, hashCode and copy use every
 * field.
 */
package com.rensadex.intelligence.ui.mine.bean

/**
 * Only circle_value and deleted_at accept null, and both default to empty strings when omitted.
 */
data class WarnBean(
    val created_at: String,
    val updated_at: String,
    val id: Int,
    val user_id: String,
    val state: Int,
    val circle_type: Int,
    val circle_value: String? = "",
    val reminder_time: String,
    val specific_time: String,
    val task_id: String,
    val deleted_at: String? = ""
)
