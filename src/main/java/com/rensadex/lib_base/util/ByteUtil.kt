/*
 * Converts between byte arrays, unsigned Int lists and hex text, and edits bit fields for code
 * that builds and parses frames. The list and array forms round-trip, so listToBA(bytesToList(b))
 * gives b back.
 */
package com.rensadex.lib_base.util

/**
 * Byte helpers for the device frames. Lists hold each byte as an unsigned Int (0..255); hex text is
 * upper case, two digits per byte.
 */
object ByteUtil {

    /** {0x55, 0xAA} gives [0x55, 0xAA] (85, 170). */
    @JvmStatic
    fun bytesToList(bytes: ByteArray): MutableList<Int> = bytes.mapTo(ArrayList(bytes.size)) { it.toInt() and 0xFF }

    /** Each Int keeps its low 8 bits. */
    fun intsToBytes(ints: IntArray): ByteArray = ByteArray(ints.size) { ints[it].toByte() }

    /**
     * Values outside 0..255 keep their low 8 bits, so 256 becomes 0 and -1 becomes 0xFF.
     */
    fun listToBA(list: List<Int>): ByteArray = intsToBytes(list.toIntArray())

    /** "55AA" gives {0x55, 0xAA}; either case. */
    fun hexStringToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /** One byte, sign-extended: "01" gives 1, "FF" gives -1. */
    fun hexStringToByte(hex: String): Int = hex.toInt(16).toByte().toInt()

    /** {0x55, 0xAA} gives "55AA", or "55 AA" with addSpace. hexStringToBytes reads the first form back. */
    fun formatHexString(bytes: ByteArray, addSpace: Boolean = false): String =
        bytes.joinToString(if (addSpace) " " else "") { "%02X".format(it) }

    fun bytesToHexString(bytes: ByteArray): String = formatHexString(bytes)

    fun toHex(bytes: ByteArray): String = formatHexString(bytes, true)

    /**
     * Puts the low length bits of value into src at bit start (bit 0 is the lowest), keeping the
     * other bits: replaceBits(0b11000000, 0b101, 3, 3) gives 0b11101000.
     */
    fun replaceBits(src: Int, value: Int, start: Int, length: Int): Int {
        // length works from 0 to 31. Kotlin takes shift counts mod 32, so length 32 makes 1 shl 32
        // equal 1 and the mask empty.
        val mask = ((1 shl length) - 1) shl start
        // Masking value after the shift drops its bits beyond length, so an oversized value cannot
        // spill into neighbouring bits. For example, value 0b1101 with length 3 writes only 0b101.
        return (src and mask.inv()) or ((value shl start) and mask)
    }
}
