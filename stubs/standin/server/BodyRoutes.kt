// Stand-in for the app's HTTP back end, part of BackendServer: the routes of body detection and device settings (AIM body data, health, instructions, help).
package standin.server

import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Each user's AIM body data by chair model, and the product instructions by tag. */
class BodyStore {
    val aim = ConcurrentHashMap<String, MutableMap<String, String>>()        // phone -> model -> aim
    val instructions = CopyOnWriteArrayList<MutableMap<String, Any?>>()       // tag_name, name, file_url
}

private val stores = WeakHashMap<BackendServer, BodyStore>()

val BackendServer.bodyStore: BodyStore
    get() = synchronized(stores) { stores.getOrPut(this) { BodyStore() } }

/** Puts a product instruction (a PDF at [fileUrl]) under the tag [tag]. */
fun BackendServer.addInstruction(tag: String, name: String, fileUrl: String) {
    bodyStore.instructions.add(mutableMapOf("id" to bodyStore.instructions.size + 1, "tag_name" to tag, "name" to name, "file_url" to fileUrl))
}

internal fun BackendServer.bodyRoutes() {
    val body = "/api/bodydata/v1"
    val admin = "/api/admin/1.0/v1"
    val store = bodyStore
    val tags = { store.instructions.map { it["tag_name"] as String }.distinct() }
    // created_at and updated_at are the time of each request rather than stored values, and status
    // is always 1.
    fun item(i: Map<String, Any?>) = mapOf(
        "created_at" to BackendServer.now(), "file_name" to "${i["name"]}.pdf", "file_url" to i["file_url"],
        "id" to i["id"], "name" to i["name"], "status" to 1, "tag_id" to tags().indexOf(i["tag_name"]) + 1,
        "updated_at" to BackendServer.now(), "updateduser_id" to 0, "user_id" to 0
    )

    route("POST", "$body/aim/create_update") { c ->
        withUser(c) { user ->
            if (c.field("model").isEmpty()) return@withUser fail(10002, "model不能为空")
            store.aim.getOrPut(user["phone"] as String) { ConcurrentHashMap() }[c.field("model")] = c.field("aim")
            ok()
        }
    }
    route("GET", "$body/aim/find") { c ->
        withUser(c) { user ->
            val aim = store.aim[user["phone"]]?.get(c.field("model"))
            ok(mapOf(
                "aim_info" to mapOf("id" to (user["id"] as Int), "user_id" to user["id"], "model" to c.field("model"), "aim" to (aim ?: "")),
                "pop_state" to if (aim == null) 1 else 0
            ))
        }
    }
    route("POST", "$body/aim/del") { c ->
        withUser(c) { user ->
            store.aim[user["phone"]]?.remove(c.field("model"))
            ok()
        }
    }
    // 说明书: grouped by tag, and searched by name
    route("GET", "$admin/product_instruction/list") { _ ->
        ok(tags().mapIndexed { index, tag ->
            mapOf(
                "created_at" to BackendServer.now(), "id" to index + 1, "sort" to index, "status" to 1, "tag_name" to tag,
                "updated_at" to BackendServer.now(), "updateduser_id" to 0, "user_id" to 0,
                "instructions_contents" to store.instructions.filter { it["tag_name"] == tag }.map { item(it) - "file_name" }
            )
        })
    }
    route("GET", "$admin/product_instruction/search") { c ->
        ok(store.instructions.filter { c.field("name").isNotEmpty() && (it["name"] as String).contains(c.field("name")) }.map { item(it) })
    }
}
