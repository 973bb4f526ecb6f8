/*
 * Immutable address entry: contact name, phone, address text and a flag marking the default.
 */
package com.rensadex.intelligence.ui.mine.bean

data class AddressItem(
    val userName: String,
    val tel: String,
    val address: String,
    val isDefault: Boolean
)
