/*
 * Checks that the instruction search finds only the connected chair's manual. Two manuals are
 * added on the server and an A39 is connected. DeviceInstructionActivity's InstructViewModel must
 * then list just the A39 one.
 */
package com.rensadex.intelligence.ui.device.other

import com.clj.fastble.BleManager
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer
import com.rensadex.intelligence.ui.device.connected.operate.connectAsTheApp
import com.rensadex.intelligence.ui.device.connected.operate.resetDeviceState
import com.rensadex.intelligence.ui.device.connected.operate.waitFor
import com.rensadex.module.device.Single
import com.rensadex.intelligence.jectpack.viewmodel.InstructViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.androidx.viewmodel.ext.android.getViewModel
import standin.server.addInstruction
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class DeviceInstructionActivityTest : AppTest() {

    private val chair = ChairPlayer.standard("A39", "C0:00:00:00:1D:39")

    @After
    fun disconnect() {
        // Teardown disconnects only when a device was initialized and removes the chair from
        // BleManager. It then lets a second of main-looper work run and resets the shared device
        // state for the next test.
        if (Single.get().isDeviceInitialized()) Single.get().connectDevice.disconnectDevice()
        BleManager.getInstance().removeDevice(chair)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        resetDeviceState()
    }

    @Test
    fun theConnectedChairsInstructionsAreFound() {
        server.addInstruction("按摩椅", "A39 使用说明书", "${server.url}/files/a39.pdf")
        server.addInstruction("按摩椅", "A70Max 使用说明书", "${server.url}/files/a70max.pdf")
        connectAsTheApp(chair, "A39")
        val activity = Robolectric.buildActivity(DeviceInstructionActivity::class.java).setup().get()
        val found = activity.getViewModel<InstructViewModel>().searchInstructions
        waitFor { found.value != null }
        // Only names are compared; the A70Max manual must not appear.
        assertEquals(listOf("A39 使用说明书"), found.value!!.map { it.name })
    }
}
