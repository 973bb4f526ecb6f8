/*
 * Public contract for the voice feature, with the implementation loaded by class name at run time
 * through FragmentClassLoader. XiaoyaOsHolder.isAvailable reports whether that implementation
 * exists and the feature is enabled. BaseVoiceListener answers a token refresh by re-running
 * initSDK with the app's stored credentials.
 */
package com.jaltalor.platform.sdk.xiaoyaos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.jaltalor.loader.FragmentClassLoader;
import com.jaltalor.platform.sdk.config.SdkConfig;
import com.jaltalor.platform.util.AppInfo;
import com.jaltalor.platform.util.ApplicationHolder;
import com.jaltalor.platform.util.DebugLog;
import com.jaltalor.platform.util.DeviceUtils;

@Keep
public interface XiaoyaOS {

    /**
     * @param context app context
     * @param clientId id
     * @param appSecret 密码
     * @param keyCode key
     * @param deviceId 唯一识别码
     */
    void initSDK(Context context, String clientId, String appSecret, String keyCode, String deviceId);

    void setVoiceListener(VoiceListener voiceListener);

    void startOSActivity(Activity itself, String[] keywords);

    void startOSFloatActivity(Activity itself, int voiceViewTop, String[] searchTags);


    @Keep
    interface VoiceListener {

        void onResult(String result, boolean isFinished);

        /**
         * Called when the token needs refreshing; BaseVoiceListener supplies a default.
         */
        void updateToken();

    }

    abstract class BaseVoiceListener implements VoiceListener {

        @Override
        public void updateToken() {
            DebugLog.debug("XiaoyaOS", "updateToken()");
            // With no implementation loaded there is no refresh; otherwise credentials come from
            // AppInfo and the device id from DeviceUtils.
            if (null != XiaoyaOsHolder.impl) {
                Application application = ApplicationHolder.getApplication();
                AppInfo appInfo = AppInfo.getInstance(application);
                XiaoyaOsHolder.impl.initSDK(application, appInfo.getClientId(), appInfo.getAppSecret(), appInfo.getKeyCode(), DeviceUtils.getDeviceId(application));
            }
        }
    }

    class XiaoyaOsHolder {

        /**
         * Created once, when XiaoyaOsHolder is first used, by JVM class initialisation.
         */
        public static XiaoyaOS impl = (XiaoyaOS)FragmentClassLoader.newInstance("com.jaltalor.platform.sdk.xiaoyaos.XiaoyaOSImpl");

        public static boolean isAvailable() {
            // Requires both the loaded implementation and the SdkConfig feature switch.
            return impl != null && SdkConfig.Feature.isEnabled();
        }
    }
}
