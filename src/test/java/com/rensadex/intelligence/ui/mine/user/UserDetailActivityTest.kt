/*
 * Tests the user detail screen's nickname, weight, gender, birthday, avatar, logout and WeChat
 * binding, checking each against the server's user record, ShareData or the stored token. open()
 * builds the screen as a plain start and keeps every controller in screens, so close() can tear
 * them all down after each test. row() reads a detail row by its adapter position. sure() finds a
 * bottom dialog by tag, can type into its edit box, and taps its confirm. weChatAnswers() delivers
 * an answer through the SDK's channel and builds the entry activity that answer starts.
 */
package com.rensadex.intelligence.ui.mine.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.intelligence.ui.view.wheelpicker.WheelDayPicker
import com.rensadex.intelligence.ui.view.wheelpicker.WheelMonthPicker
import com.rensadex.intelligence.ui.view.wheelpicker.WheelYearPicker
import com.rensadex.intelligence.waitFor
import com.rensadex.intelligence.wxapi.WXEntryActivity
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_net.constant.token
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.uploads

class UserDetailActivityTest : AppTest() {

    /**
     * Controllers of every screen a test opened, so close() can tear each one down.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Opens the screen as the mine tab does (a plain intent). */
    private fun open(): UserDetailActivity =
        Robolectric.buildActivity(UserDetailActivity::class.java).setup().also { screens += it }.get()

