/*
 * Exercises the program detail page and its mall JavaScript bridge against simulated chairs and
 * the test server. RecordingWebView keeps every script the app evaluates, and openFromTheMall
 * walks from the main screen through the mall search to a detail page and its bridge. Each test
 * calls bridge methods as the page would, then waits for callback scripts and checks the chair's
 * program slots, the server's records or the screens started. Bluetooth chairs are ChairPlayer
 * objects connected through connectAsTheApp, and the Wi-Fi chair is a NetChair backed by
 * netDevices. disconnect tears all of this down after every test so the shared singletons start
 * clean.
 */
package com.rensadex.intelligence.ui.mall

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.closeScreens
import com.rensadex.intelligence.jectpack.viewmodel.ProgramDetailViewModel
import com.rensadex.intelligence.startScreen
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.function.BleUpgradeActivity
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import com.rensadex.module.device.net.NetChair
import com.rensadex.intelligence.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import standin.server.addProgram
import standin.server.buyProgram
import standin.server.netDevices
import standin.server.programStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/** Keeps every script the app evaluates in a WebView (the page's callbacks), not just the last. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    /**
     * Copy-on-write list, so the test thread can scan it while the app is still appending scripts.
     */
    val scripts = CopyOnWriteArrayList<String>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script
        super.evaluateJavascript(script, callback)
    }
}

/**
 * Registering the shadow makes every WebView in these tests a RecordingWebView, which the scripts
 * extension then extracts.
 */
@Config(shadows = [RecordingWebView::class])
class ProgramDetailActivityTest : AppTest() {

    /**
     * The A39 chair that the Bluetooth tests connect to. Its final lambda answers nothing.
     */
    private val chair = ChairPlayer("A39", "C0:00:00:00:13:02", "Standard.json", 0x2001, 2, 122) { _, _, _ -> }
    /**
     * Program steps as hex text: the bytes 0 to 199 as two upper-case digits each, 400 characters
     * in all ("00", "01" … "C7").
     */
    private val steps = (0 until 200).joinToString("") { "%02X".format(it) }
    /**
     * The Wi-Fi chair's MAC. It keys the netDevices entry that disconnect removes.
     */
    private val wifiMac = "A0:B1:C2:D3:13:04"
    /**
     * The A60 chair for the upgrade test, which replaces its answer to report a board version.
     */
    private val a60 = ChairPlayer("A60", "C0:00:00:00:13:05", "Long.json", 0x0224, 2, 40) { _, _, _ -> }

    @After
    fun disconnect() {
        // Screens close first. The connected device is disconnected only when Single reports one
        // set. Both simulated chairs then leave BleManager, the looper drains pending callbacks,
        // and the shared device state and Wi-Fi entry are reset.
        closeScreens()
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        BleManager.getInstance().removeDevice(chair)
        BleManager.getInstance().removeDevice(a60)
        ShadowLooper.idleMainLooper()
        resetDeviceState()
        netDevices.remove(wifiMac)
    }

    /** Searches the mall tab for [keyword] and opens the one program found; returns its page and the page's bridge. */
    private fun openFromTheMall(keyword: String): Pair<ProgramDetailActivity, MallJsInterface> {
        val main = startScreen(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_mall).performClick()
        waitFor { main.findViewById<View>(R.id.edit_search) != null }
        val edit = main.findViewById<EditText>(R.id.edit_search)
        edit.setText(keyword)
        // IME_ACTION_SEARCH on the mall field makes the main screen start SearchActivity. That
        // intent is taken from the shadow and started explicitly.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = startScreen(SearchActivity::class.java, shadowOf(main).nextStartedActivity)
        val results = search.findViewById<RecyclerView>(R.id.rc_search_program)
        // Exactly one result row is required and its title must equal the keyword, so each test's
        // program name has to be unique on the server.
        waitFor { results.visibility == View.VISIBLE && results.childCount == 1 }
        assertEquals(keyword, results.getChildAt(0).findViewById<TextView>(R.id.program_item_title).text.toString())
        results.getChildAt(0).performClick()
        // Clicking the row starts ProgramDetailActivity. The returned bridge is the JavaScript
        // interface registered as mall on its details WebView.
        val detail = startScreen(ProgramDetailActivity::class.java, shadowOf(search).nextStartedActivity)
        return detail to shadowOf(detail.binding.wvDetails).getJavascriptInterface("mall") as MallJsInterface
    }

