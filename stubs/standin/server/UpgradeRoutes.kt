// Stand-in for the app's HTTP back end, part of BackendServer: the routes of firmware upgrade (versions, files, history,
// and the upgrades the IoT cloud runs on Wi-Fi chairs).
package standin.server

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Firmware the back end offers (one record per board release, with its file's bytes). */
val firmwares = CopyOnWriteArrayList<MutableMap<String, Any?>>()

/** Released versions per type, as version/list reports them (the app's own release to start with). */
val releasedVersions = CopyOnWriteArrayList<MutableMap<String, String>>().apply {
    add(mutableMapOf("channel_code" to "rt", "created_at" to "2024-01-01 00:00:00", "description" to "2.5.2", "product_model" to "", "type" to "MASSAGECHAIR_APP_ANDROID_VERSION", "ver" to "2.5.2"))
}

/** Adds a firmware release for a board (nwm_model) of a product model, its file served from this server. */
fun BackendServer.addFirmware(productModel: String, nwmModel: String, ver: String, verNumber: Int, bytes: ByteArray, productModelCode: String = ""): Map<String, Any?> {
    val id = firmwares.size + 1
    val path = "/firmware/file/$id.bin"
    route("GET", path) { bytes }
    val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
    val now = BackendServer.now()
    val record = mutableMapOf<String, Any?>(
        "id" to id, "firmware_id" to id, "channel_code" to "rt", "product_model" to productModel, "nwm_model" to nwmModel,
        "product_model_code" to productModelCode, "title" to nwmModel, "name" to nwmModel, "ver" to ver, "ver_number" to verNumber,
        "created_at" to now, "updated_at" to now, "description" to "$nwmModel $ver", "bytes" to bytes,
        "files" to listOf(mapOf(
            "id" to id, "name" to "$nwmModel-$ver.bin", "origin_name" to "$nwmModel-$ver.bin", "size" to bytes.size, "md5" to md5,
            "url" to url + path, "created_at" to now, "updated_at" to now, "deleted_at" to null,
            "firmware_file" to mapOf("file_id" to id, "firmware_id" to id)
        ))
    )
    firmwares.add(record)
    return record
}

/** Upgrades sent to Wi-Fi chairs' modules, by mac: the request's fields and the progress so far. */
val netUpgrades = ConcurrentHashMap<String, MutableMap<String, Any>>()

internal fun BackendServer.upgradeRoutes() {
    // The cloud hands a release to an online chair's module.
    route("POST", "/api/bodydata/v1/firmware/upgrade") { c ->
        withUser(c) {
            val b = c.json()
            val mac = b.get("mac")?.asString ?: ""
            if (netDevices[mac] == null) fail(10004, "设备不在线") else {
                netUpgrades[mac] = b.entrySet().associate { (k, v) -> k to v.asString }.toMutableMap<String, Any>().apply { put("progress", 0) }
                ok(null)
            }
        }
    }
    // Each look advances the module's upgrade by half; when done the module restarts on the new release (chair
    // status 2) and reports its version.
    route("GET", "/api/bodydata/v1/firmware/upgradeProgress") { c ->
        withUser(c) {
            val mac = c.field("mac")
            // A program the cloud is burning (magic/program/work) answers its own progress.
            val job = netUpgrades[mac] ?: return@withUser programStore.progress[mac]?.let { ok(mapOf("progress" to it)) } ?: fail(10004, "暂无升级")
            val progress = minOf(100, job["progress"] as Int + 50)
            job["progress"] = progress
            if (progress == 100) netDevices[mac]?.let { props ->
                val board = if (job["nwm_model"] == "RT_Main") "main" else "userInterface"
                val versions = com.google.gson.JsonParser.parseString(props["ModuleVersion"] ?: "{}").asJsonObject
                versions.addProperty(board, job["version"] as String)
                props["ModuleVersion"] = versions.toString()
                props["ChairStatus"] = "2"
            }
            ok(mapOf("progress" to progress))
        }
    }
    // The newest release of the board asked for.
    route("GET", "/api/admin/1.0/v1/firmware/latest") { c ->
        val latest = firmwares.filter {
            it["product_model"] == c.field("product_model") && it["nwm_model"] == c.field("nwm_model") &&
                (c.field("product_model_code").isEmpty() || it["product_model_code"] == c.field("product_model_code"))
        }.maxByOrNull { it["ver_number"] as Int }
        if (latest == null) fail(10004, "暂无固件") else ok(latest.filterKeys { it != "bytes" })
    }
    // The releases of a type up to the given version, newest first.
    route("GET", "/api/admin/1.0/v1/version/list") { c ->
        fun parts(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }
        fun cmp(a: String, b: String): Int = parts(a).zip(parts(b)).map { (x, y) -> x.compareTo(y) }.firstOrNull { it != 0 } ?: parts(a).size.compareTo(parts(b).size)
        val list = releasedVersions.filter { it["type"] == c.field("type") && (c.field("ver").isEmpty() || cmp(it["ver"]!!, c.field("ver")) <= 0) }
            .sortedWith { a, b -> cmp(b["ver"]!!, a["ver"]!!) }
        ok(mapOf("list" to list, "pagination" to mapOf("current" to 1, "pageSize" to list.size, "total" to list.size)))
    }
}
