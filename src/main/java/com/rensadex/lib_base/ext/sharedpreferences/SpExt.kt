/*
 * Keeps single values in one private SharedPreferences file. The typed put or get is chosen from
 * the runtime type of the value or of the default. Other types go through Java serialization as
 * Base64 text, so reading one back needs a default of a non-primitive type. Writes use apply, so
 * later reads see them at once while the disk write happens in the background.
 */
package com.rensadex.lib_base.ext.sharedpreferences

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

private const val SP_NAME = "rensadex_sp"

/**
 * Boolean, Int, Long, Float and String are stored as such; any other value must be Serializable
 * and is stored as Base64 text. null removes the key.
 */
fun <T> putSpValue(context: Context, key: String, value: T) {
    val editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
    when (value) {
        null -> editor.remove(key)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is String -> editor.putString(key, value)
        else -> {
            val bytes = ByteArrayOutputStream()
            // use closes the stream, which flushes the object's buffered bytes before toByteArray
            // reads them.
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
        }
    }
    editor.apply()
}

@JvmName("contextPutSpValue")
fun <T> Context.putSpValue(key: String, value: T) = putSpValue(this, key, value)

/** The stored value of key, read as the type of default; default when the key is absent. */
@Suppress("UNCHECKED_CAST")
fun <T> getSpValue(context: Context, key: String, default: T): T {
    val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    // An absent key returns default before the type dispatch, so a key that was never set never
    // reaches the decoder.
    if (!sp.contains(key)) return default
    // The branch follows the default's type, not the stored one. A key written as Int but read
    // with a Long default makes getLong throw ClassCastException.
    return when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is String -> sp.getString(key, default)
        else -> ObjectInputStream(ByteArrayInputStream(Base64.decode(sp.getString(key, ""), Base64.DEFAULT)))
            .use { it.readObject() }
    } as T
}

@JvmName("contextGetSpValue")
fun <T> Context.getSpValue(key: String, default: T): T = getSpValue(this, key, default)
