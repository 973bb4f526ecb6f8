/*
 * Decodes the hex program string into bytes and runs a ProgramWriteRunnable on the caller's thread
 * with a WriteProgramWriteListener. localId.element is read once here, so later changes to it
 * don't reach the write.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.intelligence.ui.mall.runnable.ProgramWriteRunnable
import com.rensadex.lib_base.util.ByteUtil

import kotlin.jvm.internal.Ref

fun writeProgramWrite(
    program: String,
    localId: Ref.IntRef,
    itemId: Int,
    mallJsInterface: MallJsInterface
) {
    val byteWriteRunnable = ProgramWriteRunnable(
        0x26,
        localId.element,
        itemId,
        ByteUtil.hexStringToBytes(program),
        WriteProgramWriteListener(mallJsInterface)
    )
    byteWriteRunnable.run()
}
