/*
 * Describes one settings entry by title, property, integer type and an optional Activity class
 * that defaults to null.
 */
package com.rensadex.module.device.bean

import android.app.Activity

class SettingBean(val title:String,val property:String,val type:Int,val activity:Class<out Activity>? = null)
