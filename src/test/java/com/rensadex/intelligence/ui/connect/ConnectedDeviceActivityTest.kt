/*
 * Checks the saved-device list. After two models are saved for a signed-in user, the list shows
 * both. Deleting one through its swipe action and the confirm dialog removes it from the list and
 * from the user's device list on the server.
 */
package com.rensadex.intelligence.ui.connect

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import com.rensadex.module.device.SupportDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Saves each model as the operate page does once it is connected (server list, then Room). */
private fun saveDevices(vararg titles: String) {
    val dao = AppDataBase.get(RuntimeEnvironment.getApplication()).connectedDevice()
    for (title in titles) {
        // saveDevice saves the currently selected model, so each title is selected in turn.
        Single.get().connectDevice = SupportDevice.support.first { it.title == title }
        KoinContextHandler.get().get<DeviceViewModel>().saveDevice()
        // Each row must exist before the next model is selected, so a new selection cannot
        // overtake an unfinished save.
        waitFor { runBlocking(Dispatchers.IO) { dao.queryOnce() }.any { it.title == title } }
    }
}

class ConnectedDeviceActivityTest : AppTest() {

    @After
    fun dropDevice() = resetDeviceState()

    @Test
    fun listsSavedDevicesAndDeletesOne() {
        signIn("13900000051")
        saveDevices("RT6880", "A39")
        val act = Robolectric.buildActivity(ConnectedDeviceActivity::class.java).setup().get()
        val list = act.findViewById<RecyclerView>(R.id.rv_device)
        // Lays the list out on every call so each adapter position has a view holder; positions
        // without one are skipped.
        fun rows() = list.run { measure(0, 0); layout(0, 0, 1080, 2000) }.let {
            (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        }
        fun titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }.toSet() // the add footer has none
        waitFor { titles() == setOf("RT6880", "A39") }

        // The delete control is the first child of the row's swipe_right container. Clicking it
        // shows the DeleteDevice dialog.
        rows().first { it.findViewById<TextView>(R.id.title)?.text == "A39" }
            .findViewById<ViewGroup>(R.id.swipe_right).getChildAt(0).performClick()
        // Waits for the dialog's view, not only the fragment, because its confirm button is read
        // from that view.
        waitFor { act.supportFragmentManager.findFragmentByTag("DeleteDevice")?.view != null }
        (act.supportFragmentManager.findFragmentByTag("DeleteDevice") as DialogFragment).requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        // Only RT6880 may remain once the deletion has reached the list.
        waitFor { titles() == setOf("RT6880") }
        // The server keeps the user's devices as a list of maps, and its titles must match the
        // list shown.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("RT6880"), (server.users["13900000051"]!!["device_list"] as List<Map<String, Any?>>).map { it["title"] })
    }
}
