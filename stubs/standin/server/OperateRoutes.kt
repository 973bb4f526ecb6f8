// Stand-in for the app's HTTP back end, part of BackendServer: the routes of operating chairs and beds (bed programs and sleep reports; the IoT chair commands are in DeviceRoutes).
package standin.server

import java.util.concurrent.ConcurrentHashMap

/** The bed programs the back end offers per model (the catalogue), and the beds' daily sleep reports (mac -> date -> side -> figures). */
val bedPrograms = ConcurrentHashMap<String, MutableList<Map<String, Any>>>().apply {
    put("MS500", listOf("深度睡眠", "舒缓放松", "腰背舒展", "午间小憩", "晨起唤醒", "肩颈放松").mapIndexed { i, name ->
        mapOf<String, Any>("id" to i + 1, "type" to 1, "name" to name, "model" to "MS500", "tag_name" to "智能",
            "image_url" to "", "value" to (0x0A + i).toString(), "description" to name)
    }.toMutableList())
}
val bedReports = ConcurrentHashMap<String, MutableMap<String, Map<String, Map<String, String>>>>()

internal fun BackendServer.operateRoutes() {
    route("GET", "/api/admin/1.0/v1/bedconf/program_list") { c ->
        val list = bedPrograms[c.field("model")] ?: emptyList<Map<String, Any>>()
        ok(mapOf("list" to list, "pagination" to mapOf("current" to 1, "pageSize" to list.size, "total" to list.size)))
    }
    route("GET", "/api/bodydata/v1/bed/run_date_report") { c ->
        withUser(c) {
            val date = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
            val none = mapOf("night_sleep" to "0", "on_bed_dur" to "0", "sleep_score" to "0")
            val report = bedReports[c.field("mac")]?.get(date)
            ok(mapOf("date" to date, "left" to (report?.get("left") ?: none), "right" to (report?.get("right") ?: none)))
        }
    }
}
