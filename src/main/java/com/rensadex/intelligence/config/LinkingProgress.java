/*
 * Stages of a link attempt, declared from scanning for the AP to finding the device.
 */
package com.rensadex.intelligence.config;

public enum LinkingProgress {
    SCAN_AP,
    CONNECT_AP,
    CONFIG_AP,
    RESTART_AP,
    CONNECT_ORIGINAL_AP,
    FIND_DEVICE
}
