/*
 * Follows push notification clicks through the app. A vivo click goes through the push SDK's
 * notification activity to PushActionActivity, which reports the open, views the message URL and
 * starts PushMessageService. vivo messages of the wrong shape start nothing. An H5 message handed
 * to the service ends with the main screen opening its page once a user is signed in.
 */
package com.rensadex.intelligence.push

import android.content.Intent
import com.alipay.pushsdk.content.AliPushRcvServiceReporter
import com.alipay.pushsdk.data.MPPushMsg
import com.alipay.pushsdk.thirdparty.MPaaSNcActivity
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.main.startMain
import com.rensadex.intelligence.ui.main.waitFor
import com.vivo.push.model.UPSNotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushActionActivityTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aVivoNotificationClickIsReportedOpensItsUrlAndIsHandedOn() {
        // The customize extra carries the message JSON. Its url becomes the VIEW intent's data,
        // and params.URL is the page.
        val customize = """{"id":"m1","title":"活动","content":"签到","url":"rensadex://h5","params":{"URL":"https://h5.example/sign"}}"""
        // This message uses 3 in the slot that the second test sets to 1. With 3 and a customize
        // extra, the click is forwarded.
        PushMessageVIVOReceiver().onNotificationMessageClicked(app, UPSNotificationMessage("活动", 3, "", mapOf("customize" to customize)))
        // The receiver's visible effect is starting the SDK's notification activity. Building that
        // activity from the started intent lets it issue the click intent.
        val nc = Robolectric.buildActivity(MPaaSNcActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val click = shadowOf(nc).nextStartedActivity
        // The click resolves to PushActionActivity through its manifest filter.
        val target = app.packageManager.resolveActivity(click, 0)!!.activityInfo.name
        assertEquals(PushActionActivity::class.java.name, target)
        // The resolved class name is set explicitly, so the activity is started with the click's
        // own extras.
        Robolectric.buildActivity(PushActionActivity::class.java, Intent(click).setClassName(app, target)).setup()
        assertTrue("open:m1" in AliPushRcvServiceReporter.REPORTS)
        // The next activity started after the open report is the VIEW of the message url.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("rensadex://h5", open.dataString)
        assertEquals(PushMessageService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun otherVivoMessagesAreNotOpened() {
        // Two shapes are rejected: 1 with an empty JSON, and 3 with no customize extra. Neither
        // may start an activity.
        PushMessageVIVOReceiver().onNotificationMessageClicked(app, UPSNotificationMessage("活动", 1, "", mapOf("customize" to "{}")))
        PushMessageVIVOReceiver().onNotificationMessageClicked(app, UPSNotificationMessage("活动", 3, "", mapOf()))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aClickedH5MessageIsOpenedByTheMainScreen() {
        // The values follow the vivo JSON's order: id, title, content, url, then params holding
        // the page URL.
        val msg = MPPushMsg("m2", "活动", "签到", "rensadex://h5", """{"URL":"https://h5.example/sign"}""")
        val click = Intent("mpaas.push.action.MESSAGE_CLICKED").setClass(app, PushActionActivity::class.java).putExtra("mp_push_msg", msg)
        Robolectric.buildActivity(PushActionActivity::class.java, click).setup()
        // The service is built from the intent that PushActionActivity started, and is run once.
        Robolectric.buildService(PushMessageService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Drains every activity started so far, so the check does not depend on the order they
        // came in.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == FlashActivity::class.java.name })
        val main = startMain("13800000021")
        // The pending page opens only after a signed-in main screen starts, and the params URL
        // arrives as its Url extra.
        val page = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(CommH5Activity::class.java.name, page.component!!.className)
        assertEquals("https://h5.example/sign", page.getStringExtra("Url"))
    }
}
