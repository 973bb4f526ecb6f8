/*
 * Holds a stored file record (name, size, md5, url and firmware link); only path can be
 * reassigned.
 */
package com.rensadex.module.device.bean

data class File(
    val created_at: String,
    val deleted_at: Any,
    val firmware_file: FirmwareFile,
    val id: Int,
    val md5: String,
    val name: String,
    val origin_name: String,
    var path: String,
    val size: Int,
    val updated_at: String,
    val url: String
)
