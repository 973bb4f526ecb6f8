/*
 * Process-wide entry point for the voice feature. It initialises the speech SDK, holds the single
 * result listener, launches the full-screen or floating pickup activities with their extras, and
 * forwards start and stop of recording to SdkInitManager. The activities read the listener to
 * deliver text and clear it in finish, so setIVoiceListener must be called before each launch. The
 * floating ASR methods let a caller record without an activity.
 */
package com.jaltalor.platform.sdk.xiaoyaos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.jaltalor.platform.sdk.xiaoyaos.support.VoiceAllListener;
import com.jaltalor.platform.sdk.xiaoyaos.listener.ASRListener;
import com.jaltalor.platform.sdk.xiaoyaos.listener.NLUListener;
import com.jaltalor.platform.sdk.xiaoyaos.core.SdkInitManager;
import com.jaltalor.platform.sdk.xiaoyaos.util.Logger2;

@Keep
public class VoiceManager {
    public static final String TAG = "VoiceManager";
    public static final Object LOCK = new Object();
    /**
     * Set only by initSDK; null until then.
     */
    public static Context mApplication;
    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    public static volatile VoiceManager mInstance;
    public VoiceAllListener mVoiceAllListener;
    /**
     * A single slot: each set replaces the previous listener.
     */
    public IVoiceListener mIVoiceListener;

    public static Context getApplication() {
        return mApplication;
    }

    public static VoiceManager getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new VoiceManager();
                }
            }
        }
        return mInstance;
    }

    public void cleanVoiceListener() {
        Logger2.debug(TAG, "cleanVoiceListener");
        mIVoiceListener = null;
    }

    public IVoiceListener getIVoiceListener() {
        return mIVoiceListener;
    }

    /**
     * @param application AppContext
     * @param clientId    id
     * @param appSecret   密码
     * @param keyCode     key
     * @param deviceId    唯一识别码
     */
    public void initSDK(Context application, String clientId, String appSecret, String keyCode, String deviceId) {
        Logger2.debug(TAG, "OS SDK 版本信息：" + "1.6.6");
        Logger2.debug(TAG, "XYOSSDK 版本信息：" + "1.3.1");
        Logger2.debug(TAG, "initSDK:" + System.currentTimeMillis());
        if (application == null){
            Logger2.info(TAG, new Object[]{"initSDK: application is null"});
        }
        // Stored before SDK init; the preferences write below goes through this context.
        mApplication = application;
        SdkInitManager.getInstance().init(application, clientId, appSecret, keyCode, deviceId,null);
        long time = System.currentTimeMillis();
        // Records when this initialisation happened, in milliseconds, in the private
        // "jaltalor_voice_sdk" preferences; apply writes in the background.
        SharedPreferences.Editor edit = mApplication.getSharedPreferences("jaltalor_voice_sdk", Context.MODE_PRIVATE).edit();
        edit.putLong("ximalayaos_token_time", time);
        edit.apply();
    }

    public void setIVoiceListener(IVoiceListener mIVoiceListener) {
        this.mIVoiceListener = mIVoiceListener;
    }

    public void startActivity(Activity context, String[] tags) {
        if (null != context) {
            Intent intent = new Intent(context, PickupActivity.class);
            // Extra keys must match those the activities read: "tag_data" for the hot words,
            // "voiceView_top" for the panel offset. A null context starts nothing.
            intent.putExtra("tag_data", tags);
            context.startActivity(intent);
        }

    }

    /**
     * Variant for a caller-chosen activity class, which gets the same "tag_data" extra.
     */
    public void startActivity(Activity context, Class<?> cls, String[] tags) {
        if (null != context) {
            Intent intent = new Intent(context, cls);
            intent.putExtra("tag_data", tags);
            context.startActivity(intent);
        }

    }

    public void startActivity(Activity context, Class<?> cls, int top, String[] tags) {
        if (null != context) {
            Intent intent = new Intent(context, cls);
            intent.putExtra("tag_data", tags);
            intent.putExtra("voiceView_top", top);
            context.startActivity(intent);
        }

    }

    /**
     * Floating variant: launches PickupFloatingActivity, which uses top as its panel's top margin.
     */
    public void startActivity(Activity context, int top, String[] tags) {
        if (null != context) {
            Intent intent = new Intent(context, PickupFloatingActivity.class);
            intent.putExtra("tag_data", tags);
            intent.putExtra("voiceView_top", top);
            context.startActivity(intent);
        }
    }


    /**
     * 悬浮窗开始语音识别
     */
    public void startFloatASR(VoiceAllListener listener) {
        SdkInitManager.setPaused(false);
        // The listener must implement both ASRListener and NLUListener, or these casts throw
        // ClassCastException.
        SdkInitManager.getInstance().addListener((ASRListener) listener);
        SdkInitManager.getInstance().addListener((NLUListener) listener);
        VoiceManager.getInstance().startRecord();
    }

    /**
     * 开始识别
     */
    public void startRecord() {
        SdkInitManager.getInstance().startRecord();
    }

    /**
     * 悬浮窗停止语音识别
     */
    public void stopFloatASR() {
        Logger2.info(TAG, new Object[]{"stopASR"});
        VoiceManager.getInstance().stopRecord();
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        SdkInitManager.getInstance().stopRecord();
    }
}
