package com.ximalaya.xiaoya;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.ximalaya.xiaoya.util.ActivityLifecycleTracker;
import com.ximalaya.xiaoya.util.AssetFileCopier;
import com.ximalaya.xiaoya.util.TaskRunner;
import com.ximalaya.xiaoya.callback.ResultCallback;
import com.ximalaya.xiaoya.observer.SdkEventListener;
import com.ximalaya.xiaoya.observer.SdkObserverRegistry;
import com.ximalaya.xiaoya.observer.SdkStatusListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

public class XiaoyaSDK {

    public RecognitionController recognitionController;

    public Context context;
    public ActivityLifecycleTracker lifecycleTracker;

    public volatile boolean initialized = false;
    public volatile int errorCode = 0;

    public Handler handler = new Handler();

    public boolean keepAliveEnabled = true;

    public final byte[][] inputBuffers = new byte[6][256];
    public final byte[][] outputBuffers = new byte[2][256];

    public void writeBuffers() {
        NativeFuncManager.write(inputBuffers, outputBuffers);
    }

    public volatile boolean inForeground = false;

    public static XiaoyaSDK INSTANCE = new XiaoyaSDK();

    @Keep
    public static class Config {
        public String productID;
        public String productSecret;
        public String platformID;
        public String packageForLicense;
        public String deviceId;
        public String licenseData;
        public String wakeupFileName;

        public Config setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Config setLicenseData(String licenseData) {
            this.licenseData = licenseData;
            return this;
        }

        public Config setPackageForLicense(String packageForLicense) {
            this.packageForLicense = packageForLicense;
            return this;
        }

        public Config setPlatformID(String platformID) {
            this.platformID = platformID;
            return this;
        }

        public Config setProductID(String productID) {
            this.productID = productID;
            return this;
        }

        public Config setProductSecret(String productSecret) {
            this.productSecret = productSecret;
            return this;
        }

        public Config setWakeupFileName(String wakeupFileName) {
            this.wakeupFileName = wakeupFileName;
            return this;
        }
    }

    public void initialize(Context context, Config config, ResultCallback<Void> resultCallback) {

        initializeDirect(context, config.productID, config.productSecret,
                config.platformID, config.packageForLicense, config.deviceId,
                config.licenseData, config.wakeupFileName, resultCallback);
    }

