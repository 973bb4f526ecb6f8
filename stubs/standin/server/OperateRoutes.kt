// Stand-in for the app's HTTP back end, part of BackendServer: the routes of operating chairs and beds (IoT chair commands and state, bed settings).
package standin.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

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
}
