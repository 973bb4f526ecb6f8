/*
 * Holds the log tag used by NormalChair and the property key it treats as the power switch.
 */
package com.rensadex.module.device.technology.normal

class NormalConstant {

    companion object {

        /**
         * 日志标签
         */
        const val SUBMIT_BUGLY = "星河按摩"

        /**
         * 开机键
         */
        const val CHAIR_SWITCH = "ChairSwitch"

    }

}
