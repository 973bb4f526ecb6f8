/*
 * Drives the app's main screen under Robolectric against the test server. startMain adds the
 * server user, writes the login preferences, lets FlashActivity route to MainActivity and keeps
 * each controller in a shared list, while waitFor pumps the main looper until a condition yields a
 * value. The tests switch bottom-navigation tabs and read which fragment fills the container,
 * bring the running main screen back through the mall page bridge, check that only a newer server
 * version opens the update dialog and its install path, and follow a promotion from its popup to
 * its floating button and page.
 */
package com.rensadex.intelligence.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.ui.community.CommunityFragment
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.device.DeviceFragment
import com.rensadex.intelligence.ui.device.unconnected.DeviceDisConnectFragment
import com.rensadex.intelligence.ui.dialog.middle.VersionUpdateDialog
import com.rensadex.intelligence.ui.mall.MallFragment
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.intelligence.ui.mine.MineFragment
import com.rensadex.intelligence.ui.serviceCenter.ServiceCenterFragment
import com.rensadex.intelligence.upgrade.InstallUploadService
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.addPromotion
import standin.server.addVersion
import standin.server.main

/**
 * Controllers of every main screen that startMain has built in this process. startMain destroys
 * and clears them before it builds a new one, and the bridge test reaches the newest through
 * last().
 */
private val mains = mutableListOf<ActivityController<MainActivity>>()

/** Keeps the login as the app does (guide seen, token in sp) and starts from FlashActivity. */
internal fun AppTest.startMain(phone: String): MainActivity {
    // One main screen at a time, as on a phone: earlier ones stop observing the shared state.
    mains.forEach { runCatching { it.pause().stop().destroy() } }
    mains.clear()
    val app = RuntimeEnvironment.getApplication()
    server.addUser(phone)
    // The guide flag and a fresh server token are written where the app reads its login.
    // FlashActivity can then forward straight to MainActivity without guide or sign-in screens.
    app.putSpValue("is_installed", true)
    app.putSpValue("user_tokenrelease", server.login(phone))
    val flash = Robolectric.buildActivity(FlashActivity::class.java).setup().get()
    // FlashActivity may start its next screen after a delay or callback, so the looper is pumped
    // until a started intent appears. That intent is reused below, so MainActivity gets whatever
    // extras FlashActivity put on it.
    val next = waitFor { shadowOf(flash).nextStartedActivity }
    assertEquals(MainActivity::class.java.name, next.component!!.className)
    // The controller is recorded before returning, so the next startMain call or the bridge test's
    // newIntent can reach this screen.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { mains += it }.get()
}

