/*
 * Polls up to five times, one second apart, for the chair's programAuto to equal localId. On a
 * match it sets runSuccess, the flag reportRunResult reads, and cancels the caller's scope. With
 * no match, runSuccess stays false after about five seconds.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.bean.PurchasedProgramBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * 仅运行，检测程序运行
 */
suspend fun CoroutineScope.watchProgramRun(
    localId: Int,
    jsInterface: MallJsInterface,
    localName: String,
    runSuccess:Ref.BooleanRef
) {
    for (i in 0..4) {
        val isShopProgramRun = TempInfo.get().shopProgramGetDetail.value
        if (isShopProgramRun != null && isShopProgramRun == 1 && localId == 247) {
            // The saved program is read under key 250 when ChairInfo marks a temp program, and
            // under 247 otherwise.
            val programId=if (ChairInfo.get().isTempProgram){
                250
            }else{
                247
            }
                val purchasedProgramBean =
                    jsInterface.activity.getSpValue(programId.toString(), PurchasedProgramBean())
                val programAuto = ChairState.get().programAuto.value
                // In the shop flow, the name saved under that key must also equal localName.
                if (programAuto != null && localId == programAuto && purchasedProgramBean.name == localName) {
                    runSuccess.element = true
                    // cancel() cancels the whole receiver scope, not just this loop. The loop
                    // stops when the next delay throws CancellationException.
                    cancel()
                }
        } else if (localName == "") {
            val programAuto = ChairState.get().programAuto.value
            if (programAuto != null && localId == programAuto) {
                runSuccess.element = true
                cancel()
            }
        }
        delay(1000)
    }
}
