/*
 * For each model in SupportDevice.support, calls BaseDevice's initFunctionConfig by reflection. It
 * then checks that the device's mFunctionConfigMap is filled and holds every key its protocol type
 * requires, and clears the map before the next model.
 */
package com.rensadex.module.device

import com.rensadex.intelligence.AppTest
import com.rensadex.module.device.base.BaseDevice
import com.rensadex.module.device.base.ProtocolType
import org.junit.Assert.assertTrue
import org.junit.Test

/** Every model the device select screen offers has its config/<title>.json, with what its operate page casts. */
class SupportDeviceConfigTest : AppTest() {

    @Test
    fun everySupportedModelLoadsItsConfig() {
        // isAccessible lets invoke reach the method even if it is not public.
        val load = BaseDevice::class.java.getDeclaredMethod("initFunctionConfig").apply { isAccessible = true }
        for (device in SupportDevice.support) {
            load.invoke(device)
            val map = device.mFunctionConfigMap
            // The chairs' pages cast ProgramAuto and AdjustOptions, the small page PulseMode.
            val needed = when (device.protocolType) {
                ProtocolType.SMALL -> listOf("PulseMode")
                ProtocolType.MS -> emptyList()
                else -> listOf("ProgramAuto", "AdjustOptions")
            }
            // The title as message names the model whose config failed.
            assertTrue(device.title, map.isNotEmpty() && map.keys.containsAll(needed))
            map.clear()
        }
    }
}