/** Runs the main looper (and its clock) until [block] gives a value, for up to [seconds]. */
internal fun <T> waitFor(seconds: Int = 10, block: () -> T?): T {
    // The deadline is wall-clock time. With the default of 10, each pass idles the looper clock by
    // 100 ms and then sleeps 50 ms of real time, for ten real seconds in all.
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Only a non-null result ends the wait, so a block whose awaited answer is null never
        // returns and ends in a timeout.
        block()?.let { return it }
        // The check runs after the block, so the block is tried at least once. Past the deadline
        // it throws IllegalStateException with the message timed out.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}

class MainActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Collects the text of every TextView under v, depth-first and regardless of visibility. Views
     * that are neither a TextView nor a group add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first visible fragment whose container id is fm_container. It is null while a
     * tab switch has not yet committed.
     */
    private fun MainActivity.shown(): Fragment? = supportFragmentManager.fragments.firstOrNull { it.isVisible && it.id == R.id.fm_container }

    @Test
    fun tabsSwitchAndMineShowsTheUser() {
        // Config entry 9 is seeded before the screen starts so the app's config fetch returns it.
        // The next wait checks that it reached TempInfo before any tab is touched.
        server.main.configs[9] = mapOf("type" to 9, "name" to "ximalaya", "value" to 1, "contentJson" to mapOf("open" to 1))
        val main = startMain("13800000001")
        waitFor { TempInfo.get().xiMaLaYaSystemConfig.takeIf { it.name == "ximalaya" } }
        val device = waitFor { main.shown() as? DeviceFragment }
        // With no chair connected, the device tab shows its disconnected child fragment. Waiting
        // for it lets the device tab finish loading before the tab switches start.
        waitFor { device.childFragmentManager.fragments.firstOrNull { it is DeviceDisConnectFragment } }
        main.findViewById<View>(R.id.navigation_mall).performClick()
        waitFor { main.shown() as? MallFragment }
        main.findViewById<View>(R.id.navigation_discovery).performClick()
        val community = waitFor { main.shown() as? CommunityFragment }
        // The community tab loads its page in a WebView. The shadow's last loaded URL only has to
        // contain community, not match exactly.
        assertTrue(shadowOf(community.requireView().findViewById<WebView>(R.id.r_wv_comm)).lastLoadedUrl.contains("community"))
        main.findViewById<View>(R.id.navigation_service).performClick()
        waitFor { main.shown() as? ServiceCenterFragment }
        main.findViewById<View>(R.id.navigation_mine).performClick()
        val mine = waitFor { main.shown() as? MineFragment }
        // The mine tab fills in the signed-in user's label asynchronously, so the text scan is
        // retried until the expected label appears.
        waitFor { texts(mine.requireView()).takeIf { "用户0001" in it } }
    }

    @Test
    fun thePagesBridgeBringsBackTheOpenMainScreenOnItsTab() {
        val main = startMain("13800000003")
        waitFor { main.shown() as? DeviceFragment }
        // The mall page is opened on its own with its Url extra. The bridge registered as mall is
        // taken from the WebView shadow and called directly, as the page's script would call it.
        val page = Robolectric.buildActivity(CommH5Activity::class.java, Intent(app, CommH5Activity::class.java).putExtra("Url", "https://h5.example/mall")).setup().get()
        (shadowOf(page.findViewById<WebView>(R.id.r_wv_comm)).getJavascriptInterface("mall") as MallJsInterface).jumpPageMy()
        // jumpPageMy only starts an intent, which Robolectric does not deliver, so it is read back
        // from the page's shadow.
        val next = shadowOf(page).nextStartedActivity
        // the manifest's launch mode decides whether the running main screen takes the intent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(next.component!!, 0).launchMode)
        // Handing the intent to the running controller plays the single-task delivery: the
        // existing screen's onNewIntent must switch to the mine tab.
        mains.last().newIntent(next)
        waitFor { main.shown() as? MineFragment }
        TempInfo.get().mainPageShowFragment.value = 0 // the shared tab request outlives this main screen
    }

    @Test
    fun onlyANewerVersionOpensTheUpdateDialog() {
        // Granted before any main screen starts, so the version check and the download find the
        // storage permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Clearing the server's versions makes the entry added next the only answer to the version
        // check.
        server.main.versions.clear()
        server.addVersion("2.5.2", "当前版本", "1.无")
        val same = startMain("13800000002")
        // Once PromotionInfo holds 2.5.2, the looper is idled once more so any dialog that would
        // follow has been committed. No fragment may carry the checkUpload tag.
        waitFor { PromotionInfo.get().upgradeVersionInfo.value?.takeIf { it.new_version == "2.5.2" } }
        ShadowLooper.idleMainLooper()
        assertNull(same.supportFragmentManager.findFragmentByTag("checkUpload"))

        server.addVersion("2.6.0", "发现新版本", "1.更快的连接")
        // A second startMain for the same user destroys the first screen and checks again against
        // the newer 2.6.0 entry.
        val newer = startMain("13800000002")
        val dialog = waitFor { newer.supportFragmentManager.findFragmentByTag("checkUpload") as? VersionUpdateDialog }
        // Shown once: the app tells the server, which pops it no more for this device.
        waitFor { server.main.popShown.values.firstOrNull { "2.6.0" in it } }
        // Cleared after the popup is recorded, so later main screens in this process get no
        // version to offer.
        server.main.versions.clear()

        // Updating downloads the package and installs it; the notification's tap installs it again.
        dialog.requireView().findViewById<View>(R.id.tv_right_now).performClick()
        // MIME type of an Android package. An activity started with this type is the request to
        // install the downloaded file.
        val apk = "application/vnd.android.package-archive"
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.type == apk } }
        val nm = app.getSystemService(NotificationManager::class.java)
        // Notification id 100 is read from the shadow NotificationManager. The wait lasts until
        // its content intent targets InstallUploadService.
        val tap = waitFor {
            shadowOf(shadowOf(nm).getNotification(100).contentIntent).savedIntent.takeIf { it.component?.className == InstallUploadService::class.java.name }
        }
        // The first installer intent was already taken off the shadow's queue. Starting the
        // service with the tap's intent must therefore produce a second one.
        Robolectric.buildService(InstallUploadService::class.java, tap).create().startCommand(0, 1)
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.type == apk } }
    }

    @Test
    fun promotionPopsAndItsFloatingButtonReportsAndOpensThePage() {
        // Promotion 7 for this user, with its popup URL, hanging image and the page the floating
        // button opens.
        server.addPromotion("13800000003", 7, "https://h5.example/act/7", "https://img.example/hang.png", "https://h5.example/act/7/page")
        val main = startMain("13800000003")
        // webViewFragment becomes set once the popup is showing. The float-window flag must be on
        // at that point.
        waitFor { main.webViewFragment }
        assertTrue(PromotionInfo.get().isShowFloatWindow)
        // The popup was reported, so the next refresh does not pop it again.
        waitFor { server.main.promotions["13800000003"]!!["actitt_info"]!!.takeIf { it["is_pop"] == 0 } }

        // Closing the popup brings the floating button back.
        main.onBackPressed()
        // The floating view may be added only after the popup closes, so it is looked up by id
        // until it exists, then clicked.
        waitFor { main.findViewById<View>(R.id.iv_floatingx) }.performClick()
        // The server logs each floating-button click as a string that starts with the phone and
        // then the promotion id.
        waitFor { server.main.floatClicks.firstOrNull { it.startsWith("13800000003 7") } }
        val page = waitFor { shadowOf(app).nextStartedActivity }
        // The started page must be CommH5Activity carrying the promotion's page URL in its Url
        // extra.
        assertEquals(CommH5Activity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/act/7/page", page.getStringExtra("Url"))
    }
}
