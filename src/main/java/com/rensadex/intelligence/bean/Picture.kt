/*
 * Plain record of a stored file's metadata: id, checksum, size, names, path, URL and timestamps.
 */
package com.rensadex.intelligence.bean

data class Picture(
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
