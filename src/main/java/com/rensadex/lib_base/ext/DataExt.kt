package com.rensadex.lib_base.ext

/** Number of set bits, e.g. 0b101 gives 2. */
fun Int.calculateValidBit(): Int = Integer.bitCount(this)

/** Upper-case hex, two digits per byte, no separator: {0x0A, 0xFF} gives "0AFF". */
fun ByteArray.toHexString(): String = joinToString("") { "%02X".format(it) }
