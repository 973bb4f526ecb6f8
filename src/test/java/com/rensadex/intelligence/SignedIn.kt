/*
 * Sign-in and polling helpers for tests. signIn puts a user on the local server and mirrors the
 * app's login state. waitFor drives the main looper until a condition holds. latestToast reads the
 * last toast's text from its custom view, falling back to the toast's plain text.
 */
package com.rensadex.intelligence

import com.google.gson.Gson
import com.rensadex.intelligence.bean.User
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_net.constant.token
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Logs [phone] in the way the app keeps a login: token in memory and preferences, the user in ShareData. */
fun AppTest.signIn(phone: String): User {
    // The user must exist on the server before login can issue a token for it.
    server.addUser(phone)
    // The in-memory token is what network calls read right away; the preference copy below is what
    // a fresh start reads.
    token = server.login(phone)
    RensadexApplication.CONTEXT.putSpValue("user_tokenrelease", token)
    // The server's user record is turned into the app's User through a Gson round trip, so the
    // record's keys must match User's serialized field names.
    val user = Gson().fromJson(Gson().toJson(server.users[phone]), User::class.java)
    ShareData.setUser(user = user)
    return user
}

/** Runs the main looper until [done] holds (network calls answer on IO threads). */
fun waitFor(done: () -> Boolean) {
    // Ten-second deadline. Once it passes, check throws IllegalStateException with "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each pass runs the work posted to the main looper, then sleeps 50 ms so callbacks from
        // IO threads can post their results.
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    // One more idle runs anything posted by the work that made done return true.
    ShadowLooper.idleMainLooper()
}

/** The text of the latest toast (the app's toasts carry their own views). */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let { t -> t.view?.let(::firstText) ?: ShadowToast.getTextOfLatestToast() }

/**
 * Depth-first search in child order: the first TextView wins. It returns null when the tree has no
 * TextView, which makes latestToast use the toast's own text instead.
 */
private fun firstText(v: android.view.View): String? = when (v) {
    is android.widget.TextView -> v.text.toString()
    is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
    else -> null
}
