/*
 * Checks that the device manager list marks one chair as the usual device and moves the mark when
 * another is chosen. The same two chairs are put into the server user's device_list and the local
 * Room table, then DeviceManagerActivity is opened and each row's state label is read. Clicking
 * the other row's state must update both the row labels and the server's is_default values.
 */
package com.rensadex.intelligence.ui.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import com.rensadex.module.device.base.ConnectType
import com.rensadex.module.device.base.ProtocolType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class DeviceManagerActivityTest : AppTest() {

    @Test
    fun makingADeviceTheUsualOneMarksItOnTheServerAndInTheList() {
        signIn("13900000072")
        // The user's two chairs as the server and this phone keep them after connecting (A39 the usual one).
        @Suppress("UNCHECKED_CAST")
        val saved = server.users["13900000072"]!!["device_list"] as MutableList<MutableMap<String, Any?>>
        val dao = AppDataBase.get(RuntimeEnvironment.getApplication()).connectedDevice()
        // Empties the Room table so only these two rows exist. runBlocking is used because the DAO
        // calls suspend.
        runBlocking { dao.deleteAllDevice() }
        // Index i gives each chair its MAC ending, its id i + 1 and its updated_at second. A39
        // gets is_default 1 and A70Max gets 0.
        listOf("A39" to 1, "A70Max" to 0).forEachIndexed { i, (title, usual) ->
            val mac = "C0:00:00:00:00:0$i"
            saved += mutableMapOf("id" to i + 1, "mac" to mac, "show_title" to title, "title" to title, "real_title" to title,
                "ble_name" to title, "connect_way" to 0, "card_image" to "", "icon_image" to "", "created_at" to "2026-01-01 10:00:00",
                "updated_at" to "2026-01-01 10:00:0$i", "is_default" to usual, "ble_mac" to mac)
            runBlocking { dao.insertDevice(ConnectedDevice(title, title, title, mac, title, ConnectType.BLUE, "", ProtocolType.STANDARD, i.toLong(), usual)) }
        }

        val activity = Robolectric.buildActivity(DeviceManagerActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_device)
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text == title }
        fun state(title: String) = row(title)?.findViewById<TextView>(R.id.tv_device_state)?.text?.toString()
        // Waits until both rows show their label: the usual-device text for A39 and the
        // set-as-usual text for A70Max.
        waitFor { state("A39") == "常用设备" && state("A70Max") == "设为常用设备" }

        row("A70Max")!!.findViewById<View>(R.id.ll_device_state).performClick()
        waitFor { state("A70Max") == "常用设备" }
        assertEquals("设为常用设备", state("A39"))
        // The server list keeps insertion order, A39 then A70Max, so 0 and 1 mean the mark has
        // moved.
        assertEquals(listOf(0, 1), saved.map { it["is_default"] })
    }
}
