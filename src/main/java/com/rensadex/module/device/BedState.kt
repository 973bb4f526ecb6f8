/*
 * Keeps the observable state of the bed in one process-wide instance, which get() creates lazily
 * under a lock. Each field is a MutableLiveData that starts at a default (0, false, an empty
 * string or an empty map), so observers receive a value at once and then receive later updates.
 * Integer fields hold coded states, such as pairFlag moving through 0, 1 and 2 during pairing.
 * Nothing in the class resets the instance, so values persist until they are overwritten.
 */
package com.rensadex.module.device

import androidx.lifecycle.MutableLiveData

/**
 * 靠椅实体状态
 */
class BedState private constructor() {
    companion object {
        /**
         * Volatile makes a fully built instance visible to threads that read it without taking the
         * lock.
         */
        @Volatile
        private var INSTANCE: BedState? = null
        /**
         * Uses double-checked locking. The first read skips the lock once an instance exists. The
         * second read inside synchronized stops two threads that both saw null from each building
         * an instance.
         */
        fun get(): BedState {
            var instance = INSTANCE
            if (null == instance) {
                synchronized(this) {
                    instance = INSTANCE
                    if (null == instance) {
                        instance = BedState()
                        INSTANCE = instance
                    }
                }
            }
            // The assertion cannot fail, because each path either found a stored instance or has
            // just assigned a new one.
            return instance!!
        }
    }

    //======================状态部分
    /**
     * 设备连接状态 0：未连接，1：本地连接
     */
    val bleConnectState = MutableLiveData(0)

    /**
     * wifi连接状态 0：未连接，1：wifi连接
     */
    val wifiOnlineState = MutableLiveData(0)

    /**
     * 设备开关机 : 默认关机
     */
    val powerSwitch = MutableLiveData(false)

    /**
     * 设备运行时间，默认0
     */
    val runTime = MutableLiveData(0)

    /**
     * 总运行时间
     */
    val programValue = MutableLiveData(0)

    /**
     * 智能运行模式 : 默认非智能
     */
    val isRunningIntelligence = MutableLiveData(false)

    /**
     * 听乐运行模式 : 默认非听乐
     */
    val isRunningMusicEnjoy = MutableLiveData(false)

    /**
     * 目标时间：运行时间
     */
    val targetTime = MutableLiveData(0)

    /**
     * 设备运行的时间（非倒计时：用于板端反馈）
     */
    val tempTime = MutableLiveData(0)

    /**
     * 手动按摩部位
     */
    val massageArea = MutableLiveData(0)

    /**
     * 遥控器连接状态 0：断开，1：连接
     */
    val remoteConnectState = MutableLiveData(0)

    /**
     * 配对状态 0：未配对，1：配对中，2：配对成功
     */
    val pairFlag = MutableLiveData(0)

    /**
     * 智能部位: 0 头肩，1 背部
     */
    val intelligentPart = MutableLiveData(0)

    /**
     * 手动部位: 0 头肩，1 背部，2 腰臀，3 全身 , 默认为0：头肩
     */
    val manualPart = MutableLiveData(0)

    /**
     * 手动功能开关 : 默认为关闭
     */
    val manualSwitch = MutableLiveData(false)

    /**
     * 手动模式标题
     */
    val manualRunTitle = MutableLiveData("")

    /**
     * 音量大小
     */
    val volumeLevel = MutableLiveData(0)

    /**
     * 按摩强度
     */
    val massageLevel = MutableLiveData(0)

    /**
     * 手动功能模式 : 默认慢节奏
     * 0 慢节奏，1中节奏，2快节奏
     */
    val manualMode = MutableLiveData(0)

    /**
     * 音乐开关 : 默认为关闭
     */
    val musicBleSwitch = MutableLiveData(false)

    /**
     * 音乐时间 : 默认 s
     */
    val playTime = MutableLiveData(0)

    /**
     * 音乐总时间 : 默认 s
     */
    val currentPlayTotalTime = MutableLiveData(0)

    /**
     * 暂停状态 : false默认 否
     */
    val pauseFlag = MutableLiveData(false)

    /**
     * CD中时间
     */
    val stbyCnt = MutableLiveData(0)

    /**
     * 设备模块版本号
     */
    val liveDataModuleVersion = MutableLiveData(mapOf<String, String>())

    /**
     * productKey:硬件版本号
     */
    val productKey = MutableLiveData("")

    /**
     * devicename:设备名
     */
    val deviceName = MutableLiveData("")

    /**
     * wifi连接时获取到的mac
     */
    val wifiMac = MutableLiveData("")
}
