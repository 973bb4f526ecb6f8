/*
 * Follows account cancellation from user detail through security to the cancel screen. The cancel
 * screen asks the server for an SMS code, which the test reads from server.codes. A code whose
 * last digit is off by one must be rejected, with the completed button disabled. Retyping only the
 * last box with the right digit then enables it. Confirming must open login and remove the user
 * from the server.
 */
package com.rensadex.intelligence.ui.mine.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.intelligence.ui.view.IdentifyView
import com.rensadex.intelligence.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AccountCancelActivityTest : AppTest() {

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next one.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** Types [code] into the six boxes from box [from] on. */
    private fun type(view: IdentifyView, code: String, from: Int = 0) =
        (from until 6).forEach { (view.getChildAt(it * 2) as EditText).setText(code[it].toString()) }

    @Test
    fun cancellingWithTheSmsCodeDestroysTheAccountAndOpensLogin() {
        signIn("13900000051")
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
        detail.findViewById<View>(R.id.cl_account_safe).performClick()
        val security = Robolectric.buildActivity(SecurityActivity::class.java, next(detail)).setup().get()
        assertEquals("注销账号", security.findViewById<TextView>(R.id.title).text.toString())
        security.findViewById<View>(R.id.item_all).performClick()
        val cancel = Robolectric.buildActivity(AccountCancelActivity::class.java, next(security)).setup().get()
        cancel.findViewById<View>(R.id.next).performClick()
        waitFor { server.codes["13900000051"] != null }
        val code = server.codes["13900000051"]!!
        val boxes = cancel.findViewById<IdentifyView>(R.id.identify_view)
        // A wrong code keeps the next step shut; the right last digit opens it.
        type(boxes, code.dropLast(1) + ((code.last() - '0' + 1) % 10))
        waitFor { latestToast() == "验证码错误" }
        assertFalse(cancel.findViewById<View>(R.id.completed).isEnabled)
        // Only box 5 is retyped; boxes 0 to 4 already hold the right digits.
        type(boxes, code, from = 5)
        waitFor { cancel.findViewById<View>(R.id.completed).isEnabled }
        cancel.findViewById<View>(R.id.completed).performClick()
        cancel.findViewById<View>(R.id.confirm).performClick()
        // peekNextStartedActivity does not consume the intent, so next() can still read it below.
        waitFor { shadowOf(cancel).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, next(cancel).component!!.className)
        assertNull(server.users["13900000051"])
    }
}