    /**
     * Reaches the RecordingWebView shadow behind the page's WebView to read every script it has
     * evaluated.
     */
    private val ProgramDetailActivity.scripts get() = Shadow.extract<RecordingWebView>(binding.wvDetails).scripts

    @Test
    fun downloadAndTryAProgramThroughThePageBridge() {
        signIn("13800001302")
        val sid = server.addProgram("腰背舒展", "A39", steps)
        // Makes the chair keep the programs written to it, so they can be read back through
        // chair.programs.
        chair.keepPrograms()
        connectAsTheApp(chair, "A39")
        // The free slot list comes from the chair after connecting, and downloads pick their slot
        // from it.
        waitFor { ChairInfo.get().freeLocalIdList.value != null }
        val (detail, bridge) = openFromTheMall("腰背舒展")
        // The detail page loads the program's H5 page with the server id as its query.
        assertTrue(shadowOf(detail.binding.wvDetails).lastLoadedUrl.endsWith("/h5/program?id=$sid"))

        // Download: the program's packages go to the first free slot; the page hears it finished.
        bridge.writeProgram("""{"replace_id":"","steps":"$steps","sid":$sid,"name":"腰背舒展","img":""}""")
        // The longer wait covers the program being sent to the chair over the simulated Bluetooth
        // link.
        waitFor(15_000) { detail.scripts.any { it.contains("onProgramDownloadFinish") } }
        // err 0 in the first download callback means success.
        assertTrue(detail.scripts.first { it.contains("onProgramDownloadFinish") }.contains("\"err\":0"))
        // 240 is the first free slot here, so the sid lands there and no other slot is filled.
        assertEquals(mapOf(240 to sid), chair.programs)
        // The app's own map is keyed the other way round, sid to slot.
        waitFor { ChairInfo.get().localProgramMap.value == mapOf(sid to 240) }

        // Try: the program goes to the trial slot 245 and runs there.
        bridge.sendTrySteps("""{"steps":"$steps","name":"腰背舒展","img":"","sid":$sid}""")
        waitFor(15_000) { detail.scripts.any { it.contains("sendTryBack") } }
        assertEquals(sid, chair.programs[245])
        assertTrue(detail.scripts.first { it.contains("sendTryBack") }.contains("\"err\":0"))
        // The chair must also receive ProgramAuto with 245, which runs the trial program.
        waitFor { chair.received.contains("ProgramAuto" to 245) }
    }

    @Test
    fun aDownloadWithoutReplaceIdGoesToTheFirstFreeSlot() {
        signIn("13800001306")
        val sid = server.addProgram("背部推拿", "A39", steps)
        chair.keepPrograms()
        connectAsTheApp(chair, "A39")
        waitFor { ChairInfo.get().freeLocalIdList.value != null }
        val (detail, bridge) = openFromTheMall("背部推拿")
        // Here the JSON has no replace_id key at all, unlike the empty string in the previous
        // test. The slot chosen must be the same, 240.
        bridge.writeProgram("""{"steps":"$steps","sid":$sid,"name":"背部推拿","img":""}""")
        waitFor(15_000) { detail.scripts.any { it.contains("onProgramDownloadFinish") } }
        assertTrue(detail.scripts.first { it.contains("onProgramDownloadFinish") }.contains("\"err\":0"))
        assertEquals(mapOf(240 to sid), chair.programs)
    }

