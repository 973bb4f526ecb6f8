/*
 * Holds four strings (app key, app secret, sn and device ID) as public final fields that are set
 * once in the constructor. The getters return each field as given, so a null argument stays null.
 */
package com.jaltalor.platform.sdk.xiaoyaos.bean;

import androidx.annotation.Keep;

@Keep
public class SDKParam {
    public final String mAppKey;
    public final String mAppSecret;
    public final String mSn;
    public final String mDeviceId;

    public SDKParam(String mAppKey, String mAppSecret, String mSn, String mDeviceId) {
        this.mAppKey = mAppKey;
        this.mAppSecret = mAppSecret;
        this.mSn = mSn;
        this.mDeviceId = mDeviceId;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getAppSecret() {
        return mAppSecret;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getSn() {
        return mSn;
    }
}
