/*
 * Holds string constants: a log tag, key names for push settings, push message, URL and
 * full-screen flag, and a device-status tag.
 */
package com.rensadex.lib_base

/**TAG*/
const val TAG:String = "示例科技"
/***是否推送*/
const val IS_PUSH = "IsPush"
/**是否展示过提示*/
const val PUSH_TIP_IS_SHOW = "IsHaveShown"
/**保存推送数据*/
const val PUSH_MSG = "PushMsg"
/**保存要加载的url*/
const val LOAD_URL = "Url"
const val IS_FULL_SCREEN = "IS_FULL_SCREEN"
const val TAG_CHAIR = "设备状态"
