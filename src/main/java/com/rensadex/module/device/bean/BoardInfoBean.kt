/*
 * Holds one board's firmware record as a data class, mixing read-only fields with mutable ones
 * such as local_ver, mac and the upgrade flags.
 */
package com.rensadex.module.device.bean

/**
 * Only firmware_id, nwm_model and title have no defaults, so every construction must supply them.
 * Because the vars are constructor properties, changing one also changes equals and hashCode.
 */
data class BoardInfoBean(
    val channel_code: String? = null,
    val created_at: String? = null,
    val deleted_at: Any? = null,
    val description: Any? = null,
    var firmware_id: Int,
    var device_id: String = "0",
    var isGD: Boolean = false,
    val files: List<File>? = null,
    val icon: String? = null,
    val id: Int? = null,
    val is_install_uninstall: Int? = null,
    val mark: String? = null,
    val name: String? = null,
    val nwm_model: String,
    val package_name: Any? = null,
    val product_model: String? = null,
    val product_model_code: String? = null,
    var title: String,
    val type: Any? = null,
    val updated_at: String? = null,
    val ver: String? = "",
    var local_ver: String? = "",
    val ver_number: Int = 0,
    var mac: String? = null,
    var isOnBootLoader: Boolean = false,
    var isNeedUpgrade: Boolean = false,
    var check_code: String? = ""

)
