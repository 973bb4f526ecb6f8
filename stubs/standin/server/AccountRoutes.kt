// Stand-in for the app's HTTP back end, part of BackendServer: the routes of account (user detail, address, orders, licences, reminders, cancel).
package standin.server

import java.util.concurrent.ConcurrentHashMap

/** Files received by file/upload: url -> bytes. */
internal val uploads = ConcurrentHashMap<String, ByteArray>()

/** The parts of a multipart/form-data body that carry a file name: (file name, bytes). */
internal fun multipartFiles(body: ByteArray): List<Pair<String, ByteArray>> {
    val text = String(body, Charsets.ISO_8859_1)
    val boundary = text.substringBefore("\r\n")
    if (!boundary.startsWith("--")) return emptyList()
    return text.split(boundary).mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
}

internal fun BackendServer.accountRoutes() {
    val v1 = "/api/bodydata/v1"
    route("POST", "/api/admin/1.0/v1/file/upload") { c ->
        val files = multipartFiles(c.body)
        if (files.isEmpty()) fail(10002, "请选择文件")
        else {
            val (name, bytes) = files.first()
            val stored = "${System.nanoTime()}_$name"
            val url = "$url/uploads/$stored"
            uploads[url] = bytes
            ok(
                mapOf(
                    "created_at" to BackendServer.now(), "id" to uploads.size, "md5" to "", "name" to stored,
                    "origin_name" to name, "path" to "uploads/$stored", "size" to bytes.size,
                    "updated_at" to BackendServer.now(), "url" to url
                )
            )
        }
    }
    route("POST", "$v1/user/modify_info") { c ->
        withUser(c) { user ->
            if (c.form.containsKey("nickname") && c.field("nickname").isBlank()) fail(10002, "昵称不能为空")
            else {
                c.form["nickname"]?.let { user["nickname"] = it }
                c.form["birthday"]?.let { user["birthday"] = it }
                c.form["avatar"]?.let { user["avatar"] = it }
                c.form["gender"]?.toIntOrNull()?.let { user["gender"] = it }
                c.form["height"]?.toIntOrNull()?.let { user["height"] = it }
                c.form["weight"]?.toDoubleOrNull()?.let { user["weight"] = it }
                user["updated_at"] = BackendServer.now()
                ok(user)
            }
        }
    }
    route("POST", "$v1/user/modify_phone") { c ->
        withUser(c) { user ->
            val old = c.field("old_phone")
            val new = c.field("new_phone")
            when {
                old != user["phone"] -> fail(10002, "原手机号不正确")
                codes[new] == null || codes[new] != c.field("captcha") -> fail(10002, "验证码不正确")
                users.containsKey(new) -> fail(10002, "该手机号已注册")
                else -> {
                    codes.remove(new)
                    users.remove(old)
                    user["phone"] = new
                    users[new] = user
                    tokens.replaceAll { _, phone -> if (phone == old) new else phone }
                    ok()
                }
            }
        }
    }
    route("POST", "$v1/user/phone_bind_wx") { c ->
        withUser(c) { user ->
            if (c.field("code").isEmpty()) fail(10002, "微信授权失败")
            else {
                user["is_bind_wx"] = 1
                // No exchange with WeChat takes place: any non-empty code binds, and the WeChat
                // nickname is built from the code's last four characters rather than fetched from
                // the account.
                user["wx_nickname"] = "微信用户${c.field("code").takeLast(4)}"
                ok()
            }
        }
    }
    route("POST", "$v1/user/unbind_wx") { c ->
        withUser(c) { user ->
            if (user["is_bind_wx"] != 1) fail(10002, "未绑定微信")
            else {
                user["is_bind_wx"] = 0
                user["wx_nickname"] = ""
                ok()
            }
        }
    }
    route("POST", "$v1/user/destroy") { c ->
        withUser(c) { user ->
            val phone = c.field("phone")
            if (phone != user["phone"] || codes[phone] == null || codes[phone] != c.field("captcha"))
                fail(10001, "验证码不正确")
            else {
                codes.remove(phone)
                users.remove(phone)
                tokens.values.removeAll { it == phone }
                ok(user)
            }
        }
    }
    route("GET", "$v1/user/extend") { c ->
        withUser(c) { user ->
            // The usual device, else the newest saved one (the list is newest first).
            @Suppress("UNCHECKED_CAST")
            val list = user["device_list"] as? List<Map<String, Any?>> ?: emptyList()
            val device = list.firstOrNull { it["is_default"] == 1 } ?: list.firstOrNull()
            val side = mapOf("sleep_time" to 0, "deep_sleep" to 0, "light_sleep" to 0)
            ok(
                mapOf(
                    "personal_avatar_state" to 0, "personal_skin_state" to 0,
                    "feedback_red_num" to opinionsOf(user).count { it["red_status"] == 1 },
                    "service_num" to 0,
                    "signin_infos" to mapOf("points" to 0, "signed_msg" to "", "signed_state" to 0),
                    "personalizedDressUp_info" to mapOf("avatar_id" to 0, "avatar_state" to 0, "avatar_url" to "", "avatar_url1" to ""),
                    "default_device" to mapOf(
                        "model" to (device?.get("title") ?: ""), "default_img" to (device?.get("icon_image") ?: ""),
                        "device_type" to (device?.get("device_type") ?: 0), "duration" to 0,
                        "mass_reminder" to (reminderOf(user)["state"] ?: 0), "flag" to if (device == null) 0 else 1,
                        // The app reports no massage or sleep time, so there is none to show.
                        "massage_state" to 0,
                        "bed_info" to mapOf("date" to "", "left" to side, "right" to side), "mac" to (device?.get("mac") ?: "")
                    ),
                    "massage_duration_state" to 0
                )
            )
        }
    }
    route("GET", "$v1/user_reminder") { c -> withUser(c) { ok(reminderOf(it)) } }
    route("POST", "$v1/user_reminder") { c ->
        withUser(c) { user ->
            val body = c.json()
            val time = body.get("reminder_time")?.asString ?: ""
            val type = body.get("circle_type")?.asInt ?: 0
            if (!Regex("\\d{1,2}:\\d{2}").matches(time) || type !in 1..4) fail(10002, "提醒参数不正确")
            else {
                val reminder = reminderOf(user)
                reminder["state"] = body.get("state")?.asInt ?: 0
                reminder["circle_type"] = type
                reminder["circle_value"] = if (type == 4) body.get("circle_value")?.asString ?: "" else ""
                reminder["reminder_time"] = time
                reminder["updated_at"] = BackendServer.now()
                ok()
            }
        }
    }
}

private val reminders = ConcurrentHashMap<Any, MutableMap<String, Any?>>()

/** The user's massage reminder (one per user), made off at first use. */
internal fun reminderOf(user: MutableMap<String, Any?>): MutableMap<String, Any?> =
    reminders.getOrPut(user["id"]!!) {
        mutableMapOf(
            "created_at" to BackendServer.now(), "updated_at" to BackendServer.now(), "id" to user["id"],
            "user_id" to user["id"].toString(), "state" to 0, "circle_type" to 2, "circle_value" to "",
            "reminder_time" to "19:00", "specific_time" to "", "task_id" to "", "deleted_at" to null
        )
    }
