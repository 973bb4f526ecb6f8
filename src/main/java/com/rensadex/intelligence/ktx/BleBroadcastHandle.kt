package com.rensadex.intelligence.ktx

/**
 *@desc:
 *      蓝牙广播扫描解析
 */

/**获取扫描到的ms信息*/
fun ByteArray.getMSMacByBleBroadcast(): String {
    val map = this.getDataByBleBroadcast()
    // The payload is reversed before slicing, so the MAC is its last six bytes in reverse order: a
    // payload ending A1 B2 C3 D4 E5 F6 gives "F6:E5:D4:C3:B2:A1". Under six bytes gives "".
    val msMac = map["Manufacturer Specific Data"]?.takeIf { it.size >= 6 }?.reversedArray()?.sliceArray(0..5)
        ?.joinToString(":") { byte ->
            String.format("%02X", byte.toInt() and 0xFF) // 转换为两位十六进制
        }
    return msMac ?: ""
}

/**进行广播包解析*/
fun ByteArray.getDataByBleBroadcast(): Map<String, ByteArray> {
    // Entries are keyed by type description, so a repeated AD type keeps only its last data.
    val dataMap = mutableMapOf<String, ByteArray>()
    var index = 0
    while (index < this.size) {
        val length = this[index].toInt() and 0xFF // Length of the data packet
        if (length == 0) break // No more data
        // A length byte past the array end stops parsing, and entries read so far are kept.
        if (index + 1 + length > this.size) break // Truncated AD structure

        val type = this[index + 1].toInt() and 0xFF // AD type (e.g., Flags, Manufacturer Data)
        // length counts the type byte, so data holds length-1 bytes. A length of 3 at index 0
        // gives data bytes 2..3 and the next index 4.
        val data = this.copyOfRange(index + 2, index + 1 + length) // The actual data

        // Map the type to a human-readable description
        val typeDescription = when (type) {
            0x01 -> "Flags"
            0x03 -> "16-bit Service UUIDs"
            0x09 -> "Complete Local Name"
            0x16 -> "Service Data"
            0xFF -> "Manufacturer Specific Data"
            else -> "Unknown Type (0x${type.toString(16)})"
        }

        // Store the type and its corresponding data in the map
        dataMap[typeDescription] = data

        // Move to the next AD structure
        index += length + 1
    }

    return dataMap
}
