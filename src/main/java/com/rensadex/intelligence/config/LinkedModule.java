/*
 * Holds the MAC address a device reported during AP setup, and toString shows it for logging.
 */
package com.rensadex.intelligence.config;

/**
 * 配网成功的设备
 */
public class LinkedModule {
    private final String mac;

    public LinkedModule(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String toString() {
        return "LinkedModule{mac=" + mac + "}";
    }
}
