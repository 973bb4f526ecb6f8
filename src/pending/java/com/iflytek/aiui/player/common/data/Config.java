package com.iflytek.aiui.player.common.data;

import e.d.b.i;

/**
 * Description:配置信息
 *
 */
public final class Config {
    /**
     * The four values are set once in the constructor and are only read afterwards. Each value is
     * first passed to i.b together with its own name.
     */
    private final String appID;
    private final String appKey;
    private final String scene;
    private final String uid;

    public Config(String appID, String appKey, String scene, String uid) {
        i.b(appID, "appID");
        i.b(appKey, "appKey");
        i.b(scene, "scene");
        i.b(uid, "uid");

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
