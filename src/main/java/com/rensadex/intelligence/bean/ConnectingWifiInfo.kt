/*
 * Mutable holder for an SSID and password, plus an Int lip that defaults to -1.
 */
package com.rensadex.intelligence.bean

data class ConnectingWifiInfo(var ssid: String = "", var psw: String = "", var lip: Int = -1)
