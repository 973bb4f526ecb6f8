/*
 * Turns on Timber debug logging, either always or only when a marker file exists on external
 * storage. The marker path is fixed once, when the class loads.
 */
package com.iflytek.aiui.player.common.utils;

import android.os.Environment;

import timber.log.Timber;

import java.io.File;

/**
 * 日志
 */
public final class TimberUtil {

    public static final TimberUtil INSTANCE = new TimberUtil();

    private static final String logPath;

    static {
        File externalStorage = Environment.getExternalStorageDirectory();
        // The path is aiuiplayer/aiuiplayer.log under the external storage root; this code only
        // checks whether it exists.
        logPath = new StringBuilder()
                .append(externalStorage.getPath())
                .append(File.separator)
                .append("aiuiplayer/aiuiplayer.log").toString();
    }

    private TimberUtil() {
    }

    /**
     * 通过文件设置
     * <p/>
     * 注意：Environment.getExternalStorageDirectory()目录需要读取权限
     */
    public final void setLogAuto() {
        if (new File(logPath).exists()) {
            // Each plant adds another tree, so calling these methods more than once prints every
            // message more than once.
            Timber.plant(new Timber.DebugTree());
        }
    }

    /**
     * Debug模式，打开
     */
    public final void setLogDebug() {
        Timber.plant(new Timber.DebugTree());
    }
}
