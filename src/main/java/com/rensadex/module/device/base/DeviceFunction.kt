/*
 * A named set of five device functions, from UPGRADE to SLEEP_MODE.
 */
package com.rensadex.module.device.base

enum class DeviceFunction {
    UPGRADE, MAGIST, HEALTH_CHECK, AI_MASSAGE, SLEEP_MODE
}