    @Deprecated
    public void initializeDirect(Context context, String productID, String productSecret, String platformID,
                                 String packageForLicense, String deviceId, String licenseData, String wakeupFileName,
                                 ResultCallback<Void> resultCallback) {
        if (this.context == null)
            initialized = false;
        if (initialized) {
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
            return;
        }

        this.context = context.getApplicationContext();
        NativeFuncManager.setLogFileMaxSize(1024 * 1024);

        String imei = "354360070173562";

        NativeFuncManager.setImei(imei);
        this.context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerLifecycleCallbacks((Application) this.context.getApplicationContext());
        collectNetworkInfo();

        String dev = android.os.Build.BRAND + ":" + android.os.Build.MODEL;

        NativeFuncManager.setRomVer(Build.VERSION.RELEASE);
        File file = this.context.getExternalFilesDir(null);
        if (file == null) {
            if (resultCallback != null) {
                errorCode = -2;
                resultCallback.onFail(errorCode, "sdk 初始化失败, 存储空间不足");
            }
            return;
        }
        String modelDir = file.getAbsolutePath() + "/model/";
        "模型位置：".concat(String.valueOf(modelDir));

        File dir = new File(modelDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fullWakeupFileName = "";
        if (!TextUtils.isEmpty(wakeupFileName)) {
            fullWakeupFileName = modelDir + wakeupFileName;
        }
        try {
            AssetManager mgr = this.context.getAssets();
            if (!TextUtils.isEmpty(fullWakeupFileName)) {
                AssetFileCopier.copy(mgr, modelDir, wakeupFileName);
            }
            AssetFileCopier.copy(mgr, modelDir, "s_1.dms");
            if (!TextUtils.isEmpty(licenseData)) {
                AssetFileCopier.copy(new ByteArrayInputStream(licenseData.getBytes()), modelDir + "xiaoyaos_license");
            } else {
                AssetFileCopier.copy(mgr, modelDir, "xiaoyaos_license");
            }
            AssetFileCopier.copy(mgr, modelDir, "xiaoya_open_platform_config.ini");
        } catch (IOException e) {
            e.printStackTrace();
            if (resultCallback != null) {
                errorCode = -2;
                resultCallback.onFail(errorCode, "sdk 初始化失败, 存储空间不足");
            }
            return;
        }
        String path = modelDir + "OrionClient.db";
        String orionInfo = modelDir + "/OrionInfo";
        storeOrionInfoLocal(orionInfo);
        int retCode = NativeFuncManager.initSdk(fullWakeupFileName, modelDir + "s_1.dms", path,
                modelDir + "device_log/", packageForLicense, modelDir + "xiaoyaos_license", modelDir + "xiaoya_open_platform_config.ini",
                productID, productSecret, platformID, deviceId);
        if (retCode == 0) {
            NativeFuncManager.disableKeywordWakeup(true);
            if (isDeviceBound()) {
                releaseSdk(new BindCheckTask(this));
            }
            this.initialized = true;
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
        } else {
            if (resultCallback != null) {
                errorCode = -1;
                resultCallback.onFail(errorCode, "sdk 初始化失败, license校验失败");
            }
        }
    }

    @Deprecated
    public void releaseSdkAsync(final ResultCallback<Void> resultCallback) {
        TaskRunner.execute(new SdkReleaseTask(this, resultCallback));
    }

    private void registerLifecycleCallbacks(Application application) {
        if (lifecycleTracker != null) {
            lifecycleTracker.reset();
            application.unregisterActivityLifecycleCallbacks(lifecycleTracker);
        }
        lifecycleTracker = new ActivityLifecycleTracker();
        application.registerActivityLifecycleCallbacks(lifecycleTracker);
        lifecycleTracker.addListener(new ActivityResumedTask(this));
    }

    private RecognitionController getRecognitionController() {
        if (this.recognitionController == null) {
            this.recognitionController = new RecognitionController();
        }
        return this.recognitionController;
    }

    public BroadcastReceiver connectivityReceiver = new NetworkChangeReceiver(this);

    private void collectNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                String.valueOf(networkInfo.getType());
            }
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            SimInfoReporter.reportOperator(telephonyManager.getSimOperator());
            SimInfoReporter.reportNetworkType(telephonyManager.getNetworkType());
        }
    }

    public void addSdkEventListener(SdkEventListener listener) {
        SdkObserverRegistry.getInstance().register(listener);
    }

    public void addSdkStatusListener(SdkStatusListener listener) {
        SdkObserverRegistry.getInstance().register(listener);
    }

    public void storeOrionInfoLocal(String OrionFileName) {
        NativeFuncManager.storeOrionInfo(OrionFileName);
    }

    public void storeOrionInfoAsync(final String OrionFileName, final ResultCallback<Void> resultCallback) {
        TaskRunner.execute(new OrionInfoStoreTask(this, OrionFileName, resultCallback));
    }

    public void setKeepAliveEnabled(boolean enable) {
        keepAliveEnabled = enable;
    }

    public void releaseSdk(final ResultCallback<Void> resultCallback) {
        releaseSdkAsync(resultCallback);
    }

    public void removeSdkEventListener(SdkEventListener listener) {
        SdkObserverRegistry.getInstance().unregister(listener);
    }

    public void removeSdkStatusListener(SdkStatusListener listener) {
        SdkObserverRegistry.getInstance().unregister(listener);
    }

    public byte[][] getInputBuffers() {
        return inputBuffers;
    }

    public boolean isDeviceBound() {
        return NativeFuncManager.isBind();
    }
    public boolean isInitialized() {
        return context != null && initialized;
    }

    public void startRecognition() {
        if (!checkInitialized()) {
            return;
        }
        try {
            getRecognitionController().start();
            NativeFuncManager.startRecognize();
        } catch (Exception e) {
            Log.e("XiaoyaSDK", "startRecognize() 失败");
            e.printStackTrace();
        }
    }

    public void stopRecognition() {
        if (!checkInitialized()) {
            return;
        }
        try {
            NativeFuncManager.stopRecognize();
            getRecognitionController().stop();
        } catch (Exception e) {
            Log.e("XiaoyaSDK", "stopRecognize() 失败");
            e.printStackTrace();
        }
    }

    private boolean checkInitialized() {
        if (!isInitialized()) {
            Log.e("XiaoyaSDK", "操作失败 !!! sdk 未初始化 !!!");
            Log.e("XiaoyaSDK", String.format("mContext=%s, initialized=%s", context == null ? "null" : context, initialized ? "true" : "false"));
            return false;
        }
        return true;
    }
}
