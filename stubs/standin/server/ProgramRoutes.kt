// Stand-in for the app's HTTP back end, part of BackendServer: the routes of programs (lists, downloads, purchases, mall).
package standin.server

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The shop's programs, what each user owns, and what each Wi-Fi chair has burned. */
class ProgramStore {
    val programs = CopyOnWriteArrayList<MutableMap<String, Any?>>()        // the shop, by service_id
    val owned = ConcurrentHashMap<String, MutableList<Int>>()              // phone -> bought service ids
    val burned = ConcurrentHashMap<String, MutableMap<Int, Int>>()         // mac -> local_id -> service_id
    val progress = ConcurrentHashMap<String, Int>()                        // mac -> burn progress
}

private val stores = WeakHashMap<BackendServer, ProgramStore>()

val BackendServer.programStore: ProgramStore
    get() = synchronized(stores) { stores.getOrPut(this) { ProgramStore() } }

/** Puts a program for [model] in the shop and returns its service id. */
fun BackendServer.addProgram(name: String, model: String, steps: String, category: String = "推荐"): Int =
    synchronized(programStore) {
        val sid = 100 + programStore.programs.size
        programStore.programs.add(
            mutableMapOf(
                "id" to sid, "service_id" to sid, "program_id" to sid, "name" to name, "store_name" to name,
                "product_model" to model, "steps" to steps, "cate_name" to category, "keyword" to "$category $name",
                "description" to "$name（$model）", "image" to "", "app_run_image" to "", "icon_url" to "",
                "price" to "9.90", "sales" to 0, "created_at" to BackendServer.now(), "updated_at" to BackendServer.now()
            )
        )
        sid
    }

/** The user with this phone has paid for the program (only a test's own call does this: the stand-in's payments stay unpaid). */
fun BackendServer.buyProgram(phone: String, serviceId: Int) {
    programStore.owned.getOrPut(phone) { CopyOnWriteArrayList() }.add(serviceId)
}

