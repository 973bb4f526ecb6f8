/*
 * Builds and checks the integrity fields of frames. The CRC routines append and verify a two-byte
 * CRC, and the checksum routine serves the F0 frames. concat, indexOf and the hex helpers
 * assemble, search and print frames.
 */
package com.rensadex.lib_base.util

/**
 * Checks for the device frames. The 55 AA frames end in a CRC-16/CCITT-FALSE (poly 0x1021, init
 * 0xFFFF, no reflection, no final xor) over every byte before it, low byte first like the other
 * fields of the frame. The F0 .. F1 frames of the normal chairs carry a 7-bit checksum.
 */
object CrcUtil {

    /** CRC-16/CCITT-FALSE of the first len bytes: "123456789" gives 0x29B1. */
    fun crc_16_CCITT_False(bytes: ByteArray, len: Int): Int {
        var crc = 0xFFFF
        // Only the first len bytes count, so len must not exceed bytes.size. A len of 0 returns
        // the initial 0xFFFF.
        for (i in 0 until len) {
            // Each byte enters the top of the 16-bit register. Eight shifts then feed it through
            // the polynomial, most significant bit first.
            crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
            repeat(8) {
                // Bits pushed above bit 15 stay in the Int, but they never shift back down or
                // reach the 0x8000 test, so one mask at the end is enough.
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
        }
        return crc and 0xFFFF
    }

    /** The frame with its CRC appended, low byte first. */
    fun setParamCRC(bytes: ByteArray): ByteArray {
        val crc = crc_16_CCITT_False(bytes, bytes.size)
        // For the check value 0x29B1, the frame gains 0xB1 and then 0x29.
        return concatAll(bytes, byteArrayOf(crc.toByte(), (crc shr 8).toByte()))
    }

    /** True when the last crcLen (2) bytes hold the CRC of the bytes before them, as setParamCRC writes it. */
    @JvmStatic
    fun isPassCRC(bytes: ByteArray, crcLen: Int): Boolean {
        // A frame shorter than the CRC fails outright. A frame of exactly crcLen bytes is compared
        // against the CRC of nothing, which is 0xFFFF.
        if (bytes.size < crcLen) return false
        val crc = crc_16_CCITT_False(bytes, bytes.size - crcLen)
        var stored = 0
        // Rebuilds the stored value low byte first, matching setParamCRC.
        for (i in 0 until crcLen) stored = stored or ((bytes[bytes.size - crcLen + i].toInt() and 0xFF) shl (8 * i))
        return stored == crc
    }

    /**
     * Checksum of a normal (F0 .. F1) frame: the bytes between the head and the checksum are summed,
     * inverted and masked to 7 bits, as NormalOrderProducer builds it.
     */
    fun getNormalCheckSum(frame: ByteArray): Byte {
        var sum = 0
        // Skips the head at index 0 and the last two bytes. Bytes add as signed values, but a
        // signed byte differs from its unsigned value by 256, which leaves the low 7 bits
        // unchanged. For F0 01 02 cs F1 the sum is 3, which inverts and masks to 0x7C.
        for (i in 1 until frame.size - 2) sum += frame[i]
        return (sum.inv() and 0x7F).toByte()
    }

    /** buffer1 followed by the first len bytes of buffer2. */
    fun concat(buffer1: ByteArray, buffer2: ByteArray, len: Int): ByteArray =
        buffer1.copyOf(buffer1.size + len).also { System.arraycopy(buffer2, 0, it, buffer1.size, len) }

    /**
     * Each step of the fold copies everything so far into a new array. When rest is empty, first
     * itself is returned.
     */
    @JvmStatic
    fun concatAll(first: ByteArray, vararg rest: ByteArray): ByteArray =
        rest.fold(first) { all, next -> all + next }

    /** First index at or after startIndex where dataToMatch starts in dataSource, else -1. */
    @JvmStatic
    fun indexOf(dataSource: ByteArray, dataToMatch: ByteArray, startIndex: Int): Int {
        // The loop stops where a full match still fits, so a pattern longer than the source gives
        // -1 without reading past the end. In 00 55 AA 55 AA, searching for 55 AA from 2 finds it
        // at 3.
        for (j in startIndex..dataSource.size - dataToMatch.size) {
            if (dataToMatch.indices.all { dataSource[j + it] == dataToMatch[it] }) return j
        }
        return -1
    }

    fun bytesToHex(bytes: ByteArray): String = ByteUtil.formatHexString(bytes)

    /** Two upper-case hex digits at least: 9 gives "09". */
    fun toHex(value: Int): String = "%02X".format(value)
}
