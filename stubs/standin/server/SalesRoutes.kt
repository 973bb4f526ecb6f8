// Stand-in for the app's HTTP back end, part of BackendServer: the routes of after-sales (repair, progress, opinions, evaluate, part prices, warranty).
package standin.server

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

private val opinions = ConcurrentHashMap<Any, MutableList<MutableMap<String, Any?>>>()
private val partPrices = CopyOnWriteArrayList<Map<String, String>>()
private val warranties = ConcurrentHashMap<String, Map<String, Any>>()
private var nextOpinionId = 1

/** The opinions the user sent, oldest first. */
internal fun opinionsOf(user: MutableMap<String, Any?>): MutableList<MutableMap<String, Any?>> =
    opinions.getOrPut(user["id"]!!) { CopyOnWriteArrayList() }

/** Adds a part to the price list of a product model. */
fun BackendServer.addPartPrice(model: String, name: String, price: String) {
    partPrices.add(mapOf("name" to name, "price" to price, "product_model" to model))
}

/** Records a sold device: its warranty starts on [start] and runs [years] plus [ewYears] extra years. */
fun BackendServer.addWarranty(deviceCode: String, materialCode: String, start: LocalDate, years: Int, ewYears: Int) {
    warranties[deviceCode] = mapOf("material" to materialCode, "start" to start, "years" to years, "ew" to ewYears)
}

internal fun BackendServer.salesRoutes() {
    val admin = "/api/admin/1.0/v1"
    val typeNames = mapOf(1 to "功能异常", 2 to "产品建议")
    fun addOpinion(user: MutableMap<String, Any?>, fields: Map<String, Any?>): Any {
        val opinion = mutableMapOf<String, Any?>(
            "created_at" to BackendServer.now(), "updated_at" to BackendServer.now(),
            "id" to synchronized(opinions) { nextOpinionId++ }, "uid" to user["id"], "custom_info" to "",
            "date_format" to BackendServer.now().substring(0, 16), "phone" to user["phone"], "status" to 0,
            "platform" to "Android", "version" to "", "affiliation" to 0, "img_url" to "",
            "status_msg" to "待处理", "read_status" to 1, "red_status" to 0, "reply_list" to mutableListOf<Any>()
        )
        opinion.putAll(fields)
        opinionsOf(user).add(opinion)
        return ok(
            mapOf(
                "content" to opinion["content"], "created_at" to opinion["created_at"], "id" to opinion["id"],
                "type" to opinion["type_msg"], "uid" to user["id"], "updated_at" to opinion["updated_at"]
            )
        )
    }
    route("POST", "$admin/feedback_new") { c ->
        withUser(c) { user ->
            val type = c.field("type").toIntOrNull()
            when {
                c.field("content").isBlank() -> fail(10002, "请填写问题描述")
                type !in typeNames -> fail(10002, "反馈类型不正确")
                c.field("model").isEmpty() -> fail(10002, "请选择设备型号")
                else -> addOpinion(
                    user, mapOf(
                        "type" to type, "type_msg" to typeNames[type], "content" to c.field("content"),
                        "model" to c.field("model"), "affiliation" to (c.field("affiliation").toIntOrNull() ?: 0),
                        "img_url" to c.field("img_url")
                    )
                )
            }
        }
    }
    route("POST", "$admin/feedbacks") { c ->
        withUser(c) { user ->
            val type = typeNames.entries.firstOrNull { it.value == c.field("type") }?.key
            if (c.field("content").isBlank() || type == null) fail(10002, "请填写问题描述")
            else addOpinion(
                user, mapOf(
                    "type" to type, "type_msg" to c.field("type"), "content" to c.field("content"),
                    "model" to c.field("model"), "phone" to c.field("phone"), "custom_info" to c.field("custom_info")
                )
            )
        }
    }
    route("GET", "$admin/feedback_list") { c ->
        withUser(c) { user ->
            val page = c.field("page").toIntOrNull() ?: 1
            val size = c.field("pageSize").toIntOrNull() ?: 10
            val all = opinionsOf(user).reversed()
            ok(
                mapOf(
                    "list" to all.drop((page - 1) * size).take(size),
                    "pagination" to mapOf("current" to page, "pageSize" to size, "total" to all.size)
                )
            )
        }
    }
    route("GET", "$admin/feedback_detail") { c ->
        withUser(c) { user ->
            val opinion = opinionsOf(user).firstOrNull { it["id"].toString() == c.field("id") }
            if (opinion == null) fail(10002, "反馈不存在")
            else {
                opinion["read_status"] = 2
                opinion["red_status"] = 0
                ok(opinion)
            }
        }
    }
    route("GET", "/api/bodydata/v1/product_part_price/model") { c ->
        withUser(c) {
            val models = partPrices.groupBy { it["product_model"] }
            ok(
                mapOf(
                    "list" to models.map { (model, parts) -> mapOf("model" to model, "list" to parts) },
                    "pagination" to mapOf("current" to 1, "pageSize" to models.size, "total" to models.size)
                )
            )
        }
    }
    route("GET", "/api/bodydata/v1/api/order/ew") { c ->
        withUser(c) {
            val code = c.field("device_code").trim()
            val w = warranties[code]
            if (w == null) fail(10002, "未查询到该设备的质保信息")
            else {
                val start = w["start"] as LocalDate
                val end = start.plusYears(((w["years"] as Int) + (w["ew"] as Int)).toLong()).minusDays(1)
                val today = LocalDate.now()
                ok(
                    mapOf(
                        "device_code" to code, "extra_warranty_year" to "${w["ew"]}年",
                        "guarantee_start_date" to "${start.year}年${start.monthValue}月${start.dayOfMonth}日",
                        "guarantee_end_date" to "${end.year}年${end.monthValue}月${end.dayOfMonth}日",
                        "status" to when { today.isBefore(start) -> 0; today.isAfter(end) -> -1; else -> 1 },
                        "material_code" to w["material"], "ew_year" to w["ew"]
                    )
                )
            }
        }
    }
}
