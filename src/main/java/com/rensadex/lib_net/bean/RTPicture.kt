/*
 * Holds one picture record: id, names, storage path, size, md5 checksum, URL and timestamp
 * strings.
 */
package com.rensadex.lib_net.bean

data class RTPicture(
    val created_at: String,
    val id: Int,
    val md5: String,
    val name: String,
    val origin_name: String,
    val path: String,
    val size: Int,
    val updated_at: String,
    val url: String
)
