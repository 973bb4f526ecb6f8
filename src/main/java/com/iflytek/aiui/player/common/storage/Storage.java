/*
 * Saves and reads int and string values by key. Every Storage works on the same private
 * SharedPreferences file named player_storage, so all instances see the same data.
 */
package com.iflytek.aiui.player.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储
 */
public final class Storage {

    private final SharedPreferences sharedPreferences;

    public Storage(Context context) {
        sharedPreferences = context.getSharedPreferences("player_storage", Context.MODE_PRIVATE);
    }

    /**
     * 保存int
     */
    public final void put(String key, int value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt(key, value);
        // apply writes to disk in the background. A get right after put already sees the new value
        // in memory.
        edit.apply();
    }

    /**
     * 获取int
     */
    public final int getInteger(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * 保存string
     */
    public final void put(String key, String value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * 获取string
     */
    public final String getString(String key) {
        // A missing key reads as an empty string instead of null.
        String value = sharedPreferences.getString(key, "");
        return value;
    }
}
