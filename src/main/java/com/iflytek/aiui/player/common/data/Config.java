package com.iflytek.aiui.player.common.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description:配置信息
 *
 */
public final class Config {
    /**
     * The four values are set once in the constructor and are only read afterwards. Each value is
     * first checked for null by Intrinsics.checkNotNullParameter with its own name.
     */
    private final String appID;
    private final String appKey;
    private final String scene;
    private final String uid;

    public Config(String appID, String appKey, String scene, String uid) {
        Intrinsics.checkNotNullParameter(appID, "appID");
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(uid, "uid");

        this.appID = appID;
        this.appKey = appKey;
        this.scene = scene;
        this.uid = uid;
    }

    public final String getAppID() {
        return this.appID;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getScene() {
        return this.scene;
    }

    public final String getUid() {
        return this.uid;
    }
}
