/*
 * Groups a MutableLiveData integer, a LifecycleOwner and a nullable string into one immutable
 * value.
 */
package com.rensadex.intelligence.bean

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

data class MassageSpeedBean(
    val state: MutableLiveData<Int>,
    val owner: LifecycleOwner,
    val data: String?,
)
