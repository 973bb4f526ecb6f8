/*
 * Wraps the given program bytes in a ProgramWriteRunnable that reports to a
 * SendTryStepsWriteListener, then calls run directly on the caller's thread.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.intelligence.ui.mall.runnable.ProgramWriteRunnable

fun sendTryStepsWrite(
    itemId: Int,
    program: ByteArray,
    mallJsInterface: MallJsInterface,
    name: String,
    img: String
) {
    val byteWriteRunnable = ProgramWriteRunnable(
        0x26,
        0xF5,
        itemId,
        program,
        SendTryStepsWriteListener(mallJsInterface, name, img)
    )
    byteWriteRunnable.run()
}
