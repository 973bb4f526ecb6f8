// Stand-in for the app's HTTP back end, part of BackendServer: the routes of devices (bind, saved devices, device config, IoT/net devices and their commands).
package standin.server

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Net (Wi-Fi) devices by mac: their properties as the app sets and reads them. */
internal val netDevices = ConcurrentHashMap<String, MutableMap<String, String>>()

/** The IoT cloud's registrations by mac: the model a Wi-Fi device reports once it has joined a network. */
internal val cloudModels = ConcurrentHashMap<String, String>()

@Suppress("UNCHECKED_CAST")
private fun devicesOf(user: MutableMap<String, Any?>) = user["device_list"] as MutableList<MutableMap<String, Any?>>

private fun BackendServer.deviceList(user: MutableMap<String, Any?>) = ok(mapOf("device_list" to devicesOf(user)))

private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

internal fun BackendServer.deviceRoutes() {
    val v1 = "/api/bodydata/v1"
    // Saves (or refreshes) the device with this title for the user; newest first.
    route("POST", "$v1/device/save") { c ->
        withUser(c) { user ->
            val b = c.json()
            val title = b.str("title")
            if (title.isEmpty()) return@withUser fail(10002, "设备型号不能为空")
            val list = devicesOf(user)
            val old = list.firstOrNull { it["title"] == title }
            list.remove(old)
            list.add(0, mutableMapOf(
                "id" to (old?.get("id") ?: (list.size + 1)), "user_id" to user["id"], "mac" to b.str("mac"),
                "show_title" to b.str("show_title"), "title" to title, "real_title" to b.str("real_title"),
                "ble_name" to b.str("ble_name"), "connect_way" to (b.get("connect_way")?.asInt ?: 0),
                "card_image" to b.str("card_image"), "icon_image" to b.str("icon_image"),
                "created_at" to (old?.get("created_at") ?: BackendServer.now()), "updated_at" to BackendServer.now(),
                "is_default" to (old?.get("is_default") ?: 0), "ble_mac" to b.str("ble_mac"),
                "device_type" to (b.get("device_type")?.asInt ?: 0)
            ))
            deviceList(user)
        }
    }
    route("POST", "$v1/device/del") { c ->
        withUser(c) { user ->
            val title = c.json().str("title")
            if (!devicesOf(user).removeIf { it["title"] == title }) fail(10003, "设备不存在") else deviceList(user)
        }
    }
    route("POST", "$v1/device/default_set") { c ->
        withUser(c) { user ->
            val title = c.json().str("title")
            val list = devicesOf(user)
            if (list.none { it["title"] == title }) fail(10003, "设备不存在")
            else {
                list.forEach { it["is_default"] = if (it["title"] == title) 1 else 0 }
                deviceList(user)
            }
        }
    }
    // A net device is online once it has been bound (it joined the network to be bound).
    route("GET", "$v1/device/status") { c ->
        withUser(c) { ok(mapOf("status" to if (netDevices.containsKey(c.field("mac"))) "online" else "offline")) }
    }
    // Binds a net device to the user: a registered one joins the user's list (one per model, as saved) as a Wi-Fi device.
    route("POST", "$v1/device/primary/bind") { c ->
        withUser(c) { user ->
            val mac = c.json().str("mac")
            val model = cloudModels[mac] ?: ""
            if (mac.isEmpty()) fail(10002, "mac不能为空")
            else {
                netDevices.getOrPut(mac) { ConcurrentHashMap() }
                val list = devicesOf(user)
                if (model.isNotEmpty() && list.none { it["title"] == model && it["mac"] == mac }) {
                    val old = list.firstOrNull { it["title"] == model }
                    list.remove(old)
                    list.add(0, mutableMapOf(
                        "id" to (old?.get("id") ?: (list.size + 1)), "user_id" to user["id"], "mac" to mac,
                        "show_title" to model, "title" to model, "real_title" to model, "ble_name" to "", "connect_way" to 0,
                        "card_image" to "", "icon_image" to "", "created_at" to (old?.get("created_at") ?: BackendServer.now()),
                        "updated_at" to BackendServer.now(), "is_default" to (old?.get("is_default") ?: 0), "ble_mac" to "",
                        "device_type" to 0
                    ))
                }
                ok(mapOf(
                    "created_at" to BackendServer.now(), "deleted_at" to null, "device_name" to mac.replace(":", ""),
                    "id" to user["id"], "mac" to mac, "nickname" to user["nickname"], "primary" to true,
                    "product_key" to "", "product_model" to model, "updated_at" to BackendServer.now(), "user_id" to user["id"]
                ))
            }
        }
    }
    // IoT commands: SetDeviceProperty relays params.Items to the chair, which takes them on;
    // QueryDevicePropertyStatus answers the chair's last report.
    val iot: (BackendServer.Call) -> Any? = { c ->
        withUser(c) {
            val b = c.json()
            val props = netDevices[b.str("mac")]
            when {
                // No device is contacted: Set writes the items into the stored properties, and the
                // query reads them back with DataType always int and Time set to the moment of the
                // request.
                props == null -> fail(10004, "设备不在线")
                b.str("action") == "SetDeviceProperty" -> {
                    val items = b.getAsJsonObject("params")?.getAsJsonObject("Items")
                    items?.entrySet()?.forEach { (k, v) -> props[k] = v.asString }
                    // Switching on puts the chair in its running state (3), off in standby (0).
                    items?.get("ChairSwitch")?.let { props["ChairStatus"] = if (it.asInt == 1) "3" else "0" }
                    ok(mapOf("requestId" to UUID.randomUUID().toString()))
                }
                else -> ok(mapOf("statusInfo" to props.map { (k, v) ->
                    mapOf("DataType" to "int", "Identifier" to k, "Name" to k, "Time" to BackendServer.now(), "Unit" to "", "Value" to v)
                }))
            }
        }
    }
    route("POST", "$v1/iot", iot)
    route("POST", "/api/iot/3.0/v1", iot)
}
