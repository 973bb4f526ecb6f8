/*
 * Links one file id to one firmware id as plain values.
 */
package com.rensadex.module.device.bean

data class FirmwareFile(
    val file_id: Int,
    val firmware_id: Int
)
