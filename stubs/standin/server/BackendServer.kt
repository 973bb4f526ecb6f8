// Stand-in for the app's HTTP back end (the IoT, web and report servers): a small server on this
// machine that keeps what the app sends (users, devices, reminders, opinions...) and answers from
// that in the JSON shapes the app's beans parse. Point the app at it with the system property
// "rensadex.server" (see the app's service/BaseUrl.kt).
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class BackendServer private constructor(private val http: HttpServer) {

    /** One request as the handlers see it: query, form fields, JSON body, the user's token. */
    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val form: Map<String, String>,
        val body: ByteArray,
        val token: String,
        val headers: Map<String, String> = emptyMap()
    ) {
        fun header(name: String): String = headers[name.lowercase()] ?: ""
        fun field(name: String): String = form[name] ?: query[name] ?: ""
        fun json(): JsonObject = runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { JsonObject() }
    }

    /** The app's envelope: code 0 is success, any other code carries the server's message. */
    data class Reply(val code: Int, val message: String, val data: Any?)

    private val gson = Gson()
    private val routes = LinkedHashMap<String, (Call) -> Any?>()

    /** Every request received, newest last ("METHOD path"). */
    val requests = CopyOnWriteArrayList<String>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    // ---- state ----
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()     // phone -> user
    val tokens = ConcurrentHashMap<String, String>()                      // token -> phone
    val codes = ConcurrentHashMap<String, String>()                       // phone -> SMS code
    var simPhone = "13800000000"                                          // this machine's SIM (one-key login)
    private val usedAccessCodes = ConcurrentHashMap.newKeySet<String>()
    private var nextId = 1

    init {
        http.createContext("/") { ex -> handle(ex) }
        http.executor = Executors.newCachedThreadPool()
        authRoutes()
        mainRoutes()
        deviceRoutes()
        programRoutes()
        upgradeRoutes()
        accountRoutes()
        salesRoutes()
        reportRoutes()
        operateRoutes()
        bodyRoutes()
    }

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes["$method $path"] = handler
    }

    fun ok(data: Any? = emptyMap<String, Any>()) = Reply(0, "success", data)

    fun fail(code: Int, message: String) = Reply(code, message, null)

    // ---- users and tokens ----

    /** The user a token was issued to, or null for any other token. */
    fun userOf(call: Call): MutableMap<String, Any?>? = tokens[call.token]?.let { users[it] }

    /** Runs [block] for the calling user, or answers 10401 ("not logged in"). */
    fun withUser(call: Call, block: (MutableMap<String, Any?>) -> Any?): Any? =
        userOf(call)?.let(block) ?: fail(10401, "请重新登录")

    /** Adds a user with the given phone (if new) and returns it. */
    @Synchronized
    fun addUser(phone: String): MutableMap<String, Any?> = users.getOrPut(phone) {
        val id = nextId++
        mutableMapOf(
            "id" to id, "phone" to phone, "nickname" to "用户${phone.takeLast(4)}", "avatar" to "",
            "gender" to 0, "birthday" to "", "height" to 0, "weight" to 0, "age" to 0,
            "agentid" to "", "code" to "", "created_at" to now(), "updated_at" to now(),
            "dealer_id" to 0, "face_img_id" to 0, "face_img_url" to "", "is_main" to true,
            "no" to "", "openid" to "", "position" to "", "qywx_corpid" to "", "qywx_userid" to "",
            "real_name" to "", "role" to 0, "routine_openid" to "", "session_key" to "",
            "store_id" to 0, "strength_perfer" to "", "tai_point" to 0, "unionid" to "",
            "is_bind_wx" to 0, "wx_nickname" to "", "device_list" to mutableListOf<Map<String, Any?>>(),
            "is_first" to true
        )
    }

    /** Issues a new token for the user with this phone and returns it. */
    fun login(phone: String): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = phone
        return token
    }

    private fun tokenReply(phone: String): Reply {
        val user = addUser(phone)
        val first = user["is_first"] == true
        user["is_first"] = false
        return ok(
            mapOf(
                "is_first" to first, "role" to user["role"], "token" to login(phone),
                "uid" to user["id"], "device_list" to user["device_list"]
            )
        )
    }

    /**
     * The openid is derived from the unionid, and the nickname and picture are fixed, where WeChat
     * would supply the account's own.
     */
    private fun wxAccount(unionid: String, goBindPhone: Int) = mapOf(
        "go_bind_phone" to goBindPhone, "unionid" to unionid, "openid" to "o$unionid",
        "nickname" to "微信用户", "headimgurl" to ""
    )

    private fun authRoutes() {
        val v1 = "/api/bodydata/v1"
        route("GET", "$v1/user/info") { c -> withUser(c) { ok(it) } }
        route("POST", "$v1/validate/send_phone_code") { c ->
            val phone = c.field("phone")
            if (phone.isEmpty()) fail(10002, "手机号不能为空")
            else {
                // The code is only stored under the phone and no SMS is sent, so whoever drives
                // the app reads it from codes.
                codes[phone] = (100000..999999).random().toString()
                ok()
            }
        }
        route("POST", "$v1/validate/phone_code") { c ->
            ok(mapOf("verify" to (codes[c.field("phone")] == c.field("code") && c.field("code").isNotEmpty())))
        }
        route("POST", "$v1/user/login") { c ->
            val phone = c.field("phone")
            if (codes[phone] == null || codes[phone] != c.field("captcha")) fail(10002, "验证码不正确")
            else tokenReply(phone).also { codes.remove(phone) }
        }
        // One-key login: the number-auth access code stands for this machine's SIM number.
        route("POST", "$v1/user/oneclicklogin_phone") { c ->
            val code = c.field("accesscode")
            // Each access code works once, and any unused non-empty string logs in as simPhone
            // with no carrier lookup of the number.
            if (code.isEmpty() || !usedAccessCodes.add(code)) fail(10002, "一键登录失败")
            else tokenReply(simPhone)
        }
        // WeChat: the auth code stands for the WeChat account (its unionid); a new account binds a phone.
        route("POST", "$v1/user/wx_login") { c ->
            val unionid = c.field("code")
            // The code is matched as the unionid itself, with no exchange with WeChat.
            val phone = users.values.firstOrNull { it["unionid"] == unionid && unionid.isNotEmpty() }?.get("phone") as String?
            if (unionid.isEmpty()) fail(10002, "微信授权失败")
            else if (phone != null) ok((tokenReply(phone).data as Map<*, *>) + wxAccount(unionid, 0))
            else ok(wxAccount(unionid, 1) + mapOf("token" to "", "is_first" to true, "uid" to 0, "device_list" to null))
        }
        route("POST", "$v1/user/checkwx_sendphonecode") { c ->
            val phone = c.field("phone")
            if (phone.isEmpty() || c.field("unionid").isEmpty()) fail(10002, "手机号不能为空")
            else {
                codes[phone] = (100000..999999).random().toString()
                ok()
            }
        }
        route("POST", "$v1/user/wx_bind_phone") { c ->
            val phone = c.field("phone")
            if (codes[phone] == null || codes[phone] != c.field("captcha")) fail(10002, "验证码不正确")
            else {
                codes.remove(phone)
                addUser(phone).apply {
                    put("unionid", c.field("unionid")); put("openid", c.field("openid"))
                    put("wx_nickname", c.field("nickname")); put("is_bind_wx", 1)
                }
                tokenReply(phone)
            }
        }
        route("POST", "$v1/user/modify_info") { c ->
            withUser(c) { user ->
                for (key in listOf("nickname", "birthday", "avatar")) c.form[key]?.let { user[key] = it }
                for (key in listOf("gender", "height")) c.form[key]?.toIntOrNull()?.let { user[key] = it }
                c.form["weight"]?.toDoubleOrNull()?.let { user["weight"] = it }
                user["updated_at"] = now()
                ok(user)
            }
        }
    }

    // ---- plumbing ----

    private fun handle(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val form = if (type.startsWith("application/x-www-form-urlencoded")) parse(String(body)) else emptyMap()
            val call = Call(
                ex.requestMethod, ex.requestURI.path, parse(ex.requestURI.rawQuery ?: ""), form, body,
                ex.requestHeaders.getFirst("token") ?: "",
                ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            )
            requests.add("${call.method} ${call.path}")
            val handler = routes["${call.method} ${call.path}"]
            val result = handler?.invoke(call) ?: fail(404, "not found: ${call.path}")
            val text = if (result is String) result else gson.toJson(result)
            val bytes = if (result is ByteArray) result else text.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(if (handler == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        } catch (e: Throwable) {
            e.printStackTrace()
            val bytes = gson.toJson(fail(500, e.toString())).toByteArray()
            ex.sendResponseHeaders(500, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    private fun parse(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
        else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }

    companion object {
        fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date())

        /** Starts a server on a free port of this machine and points the app's services at it. */
        fun startLocal(): BackendServer {
            val server = BackendServer(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)).start()
            System.setProperty("rensadex.server", server.url)
            return server
        }
    }
}
