/*
 * Failure points of a link attempt, from Wi-Fi checks through AP steps to finding the device.
 */
package com.rensadex.intelligence.config;

public enum LinkingError {
    NO_VALID_WIFI_CONNECTION,
    AP_NOT_FOUND,
    AP_CONNECT_FAILED,
    AP_CONFIG_FAILED,
    AP_RESTART_FAILED,
    CONNECT_ORIGINAL_AP_FAILED,
    FIND_DEVICE_FAILED;
}
