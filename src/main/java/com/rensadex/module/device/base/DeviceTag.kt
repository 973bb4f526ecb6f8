/*
 * Device families; SupportDevice uses these values as its group-map keys.
 */
package com.rensadex.module.device.base

enum class DeviceTag {
    CHAIR_S, CHAIR_YN, CHAIR_A, CHAIR_9, CHAIR_8, CHAIR_7, CHAIR_6, CHAIR_5,CHAIR_T,
    SMALL_NECK,SMALL_WAIST,     //小物件   , 颈部、腰部物件
    NEW_SMALL_NECK,//新小物件
    BED_MS,// 床具
	UN_KNOWN
}
