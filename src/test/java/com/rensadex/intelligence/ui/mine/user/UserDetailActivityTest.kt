package com.rensadex.intelligence.ui.mine.user

import android.view.View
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
import com.rensadex.intelligence.waitFor
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_net.constant.token
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class UserDetailActivityTest : AppTest() {

    private fun row(activity: UserDetailActivity, i: Int): View =
        activity.findViewById<RecyclerView>(R.id.rc_user_detail_item).findViewHolderForAdapterPosition(i)!!.itemView

    private fun sure(activity: UserDetailActivity, tag: String, text: String? = null) {
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        text?.let { dialog.requireView().findViewById<EditText>(R.id.bottom_edit).setText(it) }
        dialog.requireView().findViewById<TextView>(R.id.bottom_sure).performClick()
    }

    @Test
    fun nicknameChangeReachesServer() {
        signIn("13900000001")
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
        row(activity, 1).findViewById<View>(R.id.detail_item_all).performClick()
        sure(activity, "nickName", "小明")
        waitFor { server.users["13900000001"]!!["nickname"] == "小明" && ShareData.user.value?.nickname == "小明" }
        assertEquals("小明", row(activity, 1).findViewById<TextView>(R.id.detail_item_content).text.toString())
    }

    @Test
    fun emptyNicknameIsRefused() {
        signIn("13900000002")
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
        row(activity, 1).findViewById<View>(R.id.detail_item_all).performClick()
        sure(activity, "nickName", "")
        waitFor { latestToast() != null }
        assertEquals("昵称不能为空", latestToast())
        assertEquals("用户0002", server.users["13900000002"]!!["nickname"])
    }

    @Test
    fun logOutClearsTokenAndOpensLogin() {
        signIn("13900000003")
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.user_detail_logout).performClick()
        sure(activity, "logout")
        assertEquals("", token)
        assertEquals("", activity.getSpValue("user_tokenrelease", "x"))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
