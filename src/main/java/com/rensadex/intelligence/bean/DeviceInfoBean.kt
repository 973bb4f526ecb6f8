/*
 * Wraps a nullable device_list of SaveDevice entries, so a missing list stays null.
 */
package com.rensadex.intelligence.bean

data class DeviceInfoBean(val device_list: List<SaveDevice>?)
