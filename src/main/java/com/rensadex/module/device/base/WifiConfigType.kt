/*
 * A closed set of four Wi-Fi configuration kinds, including NONE.
 */
package com.rensadex.module.device.base

enum class WifiConfigType {
    AP, AI, SL, NONE
}
