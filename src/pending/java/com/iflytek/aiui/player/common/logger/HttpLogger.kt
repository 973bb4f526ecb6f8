/*
 * Sends a Record's fields, along with appId, deviceId and a token tied to the current timestamp,
 * to the music path under baseUrl, then turns the result into one of the two callbacks.
 */
package com.iflytek.aiui.player.common.logger

import java.security.MessageDigest
import org.json.JSONObject

class HttpLogger(private val appId: String, private val appKey: String, private val deviceId: String?) : Logger {

    private val baseUrl = "http://sdklog.example"

    // Token is the hex MD5 of appId + appKey + timestamp
    private fun genToken(timestamp: Long): String {
        val token = appId + appKey + timestamp
        val md5Digest = MessageDigest.getInstance("MD5")
        val digest = md5Digest.digest(token.toByteArray())
        // Each byte becomes two lowercase hex digits, so an MD5 token is always 32 characters
        // long.
        return digest.joinToString(separator = "") { "%02x".format(it) }
    }

    override fun record(record: Record, success: () -> Unit, failed: (code: Int, message: String) -> Unit) {
        // This is in seconds, and the same value is both sent and hashed into the token, so they
        // must come from this one reading.
        val timestamp = System.currentTimeMillis() / 1000
        c.f.a.a.a_2.b.a("$baseUrl/music", mapOf(
                "appId" to appId,
                "token" to genToken(timestamp),
                "deviceId" to deviceId,
                "clientDeviceId" to record.clientDeviceID,
                "timestamp" to timestamp,
                "sourceType" to record.source,
                "resourceId" to record.resourceID,
                "beginTime" to record.beginTime,
                "playTime" to record.playTime,
                "sid" to record.sid
        )).a { result: c.f.a.b.a_2<String, c.f.a.a.a.x> ->
            when (result) {
                is c.f.a.b.a_2.b_2 -> failed(-1, result.b().toString())
                is c.f.a.b.a_2.c_2 -> {
                    val resultInfo = JSONObject(result.a() as String)
                    // A missing or non-numeric code makes toInt throw, so neither callback runs;
                    // only code 0 counts as success.
                    val code = resultInfo.optString("code").toInt()
                    if (code == 0) {
                        success()
                    } else {
                        failed(code, resultInfo.optString("desc"))
                    }
                }
            }
        }
    }
}
