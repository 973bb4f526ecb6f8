/*
 * Forwards SDK setup and voice-listener registration to VoiceManager, and opens the pickup
 * screens. Both public start methods pass a fixed activity class into the four-argument
 * startOSFloatActivity. That method drops calls made within 2000 ms of the last accepted one, then
 * requires a live activity, RECORD_AUDIO permission and a network. It hands off to
 * VoiceManager.startActivity only once SdkInitManager reports loginResultReceived; before that it
 * queues an InitRetryTask instead.
 */
package com.jaltalor.platform.sdk.xiaoyaos;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.jaltalor.platform.sdk.xiaoyaos.callback.InitRetryTask;
import com.jaltalor.platform.sdk.xiaoyaos.callback.VoiceListenerWrapper;
import com.jaltalor.platform.sdk.xiaoyaos.manager.SdkInitManager;
import com.jaltalor.platform.sdk.xiaoyaos.util.SdkLogger;

@Keep
public class XiaoyaOSImpl implements XiaoyaOS{

    public static final String TAG = "XiaoyaOSImpl";

    /*
    xiaoyaos 初始化登陆
     */
    private void reInit(final Activity activity,final Class<?> cls, int requestCode, String[] hint) {
        // The task is built from this instance and the same activity, class, request code and hint
        // that the direct path would pass to VoiceManager.startActivity, and a long loading toast
        // is shown alongside.
        SdkInitManager.getInstance().retryInit(new InitRetryTask(this,activity, cls, requestCode, hint));
        Toast.makeText(activity, "正在加载...", Toast.LENGTH_LONG).show();
    }

    @Override
    public void initSDK(Context context, String appKey, String appSecret, String sn, String deviceId) {
        VoiceManager.getInstance().initSDK(context, appKey, appSecret, sn, deviceId);
    }

    /**
     * 设置声音回调
     */
    @Override
    public void setVoiceListener(VoiceListener ivoiceListener) {
        // A null listener clears the registration instead of wrapping null; any other listener is
        // wrapped together with this instance before VoiceManager stores it.
        if (ivoiceListener == null) {
            VoiceManager.getInstance().cleanVoiceListener();
        } else {
            VoiceManager.getInstance().setIVoiceListener(new VoiceListenerWrapper(this, ivoiceListener));
        }
    }


    /**
     * 开始语记
     */
    @Override
    public void startOSActivity(final Activity activity, String[] hint) {
        startOSFloatActivity(activity, PickupActivity.class, 0, hint);
    }

    @Override
    public void startOSFloatActivity(Activity activity, int requestCode, String[] hint) {
        startOSFloatActivity(activity, PickupFloatingActivity.class, requestCode, hint);
    }

    /**
     * Static, so the debounce window is shared by every instance; it starts at 0, so the first
     * call passes the 2000 ms check.
     */
    public static long mClickTime;

    /**
     * 开始悬浮语记
     *
     * @param activity       上下文activity
     * @param activityClass  语记悬浮界面类
     * @param requestCode    请求码
     * @param voicePromptArr 导流文字
     */
    public void startOSFloatActivity(final Activity activity, final Class<?> activityClass, final int requestCode, final String[] voicePromptArr) {
        if (System.currentTimeMillis() - mClickTime < 2000) {
            SdkLogger.log(TAG, "start OS Activity 重复点击了");
            return;
        } else {
            SdkLogger.log(TAG, "没有重复点击");
            // The time is recorded before the activity, permission and network checks, so a call
            // rejected by one of them still blocks another within 2000 ms. For example, if a call
            // is accepted at t=10000, a call at 11500 (difference 1500) is dropped and one at
            // 12100 proceeds.
            mClickTime = System.currentTimeMillis();
        }

        if (null == activity || activity.isFinishing()) {
            SdkLogger.log(TAG, "activity is null or finish");
            return;
        } else if(PackageManager.PERMISSION_GRANTED != (activity.getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, activity.getPackageName()))){
            Toast.makeText(activity, "没有录音权限，请开启录音权限", Toast.LENGTH_SHORT).show();
            SdkLogger.log(TAG, "没有录音权限");
            return;
        } else if (!SdkLogger.isNetworkAvailable(activity)) {
            SdkLogger.log(TAG, "无网络");
            Toast.makeText(activity,R.string.jaltalor_no_network,Toast.LENGTH_SHORT).show();
            return;
        }

        if (!SdkInitManager.getInstance().loginResultReceived) {
            SdkLogger.log(TAG, "sdk 初始化未获取到登录结果");
            reInit(activity, activityClass, requestCode, voicePromptArr);
        } else {
            VoiceManager.getInstance().startActivity(activity, activityClass, requestCode, voicePromptArr);
        }
    }

}
