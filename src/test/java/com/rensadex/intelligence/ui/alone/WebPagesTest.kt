/*
 * Checks two web page behaviours. The H5 page's community JavaScript bridge starts a phone call
 * once CALL_PHONE is granted. The CommH5 page covers itself while offline, and retry lifts the
 * cover only after the network is back.
 */
package com.rensadex.intelligence.ui.alone

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.main.waitFor
import com.rensadex.intelligence.ui.mall.interfaces.CommunityJsBridge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class WebPagesTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every CommH5 page gets its address through the Url extra.
     */
    private fun page(url: String) = Intent(app, CommH5Activity::class.java).putExtra("Url", url)

    @Test
    fun theCommunityBridgeCallsTheNumberOnceCallingIsAllowed() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val intent = Intent(app, H5Activity::class.java).putExtra("Url", "https://h5.example/service")
        val activity = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        (shadowOf(activity.binding.h5Webview).getJavascriptInterface("community") as CommunityJsBridge).callPhone("5550101")
        val call = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number is passed through unchanged into a tel: URI.
        assertEquals("tel:5550101", call.dataString)
    }

    @Test
    fun withoutNetworkThePageIsCoveredUntilRetryFindsItBack() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = cm.activeNetworkInfo
        // The network is already down when the page starts, so the cover must show without any
        // callback.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        val activity = Robolectric.buildActivity(CommH5Activity::class.java, page("https://h5.example/mall")).setup().get()
        val cover = waitFor { activity.binding.noNet.mb.takeIf { it.visibility == View.VISIBLE } }
        // A retry while still offline leaves the cover up.
        activity.binding.noNet.retry.performClick()
        assertEquals(View.VISIBLE, cover.visibility)
        shadowOf(cm).setActiveNetworkInfo(connected)
        // A retry after the connected info is restored hides the cover.
        activity.binding.noNet.retry.performClick()
        assertEquals(View.GONE, cover.visibility)
    }
}
