// Stand-in for the app's HTTP back end, part of BackendServer: the routes of main screen (version, system config, promotions, banners).
package standin.server

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** What the main screen's routes keep: app versions, system configs, promotions, pop states. */
class MainState {
    /** Released app versions: version -> {title, contents, url, origin_name...}. */
    val versions = ConcurrentHashMap<String, Map<String, Any?>>()
    /** deviceid -> versions whose pop was shown (type 0) or whose red dot was seen (type 1). */
    val popShown = ConcurrentHashMap<String, MutableSet<String>>()
    val redSeen = ConcurrentHashMap<String, MutableSet<String>>()
    /** System configs by type: {type, name, value, contentJson}. */
    val configs = ConcurrentHashMap<Int, Map<String, Any?>>()
    /** phone -> the user's promotion: "actitt_info" and "signin_info" maps (mutable). */
    val promotions = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>?>>()
    /** Float button clicks and task reports received: "phone act_id type". */
    val floatClicks = java.util.concurrent.CopyOnWriteArrayList<String>()
    val taskReports = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** Device pop states by mac (pop_info/state), set to 1 when reported. */
    val devicePops = ConcurrentHashMap<String, Int>()
}

private val states = WeakHashMap<BackendServer, MainState>()

val BackendServer.main: MainState get() = synchronized(states) { states.getOrPut(this) { MainState() } }

/** Adds a released app version (newest wins by version order). */
fun BackendServer.addVersion(version: String, title: String, contents: String) {
    main.versions[version] = mapOf(
        "title" to title, "contents" to contents, "link_title" to "", "link_url" to "", "status" to 1,
        "url" to "$url/apk/rensadex-$version.apk", "origin_name" to "rensadex-$version.apk"
    )
    // The package itself, which the app downloads (UploadVersionManager).
    route("GET", "/apk/rensadex-$version.apk") { "rensadex $version package" }
}

/** Gives the user with this phone a promotion: popup page, floating button image and page. */
fun BackendServer.addPromotion(phone: String, actId: Int, redirectUrl: String, hangImage: String, buttonUrl: String, pop: Int = 1) {
    main.promotions.getOrPut(phone) { mutableMapOf() }["actitt_info"] = mutableMapOf(
        "redirect_url" to redirectUrl, "img_url" to "", "btnimg_url" to buttonUrl, "hang_imag" to hangImage,
        "hang_type" to 1, "is_alert" to pop, "is_pop" to pop, "act_id" to actId
    )
}

private fun versionOrder(v: String): List<Int> = v.split('.').map { it.toIntOrNull() ?: 0 }

private fun newer(a: String, b: String): Boolean {
    val x = versionOrder(a)
    val y = versionOrder(b)
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d > 0
    }
    return false
}

internal fun BackendServer.mainRoutes() {
    val web = "/api/intelligent-base-api/api"
    val v1 = "/api/bodydata/v1"

    // The app's own version comes in the "version" header; a newer release pops once per device.
    route("GET", "$web/app/upgrade_version_info") { c ->
        val current = c.header("version")
        val device = c.header("deviceid")
        val latest = main.versions.keys.maxWithOrNull { a, b -> if (newer(a, b)) 1 else if (newer(b, a)) -1 else 0 }
        if (latest == null || !newer(latest, current)) ok(
            mapOf("is_pop" to 0, "is_red" to 0, "new_version" to current, "url_info" to null, "pop_info" to null)
        ) else {
            val v = main.versions.getValue(latest)
            ok(
                mapOf(
                    "is_pop" to if (main.popShown[device]?.contains(latest) == true) 0 else 1,
                    "is_red" to if (main.redSeen[device]?.contains(latest) == true) 0 else 1,
                    "new_version" to latest,
                    "url_info" to mapOf(
                        "id" to 1, "origin_name" to v["origin_name"], "name" to v["origin_name"], "path" to "/apk",
                        "md5" to "", "size" to "0", "url" to v["url"]
                    ),
                    "pop_info" to mapOf(
                        "title" to v["title"], "contents" to v["contents"], "link_title" to v["link_title"],
                        "link_url" to v["link_url"], "status" to v["status"]
                    )
                )
            )
        }
    }
    route("POST", "$web/app/add_upgrade_version_info") { c ->
        val latest = main.versions.keys.maxWithOrNull { a, b -> if (newer(a, b)) 1 else if (newer(b, a)) -1 else 0 }
        if (latest != null) {
            val seen = if (c.field("type") == "1") main.redSeen else main.popShown
            seen.getOrPut(c.header("deviceid")) { ConcurrentHashMap.newKeySet() }.add(latest)
        }
        ok()
    }

    route("GET", "/api/admin/1.0/curl/get_system_config") { c ->
        val type = c.field("type").toIntOrNull() ?: 0
        main.configs[type]?.let { ok(it) } ?: fail(10002, "配置不存在")
    }

    // Promotions of the calling user (the web service sends the token as Rtzn-Authorization).
    route("GET", "$web/activity/lists") { c ->
        withUser(c) { user ->
            val p = main.promotions[user["phone"]]
            ok(mapOf("actity_state" to if (p?.get("actitt_info") != null) 1 else 0,
                "actitt_info" to p?.get("actitt_info"), "signin_info" to p?.get("signin_info")))
        }
    }
    // A popup was shown (type 1 on the device page, 2 on the Mine tab): it does not pop there again.
    route("POST", "$web/activity/flags") { c ->
        withUser(c) { user ->
            val p = main.promotions[user["phone"]]
            val act = listOfNotNull(p?.get("actitt_info"), p?.get("signin_info")).firstOrNull { it["act_id"].toString() == c.field("act_id") }
            if (act == null) fail(10002, "活动不存在")
            else {
                if (c.field("type") == "2") act["my_pop"] = 0 else { act.replace("is_pop", 0); act.replace("device_pop", 0) }
                ok()
            }
        }
    }
    route("POST", "$web/app/luckly/update_task") { c ->
        withUser(c) { user ->
            if (main.promotions[user["phone"]]?.get("actitt_info")?.get("act_id")?.toString() != c.field("act_id")) fail(10002, "活动不存在")
            else { main.floatClicks.add("${user["phone"]} ${c.field("act_id")} ${c.field("type")}"); ok() }
        }
    }
    route("POST", "$web/app/luckly/task") { c ->
        withUser(c) { user -> main.taskReports.add("${user["phone"]} ${c.field("act_id")} ${c.field("type")}"); ok() }
    }
    route("GET", "$web/community/native/notice_state") { c ->
        withUser(c) { ok(mapOf("state" to 0)) }
    }

    // A bed's page pops its dialog until the app reports it (pop_info/report).
    route("GET", "$v1/pop_info/state") { c -> ok(mapOf("state" to if (main.devicePops[c.field("mac")] == 1) 0 else 1)) }
    route("POST", "$v1/pop_info/report") { c ->
        if (c.field("mac").isEmpty()) fail(10002, "mac不能为空") else { main.devicePops[c.field("mac")] = 1; ok() }
    }
}
