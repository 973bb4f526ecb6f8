// Stand-in for the app's HTTP back end, part of BackendServer: the routes of operating chairs and beds (IoT chair commands and state, bed settings).
package standin.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The bed programs the back end offers per model (the catalogue), and the beds' daily sleep reports (mac -> date -> side -> figures). */
val bedPrograms = ConcurrentHashMap<String, MutableList<Map<String, Any>>>().apply {
    put("MS500", listOf("深度睡眠", "舒缓放松", "腰背舒展", "午间小憩", "晨起唤醒", "肩颈放松").mapIndexed { i, name ->
        mapOf<String, Any>("id" to i + 1, "type" to 1, "name" to name, "model" to "MS500", "tag_name" to "智能",
            "image_url" to "", "value" to (0x0A + i).toString(), "description" to name)
    }.toMutableList())
}
val bedReports = ConcurrentHashMap<String, MutableMap<String, Map<String, Map<String, String>>>>()

/** The IoT cloud's view of each network chair: mac -> property -> value, as the chair reports it. */
val iotDevices = ConcurrentHashMap<String, MutableMap<String, String>>()

internal fun BackendServer.operateRoutes() {
    // SetDeviceProperty relays the items to the chair, which takes them on and reports them back;
    // QueryDevicePropertyStatus answers the chair's last report.
    val iot: (BackendServer.Call) -> Any? = { c ->
        withUser(c) {
            val body = c.json()
            val mac = body.get("mac")?.asString ?: ""
            val props = iotDevices.getOrPut(mac) { ConcurrentHashMap() }
            when (body.get("action")?.asString) {
                "SetDeviceProperty" -> {
                    val items = body.getAsJsonObject("params")?.getAsJsonObject("Items")
                    if (items == null || mac.isEmpty()) fail(10002, "参数错误")
                    else {
                        items.entrySet().forEach { (k, v) -> props[k] = v.asString }
                        // Switching on puts the chair in its running state (3), off in standby (0).
                        items.get("ChairSwitch")?.let { props["ChairStatus"] = if (it.asInt == 1) "3" else "0" }
                        ok(mapOf("requestId" to UUID.randomUUID().toString()))
                    }
                }
                "QueryDevicePropertyStatus" -> ok(mapOf("statusInfo" to props.map { (k, v) ->
                    mapOf("DataType" to "int", "Identifier" to k, "Name" to k, "Time" to BackendServer.now(), "Unit" to "", "Value" to v)
                }))
                else -> fail(10002, "未知操作")
            }
        }
    }
    route("POST", "/api/bodydata/v1/iot", iot)
    route("POST", "/api/iot/3.0/v1", iot)
    route("GET", "/api/bodydata/v1/device/status") { c ->
        withUser(c) { ok(mapOf("status" to if (iotDevices.containsKey(c.field("mac"))) "online" else "offline")) }
    }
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
