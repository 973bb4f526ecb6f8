// Stand-in for the app's HTTP back end, part of BackendServer: the routes of reports and version uploads.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The report server's store: every event received (its fields), oldest first. */
class ReportState {
    val events = CopyOnWriteArrayList<Map<String, Any?>>()
}

private val states = WeakHashMap<BackendServer, ReportState>()

val BackendServer.reports: ReportState get() = synchronized(states) { states.getOrPut(this) { ReportState() } }

internal fun BackendServer.reportRoutes() {
    // The ingestion server takes a JSON array of events from a client that carries its auth token.
    route("POST", "/api/v1/events") { c ->
        val list = runCatching { JsonParser.parseString(String(c.body)).asJsonArray }.getOrNull()
        when {
            c.header("X-Auth-Token").isEmpty() -> mapOf("status" to "error", "message" to "unauthorized", "error" to "no X-Auth-Token")
            !c.header("Content-Type").startsWith("application/json") || list == null ->
                mapOf("status" to "error", "message" to "bad request", "error" to "a JSON array is expected")
            else -> {
                @Suppress("UNCHECKED_CAST")
                list.forEach { reports.events.add(Gson().fromJson(it, HashMap::class.java) as Map<String, Any?>) }
                mapOf("status" to "ok", "message" to "${list.size()} events", "error" to "")
            }
        }
    }
}