    // The screen observes app-wide LiveData (the WeChat code): close it so later screens get the events.
    @After
    fun close() {
        // runCatching means a failure while closing one screen does not skip closing the rest.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * The tests use position 1 for nickname, 2 for gender, 3 for birthday and 5 for weight.
     */
    private fun row(activity: UserDetailActivity, i: Int): View =
        activity.findViewById<RecyclerView>(R.id.rc_user_detail_item).findViewHolderForAdapterPosition(i)!!.itemView

    private fun sure(activity: UserDetailActivity, tag: String, text: String? = null) {
        // Runs pending main-looper work so the dialog fragment is added before the tag lookup.
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        // A null text leaves the edit box untouched, for dialogs that only confirm.
        text?.let { dialog.requireView().findViewById<EditText>(R.id.bottom_edit).setText(it) }
        dialog.requireView().findViewById<TextView>(R.id.bottom_sure).performClick()
    }

    @Test
    fun nicknameChangeReachesServer() {
        signIn("13900000001")
        val activity = open()
        row(activity, 1).findViewById<View>(R.id.detail_item_all).performClick()
        sure(activity, "nickName", "小明")
        // Waits for both the server record and the shared user LiveData, so the row's text is read
        // after both have updated.
        waitFor { server.users["13900000001"]!!["nickname"] == "小明" && ShareData.user.value?.nickname == "小明" }
        assertEquals("小明", row(activity, 1).findViewById<TextView>(R.id.detail_item_content).text.toString())
    }

    @Test
    fun emptyNicknameIsRefused() {
        signIn("13900000002")
        val activity = open()
        row(activity, 1).findViewById<View>(R.id.detail_item_all).performClick()
        sure(activity, "nickName", "")
        waitFor { latestToast() != null }
        assertEquals("昵称不能为空", latestToast())
        // The server still holds the nickname the user started with.
        assertEquals("用户0002", server.users["13900000002"]!!["nickname"])
    }

    @Test
    fun aLoneDecimalPointAsWeightIsRefused() {
        signIn("13900000004")
        val activity = open()
        row(activity, 5).findViewById<View>(R.id.detail_item_all).performClick()
        // A lone decimal point holds no digits, and the refusal must use the weight-limit string.
        sure(activity, "setWeight", ".")
        waitFor { latestToast() != null }
        assertEquals(activity.getString(R.string.toast_weight_limit), latestToast())
    }

    @Test
    fun logOutClearsTokenAndOpensLogin() {
        signIn("13900000003")
        val activity = open()
        activity.findViewById<View>(R.id.user_detail_logout).performClick()
        sure(activity, "logout")
        // The token is empty both in memory and in shared preferences. The default "x" passed to
        // getSpValue means an empty result shows the key was stored as empty rather than missing.
        assertEquals("", token)
        assertEquals("", activity.getSpValue("user_tokenrelease", "x"))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun albumPhotoIsCroppedUploadedAndSetAsAvatar() {
        signIn("13900000041")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()
        activity.findViewById<View>(R.id.avatar_mask).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("avatar") as DialogFragment
        // Child 0 of the sheet's content is the album option, which must start an ACTION_PICK for
        // a result.
        sheet.requireView().findViewById<ViewGroup>(R.id.bottom_content).getChildAt(0).performClick() // 相册
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // An 800 by 600 PNG written to the cache dir; it is not square, so the crop has to choose
        // a region.
        val photo = File(activity.cacheDir, "picked.png").apply { outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        // Hands UCrop's result code and intent back to the detail screen as its activity result.
        shadowOf(activity).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        waitFor { (server.users["13900000041"]!!["avatar"] as String).isNotEmpty() }
        // The avatar is the picture's centre at 1:1, at most 500 px as the page asks.
        val avatar = uploads[server.users["13900000041"]!!["avatar"]]!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(500 to 500, avatar.width to avatar.height)
    }

    @Test
    fun genderAndBirthdayPickedInTheSheetsReachServer() {
        signIn("13900000042")
        val activity = open()
        row(activity, 2).findViewById<View>(R.id.detail_item_all).performClick()
        ShadowLooper.idleMainLooper()
        val gender = activity.supportFragmentManager.findFragmentByTag("gender") as DialogFragment
        // Child 0 is the 男 option, which the server must store as gender 1.
        gender.requireView().findViewById<ViewGroup>(R.id.bottom_content).getChildAt(0).performClick() // 男
        sure(activity, "gender")
        waitFor { server.users["13900000042"]!!["gender"] == 1 }
        row(activity, 3).findViewById<View>(R.id.detail_item_all).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("birthday") as DialogFragment
        // Year 1990, month 3 and day 7 must reach the server as the zero-padded 1990-03-07.
        sheet.requireView().findViewById<WheelYearPicker>(R.id.birthday_year).selectedYear = 1990
        sheet.requireView().findViewById<WheelMonthPicker>(R.id.birthday_month).selectedMonth = 3
        sheet.requireView().findViewById<WheelDayPicker>(R.id.birthday_day).selectedDay = 7
        sheet.requireView().findViewById<View>(R.id.confirm).performClick()
        waitFor { server.users["13900000042"]!!["birthday"] == "1990-03-07" }
        assertEquals(1, server.users["13900000042"]!!["gender"])
        assertEquals("男", row(activity, 2).findViewById<TextView>(R.id.detail_item_content).text.toString())
        assertEquals("1990-03-07", row(activity, 3).findViewById<TextView>(R.id.detail_item_content).text.toString())
    }

    /** WeChat's answer, sent the way the SDK's channel sends one, to the entry activity the SDK names. */
    private fun weChatAnswers(resp: BaseResp) {
        val app = RuntimeEnvironment.getApplication()
        // resp.toBundle writes the answer's fields into the bundle the channel sends, and the send
        // must start WXEntryActivity in this app.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        // Building the entry activity lets it handle the answer, which the detail screen then
        // receives through app-wide LiveData.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun weChatBindsWithItsCodeAndUnbinds() {
        signIn("13900000043")
        val activity = open()
        val bind = activity.findViewById<TextView>(R.id.bind_item_content)
        assertEquals("去绑定", bind.text.toString())
        bind.performClick()
        // A cancelled authorisation must end in the failure toast and leave the label at 去绑定.
        weChatAnswers(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        waitFor { latestToast() == "获取第三方认证授权信息失败" }
        weChatAnswers(SendAuth.Resp().apply { code = "wx-code-5678" })
        // With the code wx-code-5678 the label becomes 微信用户5678, and the server must mark
        // is_bind_wx as 1.
        waitFor { bind.text.toString() == "微信用户5678" }
        assertEquals(1, server.users["13900000043"]!!["is_bind_wx"])
        bind.performClick()
        // Tapping the bound label opens the unbindwx dialog; confirming it must reset the label
        // and set is_bind_wx to 0.
        sure(activity, "unbindwx")
        waitFor { bind.text.toString() == "去绑定" }
        assertEquals(0, server.users["13900000043"]!!["is_bind_wx"])
    }
}
