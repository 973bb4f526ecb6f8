package com.rensadex.module.device.function.upgrade

/**
 * 升级模型
 */
data class UpgradeItem(
    val title: String,
    /**
     * 升级必要
     */
    val nwm_model: String,
    val md5: String,
    val url: String,
    val remoteVersion: String,
    val localVersion: String,
    val size: Int,
    val status: Int,
    val name: String,
    val deviceId: Int,
    val bootloader: Boolean,
    val localFilePath: String,
    /**
     * 是否是bootloader版本
     */
    val isBoot: Boolean
)