    @Test
    fun theSearchPageFindsByTheWordsEnteredInItsField() {
        signIn("13800001305")
        server.addProgram("晨间唤醒", "A39", steps)
        val main = startScreen(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_mall).performClick()
        waitFor { main.findViewById<View>(R.id.edit_search) != null }
        val edit = main.findViewById<EditText>(R.id.edit_search)
        // A word that matches no program, so the first search shows a visible but empty list.
        edit.setText("午后")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val search = startScreen(SearchActivity::class.java, shadowOf(main).nextStartedActivity)
        val results = search.findViewById<RecyclerView>(R.id.rc_search_program)
        waitFor { results.visibility == View.VISIBLE } // the first search has found nothing
        val field = search.findViewById<EditText>(R.id.edit_res)
        field.setText("晨间")
        // Enter is sent as a down and up pair on the search page's own field. It must run a new
        // search with the new text.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Now exactly the program seeded above matches.
        waitFor { results.visibility == View.VISIBLE && results.childCount == 1 }
        assertEquals("晨间唤醒", results.getChildAt(0).findViewById<TextView>(R.id.program_item_title).text.toString())
    }

    @Test
    fun anUnpaidOrderIsNotBought() {
        signIn("13800001303")
        server.addProgram("足底暖阳", "A39", steps)
        val (detail, bridge) = openFromTheMall("足底暖阳")
        // The Alipay order is answered with err 1, since no payment succeeds here.
        bridge.sendPayConfig("""{"status":"ALIPAY_PAY","result":{"jsConfig":"app_id=1&timestamp=2026-12-15+04:00:00","orderId":"88"}}""")
        waitFor { detail.scripts.any { it.contains("orderPayBack") } }
        // The whole script is compared, so the callback's object name and JSON format are fixed.
        assertEquals("javascript:massageProgram.orderPayBack({\"err\":1})", detail.scripts.last { it.contains("orderPayBack") })
        // WeChat pay: no WeChat app answers here; its cancel reaches the app's pay entry as the SDK's channel sends it
        bridge.sendPayConfig("""{"status":"WECHAT_PAY","result":{"orderId":"9032","jsConfig":{"appid":"YOUR_WECHAT_APP_ID","prepayid":"p1","package":"Sign=WXPay","noncestr":"n1","partnerid":"1","timestamp":"1765771200","sign":"s1"}}}""")
        // Lets the app hand off the WeChat pay request before the reply is sent.
        ShadowLooper.idleMainLooper()
        val app = RuntimeEnvironment.getApplication()
        // MMessageActV2.send builds the intent the WeChat SDK uses to return a response. It
        // carries a PayResp with ERR_USER_CANCEL in its bundle and is addressed to the app's
        // wxapi.WXPayEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        // The channel starts the activity from the application, so the intent is read from the
        // application shadow. The entry activity is then set up with it to handle the response.
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, answer.component!!.className)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup()
        // Two orderPayBack callbacks in total: the Alipay one and the WeChat cancel, which must
        // also report err 1.
        waitFor { detail.scripts.count { it.contains("orderPayBack") } == 2 }
        assertEquals("javascript:massageProgram.orderPayBack({\"err\":1})", detail.scripts.last { it.contains("orderPayBack") })
    }

    @Test
    fun downloadToAWifiChairGoesThroughTheServer() {
        signIn("13800001304")
        // An RT7709S program that this user has already bought on the server.
        val sid = server.addProgram("颈肩舒缓", "RT7709S", steps)
        server.buyProgram("13800001304", sid)
        // The chair is online in the IoT cloud and connected as the app's Wi-Fi connect leaves it.
        netDevices[wifiMac] = ConcurrentHashMap(mapOf("ChairSwitch" to "0", "ChairStatus" to "0", "ProgramAuto" to "0"))
        // The app's own NetChair for RT7709S is taken from the supported list and installed as the
        // connected device. It is given the MAC whose cloud entry was just seeded.
        val device = SupportDevice.support.first { it.title == "RT7709S" } as NetChair
        Single.get().connectDevice = device
        device.mac = wifiMac
        device.initIoTDevice(wifiMac)
        DeviceConnectManagerUtil.setWiFiConnectValue(2)
        val (detail, bridge) = openFromTheMall("颈肩舒缓")
        // This chair reports the free slots 241 to 244, so the download below goes to 241.
        waitFor { ChairInfo.get().freeLocalIdList.value == listOf(241, 242, 243, 244) }

        // Download: the cloud burns the program to the first free slot; once its progress is 100 the page hears it.
        bridge.writeProgram("""{"replace_id":"","steps":"$steps","sid":$sid,"name":"颈肩舒缓","img":""}""")
        waitFor(15_000) { detail.scripts.any { it.contains("onProgramDownloadFinish") } }
        assertTrue(detail.scripts.first { it.contains("onProgramDownloadFinish") }.contains("\"err\":0"))
        // With no local chair simulator involved, the server's burned map for this MAC is the
        // record of the write.
        assertEquals(mapOf(241 to sid), server.programStore.burned[wifiMac])
        waitFor { ChairInfo.get().localProgramMap.value == mapOf(sid to 241) }

        // Once the shop has withdrawn it, writing it again is refused: nothing is burned and the page is not told.
        server.programStore.programs.removeIf { it["service_id"] == sid }
        // Taken from the detail activity's ViewModel store, so it is the same instance the page
        // uses. Its writeProgramsOK value carries a flag map.
        val written = ViewModelProvider(detail)[ProgramDetailViewModel::class.java].writeProgramsOK
        // replace_id is now the sid itself.
        bridge.writeProgram("""{"replace_id":"$sid","steps":"$steps","sid":$sid,"name":"颈肩舒缓","img":""}""")
        // flag false is the refusal. After it, the page still has only one download callback and
        // the burned map is unchanged.
        waitFor { written.value?.get("flag") == false }
        assertEquals(1, detail.scripts.count { it.contains("onProgramDownloadFinish") })
        assertEquals(mapOf(241 to sid), server.programStore.burned[wifiMac])
    }

    @Test
    fun anA60WithAnOldBoardIsSentToUpgradeFromThePage() {
        signIn("13800001305")
        server.addProgram("揉捏放松", "A60", steps)
        // The chair's type-6 board reports version 1.01 (the page asks for 1.02 or later).
        a60.answer = { target, cmd, _ -> if (cmd == 0x0222) listOf(a60.reply(target, cmd, listOf(0, 6, 1, 1))) else emptyList() }
        connectAsTheApp(a60, "A60")
        // Waits until the chair is known to be off. Later the test checks that the upgrade button
        // sends ChairSwitch 1.
        waitFor { ChairState.get().isChairOn.value == false }
        val (detail, bridge) = openFromTheMall("揉捏放松")

        // The page calls the bridge on the WebView's JavaBridge thread (a looper thread), which waits there for the reply.
        val javaBridge = Handler(HandlerThread("JavaBridge").apply { start() }.looper)
        // needUpgrade blocks its own thread, so its answer reaches the test thread through an
        // AtomicReference that stays null until it is set. waitFor keeps the main looper running
        // meanwhile so the chair's reply can arrive.
        val needed = AtomicReference<Boolean>()
        javaBridge.post { needed.set(bridge.needUpgrade()) }
        waitFor { needed.get() != null }
        assertTrue(needed.get())
        // The true answer goes together with a dialog on screen.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // Its button powers the chair on and leaves the page for the upgrade screen.
        javaBridge.post { dialog.findViewById<View>(R.id.bottom_sure).performClick() }
        waitFor { detail.isFinishing && !dialog.isShowing }
        // The upgrade screen is read from the detail activity's shadow, since the page starts it
        // before finishing.
        assertEquals(BleUpgradeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
        waitFor { a60.received.contains("ChairSwitch" to 1) }
        // Stops the bridge thread so it does not outlive the test.
        javaBridge.looper.quitSafely()
    }
}
