/*
 * Log wrappers taking the message, then the tag. The String forms log the receiver, and JvmName
 * keeps their JVM signatures from clashing with the plain functions.
 */
package com.rensadex.lib_base.ext

import android.util.Log

fun logv(message: String, tag: String) {
    Log.v(tag, message)
}

fun logd(message: String, tag: String) {
    Log.d(tag, message)
}

fun loge(message: String, tag: String) {
    Log.e(tag, message)
}

@JvmName("logvExt")
fun String.logv(tag: String) = logv(this, tag)

@JvmName("logdExt")
fun String.logd(tag: String) = logd(this, tag)

@JvmName("logeExt")
fun String.loge(tag: String) = loge(this, tag)
