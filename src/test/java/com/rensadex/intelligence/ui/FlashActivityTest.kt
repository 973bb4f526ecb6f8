/*
 * Checks where the splash screen routes. A first start shows the guide, whose button opens login.
 * A known token opens main and an unknown token opens login. A failed user-info call, either
 * back-end code 3017 or a server that cannot be reached, still opens main.
 */
package com.rensadex.intelligence.ui

import android.view.View
import android.widget.TextView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class FlashActivityTest : AppTest() {

    /** Starts FlashActivity and returns the class of the screen it opens. */
    private fun route(token: String?): String? {
        val app = RuntimeEnvironment.getApplication()
        // A null token stands for a fresh install, so neither the installed flag nor a token is
        // stored.
        if (token != null) {
            app.putSpValue("is_installed", true)
            app.putSpValue("user_tokenrelease", token)
        }
        val activity = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The loop ends at the first started activity or after 10 s. peek leaves the activity
        // queued so the return below can read it.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            // On a fresh start the guide's button is tapped once the guide is visible.
            if (token == null && activity.findViewById<View>(R.id.guide_view).visibility == View.VISIBLE)
                activity.findViewById<View>(R.id.jump_go_btn).performClick()
        }
        return shadowOf(activity).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun firstStartShowsGuideAndItsButtonOpensLogin() {
        assertEquals(LoginActivity::class.java.name, route(null))
    }

    @Test
    fun storedTokenOfAUserOpensMain() {
        server.addUser("13911112222")
        assertEquals(MainActivity::class.java.name, route(server.login("13911112222")))
    }

    @Test
    fun unknownTokenGets10401AndOpensLogin() {
        // The server does not know this token and answers 10401, which sends the app to login.
        assertEquals(LoginActivity::class.java.name, route("expired-token"))
    }

    @Test
    fun networkErrorCodeFromTheServerOpensMainNotLogin() {
        // Only this token gets the back end's 3017 (host not resolved); others keep the usual answer.
        server.route("GET", "/api/bodydata/v1/user/info") { c ->
            if (c.token == "token-3017") server.fail(3017, "域名解析失败") else server.withUser(c) { server.ok(it) }
        }
        assertEquals(MainActivity::class.java.name, route("token-3017"))
    }

    @Test
    fun serverDownShowsTheNetworkToastThenOpensMain() {
        val url = System.getProperty("rensadex.server")
        // Nothing listens on port 1 of the local host, so every request fails to connect.
        System.setProperty("rensadex.server", "http://127.0.0.1:1")
        try {
            assertEquals(MainActivity::class.java.name, route("a-token"))
            // The app's toast uses a TextView as its view, so the text is read from that view.
            assertEquals("网络异常，请检查设备网络连接", (ShadowToast.getLatestToast().view as TextView).text)
        } finally {
            // Restores the server address for later tests, even when an assertion fails.
            System.setProperty("rensadex.server", url)
        }
    }
}
