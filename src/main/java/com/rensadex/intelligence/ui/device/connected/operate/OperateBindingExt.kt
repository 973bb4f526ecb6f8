/*
 * Decides whether the play control shows, from the chair's live ChairState flags and whether the
 * device has a demo program.
 */
package com.rensadex.intelligence.ui.device.connected.operate

import com.rensadex.module.device.ChairState
import com.rensadex.module.device.base.BaseDevice

@Suppress("TooManyFunctions")
class OperateBindingExt {

    fun isPlayVisible(state: ChairState,device:BaseDevice) :Boolean {
        // With a demo program it hides only when all functions are off, rocking is at most 0 and
        // the auto program is not 192 or 199.
        return if (device.isHaveDemoProgram) {
            if (state.isAutoOpen.value != true && state.isManualOpen.value != true && state.isHeat.value != true
                && state.isAirOn.value != true && state.isWheelOn.value != true
                && state.isFanOn.value != true && state.isKndOn.value != true
                && state.mRockingChair.value!! <= 0
                && !arrayOf(192, 199).contains(state.programAuto.value)
            ) {
                false
            } else true
        } else {
            // Without one, an idle chair hides it, and an active chair shows it unless the program
            // is 192 or 199; for example, auto on with program 192 stays hidden.
            if (state.isAutoOpen.value != true && state.isManualOpen.value != true && state.isHeat.value != true
                && state.isAirOn.value != true && state.isWheelOn.value != true
                && state.isFanOn.value != true && state.isKndOn.value != true
                && state.mRockingChair.value!! <= 0
            ) {
                false
            } else !arrayOf(192, 199).contains(state.programAuto.value)
        }
    }


}
