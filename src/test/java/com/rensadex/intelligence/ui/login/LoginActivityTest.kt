/*
 * Walks the login flows against the test server. These are SMS code login for a returning and a
 * new user, a rejected phone, a wrong code, one-key login of the SIM number, re-login from a web
 * page whose token expired, and the agreement link. Screens are built with open, which idles the
 * main looper once after setup, and the screen a flow starts is read with next. smsLogin drives
 * the form in the order the screen needs: terms agreed, phone entered, code requested, code typed.
 */
package com.rensadex.intelligence.ui.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_net.constant.token
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class LoginActivityTest : AppTest() {

    /**
     * Polls cond for up to 10 seconds, idling 100 ms of main-looper time and sleeping 50 ms per
     * round. On timeout it returns without failing, leaving the assertions after it to report.
     */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }

    /** Agrees to the terms, enters the phone, asks for a code and enters [code] (the server's when null). */
    private fun smsLogin(activity: Activity, phone: String, code: String? = null) {
        activity.findViewById<TextView>(R.id.agree_mask).performClick()
        activity.findViewById<TextView>(R.id.login_tel_edit).text = phone
        activity.findViewById<TextView>(R.id.login_tel_button).performClick()
        // Waits for the server to hold a code for the phone and for a toast, then idles once more
        // before the code is typed.
        waitUntil { server.codes[phone] != null && ShadowToast.getLatestToast() != null }
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.login_tv_contact).text = code ?: server.codes[phone]
    }

    /**
     * Waits for a started activity, then consumes it and returns its class name, or null after the
     * timeout.
     */
    private fun next(activity: Activity): String? {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun smsCodeLoginOfAUserOpensMainWithTheTokenStored() {
        // is_first false marks a returning user, who goes straight to MainActivity; a phone never
        // added, as in the next test, goes to CompleteUserInfoActivity instead.
        server.addUser("13933334444")["is_first"] = false
        val activity = open(LoginActivity::class.java)
        smsLogin(activity, "13933334444")
        assertEquals(MainActivity::class.java.name, next(activity))
        assertEquals("13933334444", server.tokens[token])
        // The token must also be stored under the user_tokenrelease preference key.
        assertEquals(token, activity.getSpValue("user_tokenrelease", ""))
    }

    @Test
    fun newUserCompletesInfoThenOpensMain() {
        val activity = open(LoginActivity::class.java)
        smsLogin(activity, "13944445555")
        assertEquals(CompleteUserInfoActivity::class.java.name, next(activity))
        val complete = open(CompleteUserInfoActivity::class.java)
        complete.findViewById<TextView>(R.id.complete_nickname).text = "小明"
        complete.findViewById<android.view.View>(R.id.user_male).performClick()
        complete.findViewById<TextView>(R.id.complete_user_button).performClick()
        assertEquals(MainActivity::class.java.name, next(complete))
        assertEquals("小明", server.users["13944445555"]!!["nickname"])
        // The male button stores gender 1 on the server.
        assertEquals(1, server.users["13944445555"]!!["gender"])
    }

    @Test
    fun badPhoneCannotAskForACode() {
        val activity = open(LoginActivity::class.java)
        activity.findViewById<TextView>(R.id.login_tel_edit).text = "10812345678"
        assertFalse(activity.findViewById<TextView>(R.id.login_tel_button).isEnabled)
    }

    @Test
    fun wrongCodeShowsTheServerErrorAndStaysOnLogin() {
        val activity = open(LoginActivity::class.java)
        smsLogin(activity, "13955556666", "000000")
        waitUntil { (ShadowToast.getLatestToast().view as TextView).text == "验证码不正确" }
        assertEquals("验证码不正确", (ShadowToast.getLatestToast().view as TextView).text)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun oneKeyLoginLogsInTheSimNumber() {
        server.addUser(server.simPhone)["is_first"] = false
        val activity = open(LoginActivity::class.java)
        PhoneNumberAuthHelper.pressLoginButton()
        assertEquals(MainActivity::class.java.name, next(activity))
        assertEquals(server.simPhone, server.tokens[token])
    }

    @Test
    fun expiredTokenInAPageReLogsInAndHandsThePageBack() {
        val page = open(CommH5Activity::class.java, Intent().putExtra("Url", "https://h5.example/mall"))
        MallJsInterface(page).toAppLogin("https://h5.example/mall/order")
        val intent = shadowOf(page).peekNextStartedActivity()
        // toAppLogin starts ReLoginActivity. That intent is then used to build the screen, so the
        // page address travels with it and comes back under PARAM.
        assertEquals(ReLoginActivity::class.java.name, intent.component!!.className)
        server.addUser("13966667777")["is_first"] = false
        val relogin = open(ReLoginActivity::class.java, intent)
        smsLogin(relogin, "13966667777")
        waitUntil { relogin.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(relogin).resultCode)
        assertEquals("https://h5.example/mall/order", shadowOf(relogin).resultIntent.getStringExtra(PARAM))
    }

    @Test
    fun agreementLinkOpensTheProtocolPageWithItsUrl() {
        val activity = open(LoginActivity::class.java)
        activity.findViewById<TextView>(R.id.text_user_agreement).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val page = open(CustomProtocolActivity::class.java, intent)
        // The protocol page must load exactly the url extra the agreement link put in its intent.
        assertEquals(intent.getStringExtra("url"), shadowOf(page.binding.browserWebview).lastLoadedUrl)
    }
}
