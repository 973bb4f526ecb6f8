/*
 * Exposes a native initializer that is called statically or through the Companion, which forwards
 * its arguments unchanged.
 */
package com.iflytek.aiui.player.players;

import androidx.annotation.Keep;

/**
 * KuGou
 */
public final class KuGouRemoteNative {

    public static final Companion Companion = new Companion();

    public static final native void initWith(String appID, String appKey, String platform);

    @Keep
    public static final class Companion {

        private Companion() {
        }

        public final void initWith(String appID, String appKey, String platform) {
            KuGouRemoteNative.initWith(appID, appKey, platform);
        }
    }

    static {
        // Runs when the class initializes, before any initWith call.
        System.loadLibrary("kugou_remote_init");
    }

}
