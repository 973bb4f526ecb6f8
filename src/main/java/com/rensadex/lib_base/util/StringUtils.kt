/*
 * Date helpers: Chinese date marks become dots, epoch millis render as a GMT+8 day, and timestamp
 * strings parse to millis.
 */
package com.rensadex.lib_base.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun replaceCN(source: String?): String {
    if (source.isNullOrEmpty()) return ""
    // Year and month marks become dots and the day mark is dropped, so "X年Y月Z日" becomes "X.Y.Z".
    return source.replace("年", ".").replace("月", ".").replace("日", "")
}

fun formatDate(time: Long): String {
    val date = Date(time)
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // The fixed zone keeps the day independent of the device zone.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+08:00")
    return simpleDateFormat.format(date)
}

/**
 * A successful parse returns epoch milliseconds; null, empty or unparseable input returns the
 * current time in milliseconds.
 */
fun string2millLong(time: String?): Long {
    if (time.isNullOrEmpty()) return System.currentTimeMillis()
    var date: Date?
    var result: Long
    try {
        val format = "yyyy-MM-dd HH:mm:ss"
        // With no zone set, parsing uses the device default zone, unlike formatDate's fixed GMT+8.
        val sd = SimpleDateFormat(format)
        date = sd.parse(time)
        if (null != date) {
            result = date.time
            return result
        }

    } catch (e: ParseException) {
        e.printStackTrace()
    }

    result = System.currentTimeMillis()
    return result
}
