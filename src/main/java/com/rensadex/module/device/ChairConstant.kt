/*
 * Holds fixed protocol values for the device module: device addresses, two-byte command codes,
 * firmware module names and remote image folders. It also has a matcher that pairs a received
 * command with the one sent. Callers read the companion members directly, and checkCmd uses the
 * private receivedCMD to build the reply form before it compares.
 */
package com.rensadex.module.device

open class ChairConstant {
    companion object {
        const val DEVICE_ADDR_MAIN = 0x01

        const val DEVICE_UP_CORE = 0xA4
        const val DEVICE_CONTROLLER = 0x40

        const val OSS_ALI_PRO_NORMAL =
            "https://oss.example/MassageChair/app/v1.0/normal/"
        const val OSS_ALI_PRO_SELECTED =
            "https://oss.example/MassageChair/app/v1.0/selected/"
        const val OSS_ALI_PRO_STATE =
            "https://oss.example/MassageChair/app/v1.0/state/"
        const val OSS_ALI_DEVICE_CARD_IMAGE_URL =
            "https://oss.example/MassageChair/app/v1.0/device/card_image/"
        const val OSS_ALI_DEVICE_ICON_IMAGE_URL =
            "https://oss.example/MassageChair/app/v1.0/device/icon_image/"

        // Matches cmd against cmd2 either as its reply form or as an identical echo
        fun checkCmd(cmd: ByteArray?, cmd2: ByteArray): Boolean {
            // Example: with cmd2 = {0x02, 0x43}, a cmd of {0x82, 0x43} matches through the reply
            // form, and {0x02, 0x43} matches as an echo. A null cmd matches neither, since
            // contentEquals is true for null only when both sides are null.
            if (cmd.contentEquals(receivedCMD(cmd2))) {
                return true
            } else if (cmd.contentEquals(cmd2)) {
                return true
            }
            return false
        }

        // Reply form of a command: high bit of the first byte set
        private fun receivedCMD(cmd: ByteArray): ByteArray {
            // Works on a copy, so the caller's command array is left unchanged; an empty array has
            // no first byte, and the index below throws.
            val rev = cmd.copyOf(cmd.size)
            // If the high bit is already set, the byte stays the same, so a cmd2 that is itself a
            // reply passes both checks.
            rev[0] = (rev[0].toInt() or 0x80).toByte()
            return rev
        }


        val HEADER = listOf(0x55, 0xAA)
        val LOCAL_ADDRESS = 0x03

        /**
         * Each command is two bytes; only the first byte differs between a command and its reply
         * form.
         */
        val CMD_TRY_PRO = byteArrayOf(0x02, 0x43)
        val CMD_CLEAN_PRO = byteArrayOf(0x02, 0x41)
        val CMD_WRITE_PRO = byteArrayOf(0x02, 0x42)
        val CMD_QUERY_LOCAL_PRO = byteArrayOf(0x02, 0x47)
        val CMD_CUSTOM_READ_TEMP = byteArrayOf(0x02, 0x4C)
        val CMD_GET_CRT_USER_INFO = byteArrayOf(0x02, 0x53)
        val CMD_SET_CRT_USER_INFO = byteArrayOf(0x02, 0x54)
        val CMD_GET_USER_INFO = byteArrayOf(0x02, 0x51)

        val CMD_USER_INFO = byteArrayOf(0x35, 0x00)
        val CMD_GET_PREFERENCE = byteArrayOf(0x02, 0x4A)

        val AIM_GET_DOING_INFO_CMD = byteArrayOf(0x20, 0x08)

        /**
         * This is a mutable list held in the companion, so any change to it is seen by every
         * caller.
         */
        val LOCAL_ID_LIST = arrayListOf<Int>(240, 241, 242, 243, 244)


        val FIRMWARE_MAIN = "RT_Main"
        val FIRMWARE_ARM = "RT_ArmKey"
        val FIRMWARE_ECG = "RT_ECG_C4"
        val FIRMWARE_LEG = "RT_Leg"
        val FIRMWARE_DN_DRIVER = "RT_DownDriver"
        val FIRMWARE_UP_CORE = "RT_UpCore"
        val FIRMWARE_DN_CORE = "RT_DownCore"
        val FIRMWARE_INTERFACE = "RT_UserInterface"
        val FIRMWARE_NORMAL_INTERFACE = "RT_AI_ESP_UI_0F_B000"

        /**
         * All upgrade commands share the first byte 0x60, so their reply forms all start with 0xE0
         * (0x60 or 0x80).
         */
        val CMD_UPGRADE_START = byteArrayOf(0x60, 0x08)
        val CMD_UPGRADE_STOP = byteArrayOf(0x60, 0x09)
        val CMD_UPGRADE_PROGRESS_1 = byteArrayOf(0x60, 0x00)
        val CMD_UPGRADE_PROGRESS_2 = byteArrayOf(0x60, 0x01)
        val CMD_UPGRADE_PROGRESS_3 = byteArrayOf(0x60, 0x02)
        val CMD_UPGRADE_PROGRESS_4 = byteArrayOf(0x60, 0x03)
        val CMD_UPGRADE_PROGRESS_5 = byteArrayOf(0x60, 0x04)
        val CMD_UPGRADE_PROGRESS_6 = byteArrayOf(0x60, 0x06)
        val CMD_UPGRADE_PROGRESS_7 = byteArrayOf(0x60, 0x07)


    }
}
