/*
 * A serializable data record for a purchased program, holding name, image and description text
 * plus localId and sid integers that default to zero.
 */
package com.rensadex.module.device.bean

import java.io.Serializable

data class PurchasedProgramBean(
    var name:String? = null,
    var img:String? = null,
    var description:String? = null,
    var localId:Int = 0,
    var sid:Int = 0
): Serializable