internal fun BackendServer.programRoutes() {
    val admin = "/api/admin/1.0/v1"
    val body = "/api/bodydata/v1"
    val web = "/api/intelligent-base-api"
    val store = programStore
    fun program(sid: Int?) = store.programs.firstOrNull { it["service_id"] == sid }
    fun detailUrl(p: Map<String, Any?>) = "$url/h5/program?id=${p["service_id"]}"

    // 商城程序列表: page/limit paging, cate_name/sid filters, keyword search, salesOrder
    route("GET", "$web/m/programs") { c ->
        val keyword = c.field("keyword")
        val cate = c.field("cate_name")
        var list = store.programs.filter { p ->
            (keyword.isEmpty() || "${p["name"]}${p["keyword"]}".contains(keyword)) &&
                (cate.isEmpty() || p["cate_name"] == cate)
        }
        if (c.field("salesOrder") == "desc") list = list.sortedByDescending { it["sales"] as Int }
        val limit = c.field("limit").toIntOrNull()
        if (limit != null) list = list.drop(((c.field("page").toIntOrNull() ?: 1) - 1) * limit).take(limit)
        ok(mapOf("programs" to list.map { p ->
            mapOf(
                "activity" to emptyList<Any>(), "cate_id" to "1",
                "cate_name" to listOf(mapOf("cate_name" to p["cate_name"], "id" to 1, "is_program" to 1)),
                "checkCoupon" to false, "description" to p["description"], "id" to p["id"], "image" to p["image"],
                "is_program" to true, "program_id" to p["service_id"], "is_vip" to 0, "ot_price" to p["price"],
                "price" to p["price"], "recommend_image" to "", "sales" to "${p["sales"]}", "spec_type" to 0,
                "stock" to 999, "store_name" to p["name"], "unit_name" to "个", "vip_price" to 0,
                "detail_url" to detailUrl(p)
            )
        }))
    }
    // 商城分类: the categories of the shop's programs
    route("GET", "$web/m/categories") { _ ->
        ok(mapOf("categories" to store.programs.map { it["cate_name"] as String }.distinct().mapIndexed { i, name ->
            mapOf("big_pic" to "", "cate_name" to name, "children" to emptyList<Any>(), "id" to i + 1, "is_program" to 1, "pic" to "", "pid" to 0)
        }))
    }
    // 已下载程序信息: the programs of the ids the chair holds
    route("GET", "$web/api/products_program") { c ->
        val ids = c.field("programIds").split(',').mapNotNull { it.trim().toIntOrNull() }
        ok(ids.mapNotNull { program(it) }.map { p ->
            mapOf(
                "id" to p["id"], "localId" to 0, "image" to p["image"], "keyword" to p["keyword"],
                "program_id" to p["service_id"], "store_name" to p["name"], "store_info" to p["description"],
                "app_run_image" to p["app_run_image"]
            )
        })
    }
    // 程序详情
    route("GET", "$admin/massage/shop/show") { c ->
        val p = program(c.field("id").toIntOrNull()) ?: return@route fail(10004, "程序不存在")
        ok(
            mapOf(
                "author" to "荣泰", "bin_md5" to "", "bin_name" to "", "bin_size" to "${p["steps"]}".length / 2,
                "bin_url" to "", "code" to "", "config" to "", "created_at" to p["created_at"], "deleted_at" to null,
                "description" to p["description"], "details" to emptyList<Any>(), "flag" to 0,
                "icon_url" to p["icon_url"], "id" to p["id"], "image" to p["image"], "is_benefit" to 0, "is_hot" to 0,
                "is_new" to 0, "is_official" to 1, "local_id" to "", "love_num" to 0,
                "model_list" to listOf(p["product_model"]), "name" to p["name"],
                "official_description" to p["description"], "order_id" to "", "order_num" to 0, "order_status" to 0,
                "price" to p["price"], "product_model" to p["product_model"], "remark" to "",
                "service_id" to p["service_id"], "sort" to 0, "special_price" to p["price"], "status" to 1,
                "step" to p["steps"], "tags" to emptyList<String>(), "type_id" to 0, "up_num" to 0,
                "updated_at" to p["updated_at"], "user_id" to 0, "user_name" to "", "version" to "1.0"
            )
        )
    }
    route("GET", "$admin/massage/shop/byserviceid") { c ->
        val sids = c.field("service_id").split(',').mapNotNull { it.trim().toIntOrNull() }
        ok(mapOf("data" to sids.mapNotNull { program(it) }.filter { it["product_model"] == c.field("model") }.map { p ->
            mapOf(
                "updated_at" to p["updated_at"], "id" to p["id"], "product_model" to p["product_model"],
                "name" to p["name"], "description" to p["description"], "icon_url" to p["icon_url"],
                "service_id" to p["service_id"], "image" to p["image"], "app_run_image" to p["app_run_image"],
                "small_image" to p["image"], "price" to p["price"], "special_price" to p["price"], "is_benefit" to 0,
                "is_hot" to 0, "status" to 1, "steps" to p["steps"]
            )
        }))
    }
    // 标准商城下载的历史程序: what the user bought for this model
    route("GET", "$admin/skill_new/order") { c ->
        withUser(c) { user ->
            val bought = store.owned[user["phone"]] ?: emptyList<Int>()
            val burned = store.burned[c.field("mac")] ?: emptyMap<Int, Int>()
            val pageSize = c.field("pageSize").toIntOrNull() ?: 10
            val page = c.field("page").toIntOrNull() ?: 1
            ok(mapOf("data" to bought.mapNotNull { program(it) }
                .filter { it["product_model"] == c.field("product_model") }
                .drop((page - 1) * pageSize).take(pageSize)
                .map { p ->
                    mapOf(
                        "id" to p["id"], "product_model" to p["product_model"], "name" to p["name"], "status" to 1,
                        "service_id" to p["service_id"],
                        "local_id" to (burned.entries.firstOrNull { it.value == p["service_id"] }?.key ?: 0),
                        "is_shared" to 0, "app_run_image" to p["app_run_image"], "image" to p["image"],
                        "keyword" to p["keyword"], "steps" to p["steps"]
                    )
                }))
        }
    }
    // 设备商城烧录记录 (Wi-Fi chairs): every slot, service_id 0 marks a free one
    route("GET", "$admin/wifi/burn/shopskill") { c ->
        val mac = c.field("mac")
        val burned = store.burned[mac] ?: emptyMap<Int, Int>()
        ok(mapOf("data" to (241..244).map { local ->
            mapOf(
                "id" to local, "product_key" to "", "device_name" to mac, "mac" to mac,
                "service_id" to (burned[local] ?: 0), "local_id" to local, "created_at" to BackendServer.now(),
                "updated_at" to BackendServer.now(), "steps" to (program(burned[local])?.get("steps") ?: "")
            )
        }))
    }
    // 烧录商城手法 (Wi-Fi chairs): the server writes a program the user bought to the chair's slot
    route("POST", "$body/magic/program/work") { c ->
        withUser(c) { user ->
            val mac = c.field("mac")
            val sid = c.field("service_id").toIntOrNull()
            if (program(sid) == null) return@withUser fail(10004, "程序不存在")
            if (store.owned[user["phone"]]?.contains(sid) != true) return@withUser fail(10005, "请先购买该程序")
            store.burned.getOrPut(mac) { ConcurrentHashMap() }[c.field("local_id").toIntOrNull() ?: 0] = sid!!
            store.progress[mac] = 100
            ok()
        }
    }
    route("POST", "$body/shop/program/work") { c ->
        withUser(c) { user ->
            val j = c.json()
            val mac = j.get("mac")?.asString ?: ""
            val sid = j.get("service_id")?.asInt
            if (program(sid) == null) return@withUser fail(10004, "程序不存在")
            if (store.owned[user["phone"]]?.contains(sid) != true) return@withUser fail(10005, "请先购买该程序")
            store.burned.getOrPut(mac) { ConcurrentHashMap() }[j.get("local_id")?.asInt ?: 0] = sid!!
            ok()
        }
    }
}
