/*
 * Drives the main screen's mine tab in Robolectric against the test server and a chair player,
 * then follows taps from the tab into the order, about, history, licence and device manager
 * screens. mine() starts the main screen for a phone number and selects the tab. row() finds a tab
 * row by its title text through rows(), which walks the view tree. started() pulls the next
 * matching intent a screen fired and builds that activity. Each test seeds server or PromotionInfo
 * state first, because the screens read it when they load, and the chair is unplugged after every
 * test.
 */
package com.rensadex.intelligence.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.unplug
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.intelligence.ui.main.startMain
import com.rensadex.intelligence.ui.main.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.addVersion
import standin.server.main
import standin.server.releasedVersions
import standin.server.reminderOf

class MineFragmentTest : AppTest() {

    /**
     * One chair shared by all tests; only the device test connects it, and disconnect() unplugs it
     * after each test either way.
     */
    private val chair = ChairPlayer.standard("A39", "C0:00:00:00:24:01")

    @After
    fun disconnect() {
        unplug(chair)
    }

    /**
     * Collects views with id mine_item_all, depth first and in child order. A matching view is
     * returned whole without descending into it, so no rows nested inside it are listed. Leaf
     * views with other ids give an empty list.
     */
    private fun rows(v: View): List<View> = when {
        v.id == R.id.mine_item_all -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first row whose title text equals title exactly, or null if none does. It reads
     * the views as they are now, so callers wrap it in waitFor when the text arrives later.
     */
    private fun row(mine: MineFragment, title: String): View? =
        rows(mine.requireView()).firstOrNull { it.findViewById<TextView>(R.id.mine_item_title).text.toString() == title }

    /** Opens the mine tab of a freshly started main screen. */
    private fun mine(phone: String): Pair<MainActivity, MineFragment> {
        val main = startMain(phone)
        main.findViewById<View>(R.id.navigation_mine).performClick()
        // The pair's second value is the MineFragment the lambda finds, so the lambda only yields
        // a fragment once one is both added and visible after the tab click.
        return main to waitFor { main.supportFragmentManager.fragments.firstOrNull { it is MineFragment && it.isVisible } as MineFragment? }
    }

    /** The next screen [from] starts that is a [T]. */
    private inline fun <reified T : Activity> started(from: Activity): T {
        // generateSequence keeps taking nextStartedActivity until it returns null, and each taken
        // intent is consumed. Intents for other screens are dropped on the way, and the first
        // whose component class is T is built, set up and returned.
        val intent = waitFor { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name } }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun extendedInfoShowsAndOrdersLoadOnRetryWhenBackOnline() {
        // Clears the cached extended info so the waits that follow see only what this test's fetch
        // sets.
        PromotionInfo.get().massageTimeBean.value = null
        // The server's reminder state of 1 is what the row's right tip must later show as 已开启.
        reminderOf(server.addUser("13900000061"))["state"] = 1
        val (main, mine) = mine("13900000061")
        // Coming back to the tab fetches the extended info (user/extend).
        main.findViewById<View>(R.id.navigation_device).performClick()
        main.findViewById<View>(R.id.navigation_mine).performClick()
        waitFor { row(mine, "按摩提醒")?.findViewById<TextView>(R.id.tv_right_tip)?.text?.toString()?.takeIf { it == "已开启" } }

        val network = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        // Keeps the current network info so it can be restored after the test goes offline.
        val online = main.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        row(mine, "我的订单")!!.performClick()
        val order = started<OrderActivity>(main)
        val web = order.findViewById<WebView>(R.id.wv_order)
        // With no active network the order page has loaded no URL at all.
        assertEquals(null, shadowOf(web).lastLoadedUrl)
        network.setActiveNetworkInfo(online)
        // Retry is pressed only after the network is restored, so the page's URL must load now.
        order.findViewById<View>(R.id.retry).performClick()
        assertEquals("https://web.prod.app.example/rt-intelligent-base-web/#/pages/virtual_order/index", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aboutOffersANewerVersionListsHistoryAndOpensTheLicenceRecord() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Leaves exactly one version, 2.5.3, on offer so the upgrade check can only pick that one.
        server.main.versions.clear()
        server.addVersion("2.5.3", "发现新版本", "1.更快的连接")
        for (ver in listOf("2.4.0", "2.5.3"))
            // Each entry is shaped like a server release record. Two go in, matching the two rows
            // the history list waits for.
            releasedVersions += mutableMapOf("channel_code" to "rt", "created_at" to "", "description" to "说明$ver", "product_model" to "", "type" to "MASSAGECHAIR_APP_ANDROID_VERSION", "ver" to ver)
        val (main, mine) = mine("13900000062")
        // Waits until the app has cached 2.5.3 as the upgrade on offer.
        waitFor { PromotionInfo.get().upgradeVersionInfo.value?.takeIf { it.new_version == "2.5.3" } }
        // Versions are cleared once the offer is cached, so the server offers nothing when the
        // about screen opens and the checkUpload dialog follows the cached offer.
        server.main.versions.clear()
        row(mine, "关于")!!.performClick()
        val about = started<AboutActivity>(main)
        about.findViewById<View>(R.id.cl_check_version).performClick()
        waitFor { about.supportFragmentManager.findFragmentByTag("checkUpload") }

        // History: the releases up to this version as the server orders them, newest first.
        about.findViewById<View>(R.id.cl_version_introduce).performClick()
        val list = started<HistoryVersionActivity>(about).findViewById<RecyclerView>(R.id.rc_about)
        // takeIf yields the count only when it is 2, so the wait ends once both history rows are
        // bound.
        waitFor { list.adapter!!.itemCount.takeIf { it == 2 } }
        val shown = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.rc_about_version).text.toString() }
        assertEquals(listOf("2.5.2", "2.4.0"), shown)

        about.findViewById<View>(R.id.cl_license_center).performClick()
        val licence = started<LicenseCenterActivity>(about)
        licence.findViewById<View>(R.id.v_record_number_reaction).performClick()
        // The record number link leaves the app through an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(licence).nextStartedActivity.action)
    }

    @Test
    fun theSavedChairIsTheDefaultDeviceWhoseManagerOpens() {
        // Clears the cached extended info so the flag and model checked below come from this
        // test's fetch.
        PromotionInfo.get().massageTimeBean.value = null
        val (main, mine) = mine("13900000063")
        // The device tab's operate page saves the connected chair (device/save).
        connectAsTheApp(chair, "A39")
        @Suppress("UNCHECKED_CAST")
        waitFor { (server.users["13900000063"]!!["device_list"] as List<Map<String, Any?>>).firstOrNull()?.takeIf { it["mac"] == chair.mac } }
        // Coming back to the tab fetches the extended info with the default device.
        main.findViewById<View>(R.id.navigation_device).performClick()
        main.findViewById<View>(R.id.navigation_mine).performClick()
        // Waits for extended info with flag 1; its model must then be the saved chair's.
        waitFor { PromotionInfo.get().massageTimeBean.value?.takeIf { it.flag == 1 } }
        assertEquals("A39", PromotionInfo.get().massageTimeBean.value!!.model)
        mine.requireView().findViewById<View>(R.id.v_hot_device_manager).performClick()
        // started() returns only once the device manager's intent has been fired, so this call is
        // itself the check.
        started<DeviceManagerActivity>(main)
    }
}
