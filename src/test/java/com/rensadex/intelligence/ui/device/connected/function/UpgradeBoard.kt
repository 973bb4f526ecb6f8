/*
 * Simulates one board answering the upgrade and version commands of a ChairPlayer. The init block
 * takes over the player's answer hook, so every frame outside the status command reaches answer,
 * and any data it returns is wrapped by ChairPlayer.reply as a frame from the addressed board. The
 * boot flag and the one-time refusal are the only state. A test can read flashed after the writes
 * and set checksum before the app's verify step.
 */
package com.rensadex.intelligence.ui.device.connected.function

import com.rensadex.intelligence.ui.device.connected.operate.ChairPlayer

/**
 * Plays one board of a chair/bed through the 0x60xx upgrade commands (its [ChairPlayer.answer]): reports version
 * 1.02 (0x5106; a long chair's main board in 0x0222), hardware id 0x1234 and 32-byte packages (0x5106; 0x6002 for a
 * long chair), goes to boot on 0x6000, writes the 0x6004 packages into [flashed]
 * (the first one refused once), answers 0x6006 with [checksum] and leaves boot on 0x6007.
 */
class UpgradeBoard(private val player: ChairPlayer, private val address: Int, size: Int) {

    val flashed = ByteArray(size)
    var checksum = 0
    private var inBoot = false
    private var refuseFirstWrite = true

    init {
        // A null from answer becomes an empty list, so queries meant for other boards get no frame
        // back.
        player.answer = { target, cmd, data -> answer(target, cmd, data)?.let { listOf(player.reply(target, cmd, it)) } ?: emptyList() }
    }

    private fun answer(target: Int, cmd: Int, data: List<Int>): List<Int>? = when (cmd) {
        0x6000 -> { inBoot = true; listOf(0) }
        // inBoot is set by 0x6000 whatever its target, so this answers 0 only after some board was
        // sent to boot.
        0x6001 -> if (target == address) listOf(if (inBoot) 0 else 1) else null
        0x5106 -> if (target == address) MutableList(60) { 0 }.apply {
            this[32] = 1; this[33] = 2; this[35] = address; this[36] = 0x34; this[37] = 0x12; this[38] = 32
        } else null
        0x0222 -> if (target == address) listOf(0, 6, 1, 2) else null
        0x6002 -> if (target == address) MutableList(60) { 0 }.apply { this[56] = 32 } else null
        0x6003 -> listOf(0)
        0x6004 -> if (refuseFirstWrite) { refuseFirstWrite = false; listOf(1) } else {
            // Header: type, fill byte, 0, 0, address and length little-endian; a type 0 package carries its bytes.
            val addr = data[4] or (data[5] shl 8)
            // For example, a type 1 package with address 0x10 and length 8 fills flashed[16..23]
            // with data[1]. A type 0 package copies data[12..19] there instead.
            for (i in 0 until (data[8] or (data[9] shl 8))) flashed[addr + i] = (if (data[0] == 0) data[12 + i] else data[1]).toByte()
            listOf(0)
        }
        0x6006 -> listOf(checksum)
        0x6007 -> { inBoot = false; listOf(0) }
        else -> null
    }
}
