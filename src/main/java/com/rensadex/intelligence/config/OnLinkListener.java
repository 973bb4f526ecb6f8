/*
 * Callbacks for a link attempt: Wi-Fi state before starting, stage progress, timeout, a linked
 * module, completion, and errors given as LinkingError values.
 */
package com.rensadex.intelligence.config;

import android.net.wifi.WifiInfo;

public interface OnLinkListener {
    void onWifiConnectivityChangedBeforeLink(boolean hasWifi, String SSID, WifiInfo wifiInfo);
    void onProgress(LinkingProgress progress);
    void onTimeOut();
    void onLinked(LinkedModule module);
    void onFinished();
    void onError(LinkingError error);
}
