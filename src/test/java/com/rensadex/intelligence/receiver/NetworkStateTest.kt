/*
 * Checks how the app reacts to losing the network. An upgrade download in flight fails and offers
 * a retry notification, is retried, and is then cancelled from its notification without being
 * installed. An H5 page is covered by a no-network view until retry is pressed after the network
 * returns. The server's package route blocks on a semaphore, so the test decides when each
 * download's bytes arrive, and network changes go through the shadow ConnectivityManager.
 */
package com.rensadex.intelligence.receiver

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.dialog.middle.VersionUpdateDialog
import com.rensadex.intelligence.ui.main.startMain
import com.rensadex.intelligence.upgrade.CancelUploadService
import com.rensadex.intelligence.upgrade.RetryUploadService
import com.rensadex.intelligence.upgrade.UploadVersionManager
import com.rensadex.intelligence.ui.main.waitFor
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import java.time.Duration
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import standin.server.addVersion
import standin.server.main

class NetworkStateTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)
    private val nm get() = app.getSystemService(NotificationManager::class.java)
    /**
     * MIME type of a package-install intent, used to prove that no install screen was started.
     */
    private val apk = "application/vnd.android.package-archive"

    /**
     * Sets a disconnected Wi-Fi NetworkInfo as the active network, so queries of the active
     * network report no connection.
     */
    private fun loseNetwork() = shadowOf(cm).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
    )

    /** The network comes back as the system tells the app: active again and onAvailable to its callbacks. */
    private fun restoreNetwork(connected: NetworkInfo?) {
        shadowOf(cm).setActiveNetworkInfo(connected)
        // Every registered callback gets onAvailable, as the system would send it when the network
        // returns.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Waits until the app's NetInfo has posted a connected state, so later steps see the
        // network as back.
        waitFor { NetInfo.get().netConnectState.value?.takeIf { it } }
    }

    /**
     * The intent inside a notification's content PendingIntent, which is what tapping the
     * notification would launch.
     */
    private fun tapOf(n: Notification) = shadowOf(n.contentIntent).savedIntent

    @Test
    fun aDownloadStoppedByALostNetworkIsRetriedAndTheRetryCancelledFromItsNotification() {
        // The main screen's version dialog updates; the server holds each package until a permit.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Clearing the list first makes 2.7.0 the only version offered.
        server.main.versions.clear()
        server.addVersion("2.7.0", "发现新版本", "1.更快的连接")
        val permits = Semaphore(0)
        // Each request for the package waits up to 10 seconds for a permit, so a download stays in
        // flight until the test releases one.
        server.route("GET", "/apk/rensadex-2.7.0.apk") { permits.tryAcquire(10, TimeUnit.SECONDS); "rensadex 2.7.0 package" }
        // The prompt is debounced on the clock, which each test starts anew: move past earlier tests' prompts.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        val main = startMain("13800000051")
        // The version prompt appears as a VersionUpdateDialog tagged "checkUpload".
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag("checkUpload") as? VersionUpdateDialog }
        // Waits until the server has recorded the 2.7.0 prompt as shown.
        waitFor { server.main.popShown.values.firstOrNull { "2.7.0" in it } }
        // Cleared again once the prompt is recorded, so the server offers no version from here on.
        server.main.versions.clear()
        dialog.requireView().findViewById<View>(R.id.tv_right_now).performClick()
        // The first download request has reached the server and is now blocked on the semaphore.
        waitFor { server.requests.firstOrNull { it.endsWith("rensadex-2.7.0.apk") } }

        // Saved so the same connected info can be restored later.
        val connected = cm.activeNetworkInfo
        loseNetwork()
        // Here the loss is announced by the connectivity broadcast. The H5 test below uses the
        // callbacks' onLost instead.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The download's notification uses id 100 throughout. This waits for its failure text.
        val stopped = waitFor { shadowOf(nm).getNotification(100)?.takeIf { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "下载失败 点击重试" } }
        val retry = tapOf(stopped)
        assertEquals(RetryUploadService::class.java.name, retry.component!!.className)
        // The stopped download drops its notification once its first bytes come.
        permits.release()
        // Releasing the permit lets the blocked first request finish, and its notification goes
        // away.
        waitFor { (shadowOf(nm).getNotification(100) == null).takeIf { it } }

        restoreNetwork(connected)
        // The retry is run after the network is back, as a tap on the notification would run it.
        Robolectric.buildService(RetryUploadService::class.java, retry).create().startCommand(0, 1)
        // A second request for the package shows that the retry started a new download, which is
        // now blocked again.
        waitFor { (server.requests.count { it.endsWith("rensadex-2.7.0.apk") } == 2).takeIf { it } }
        // The in-progress notification of the retried download carries the cancel tap.
        val cancel = tapOf(shadowOf(nm).getNotification(100))
        assertEquals(CancelUploadService::class.java.name, cancel.component!!.className)
        Robolectric.buildService(CancelUploadService::class.java, cancel).create().startCommand(0, 1)
        // The service handles its intent on its own thread: the tap takes effect before the bytes come.
        waitFor { UploadVersionManager.get().confirmDownloading().takeIf { !it } }
        // The second request is released only after the cancel is handled, so its bytes reach a
        // download that is already cancelled.
        permits.release()
        waitFor { (shadowOf(nm).getNotification(100) == null).takeIf { it } }
        // With no notification left and no install intent started, the cancelled download was
        // never offered for install.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type == apk })
    }

    @Test
    fun aLostNetworkCoversThePageAndRetryUncoversItOnceTheNetworkIsBack() {
        val connected = cm.activeNetworkInfo
        val intent = Intent(app, H5Activity::class.java).putExtra("Url", "https://h5.example/service")
        val page = Robolectric.buildActivity(H5Activity::class.java, intent).setup().get()
        // noNet.mb is the no-network cover over the page. It starts hidden while connected.
        val cover = page.binding.noNet.mb
        assertEquals(View.GONE, cover.visibility)
        loseNetwork()
        // This time the loss is signalled to every registered callback through onLost.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        waitFor { cover.takeIf { it.visibility == View.VISIBLE } }
        restoreNetwork(connected)
        // Retry hides the cover at once, because the network reads as connected again.
        page.binding.noNet.retry.performClick()
        assertEquals(View.GONE, cover.visibility)
    }
}
