/*
 * Open base pairing an observable Int state, its lifecycle owner and optional data.
 */
package com.rensadex.intelligence.bean

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

open class BaseStrengthBean(val state: MutableLiveData<Int>, val owner: LifecycleOwner, val data: String?)
