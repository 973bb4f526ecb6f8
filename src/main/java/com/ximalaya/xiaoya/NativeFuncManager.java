package com.ximalaya.xiaoya;

public class NativeFuncManager {
    static { System.loadLibrary("native-lib"); }
    public static NativeFuncManager INSTANCE = new NativeFuncManager();

    public static native void write(byte[][] in, byte[][] out);

    public static native int initSdk(String wwModelFilePath, String kwModelFilePath, String dbFilePath,
                                     String logFileMirrorPath, String packageName, String licensePath, String xiaoyaConfig,
                                     String userId, String productId, String productSecret, String deviceId);
    public static native void startRecognize();
    public static native void stopRecognize();

    public static native void setImei(String imei);
    public static native void setRomVer(String romVer);
    public static native void setLogFileMaxSize(long maxSize);
    public static native void writeLogToSDK(String msg);
    public static native void disableKeywordWakeup(boolean disable);

    public static native void storeOrionInfo(String OrionFileName);
    public static native boolean isBind();
    public static native boolean fetchAccessTokenByCredential(String outTradeNo);
    public static native boolean refreshAccessToken();
}
