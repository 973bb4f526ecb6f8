/*
 * Maps massage UI identifiers to analytics event names. Airbag and speed types match exactly, and
 * both leg types share airbag_leg. Manual-program titles match by substring.
 */
package com.rensadex.intelligence

/**
 * 气囊调节埋点的事件名，与气囊调节弹窗的力度按钮一致；未知类型为空串
 */
fun getAirBagEventId(type: String): String = when (type) {
    "AirBagStrengthAll" -> "airbag_all"
    "AirBagStrengthHip" -> "airbag_hips"
    "AirBagStrengthShd" -> "airbag_shoulder"
    "AirBagStrengthArm" -> "airbag_arm"
    "AirBagStrengthBack" -> "airbag_back"
    "AirBagStrengthLeg", "AirBagStrengthLegFoot" -> "airbag_leg"
    else -> ""
}

/**
 * 按摩速度调节埋点的事件名；未知部位为空串
 */
fun getMsgSpeedEventId(type: String): String = when (type) {
    "SettingMassageSpeedAreaAll" -> "massage_speed_all"
    "SettingMassageSpeedHip" -> "massage_speed_hips"
    "SettingMassageSpeedShd" -> "massage_speed_shoulder"
    "SettingMassageSpeedWst" -> "massage_speed_waist"
    "SettingMassageSpeedBack" -> "massage_speed_back"
    else -> ""
}

/**
 * 手动程序按摩部位的埋点事件名，按部位标题取
 */
fun getManualArea(title: String): String = when {
    // Checks run top to bottom, so a title containing both 全身 and 肩 maps to manual_area_all.
    // Titles that match nothing get the generic manual_area.
    title.contains("全身") -> "manual_area_all"
    title.contains("肩") -> "manual_area_shoulder"
    title.contains("背") -> "manual_area_back"
    title.contains("腰") -> "manual_area_waist"
    title.contains("臀") -> "manual_area_hips"
    title.contains("腿") -> "manual_area_leg"
    else -> "manual_area"
}
