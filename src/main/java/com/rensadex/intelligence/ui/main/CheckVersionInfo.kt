/*
 * Suspend lambda that resolves the lazily supplied promotions repository on first use and fetches
 * upgrade version info. A success is posted into the shared PromotionInfo LiveData. Errors and
 * other results change nothing.
 */
package com.rensadex.intelligence.ui.main

import androidx.lifecycle.MutableLiveData
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.lib_net.bean.RensadexResult

internal val checkVersionInfo: suspend (Lazy<PromotionsRepository>) -> Unit = { lazyPromotionsRepository ->
    val promotionsRepository by lazyPromotionsRepository
    when (val result = promotionsRepository.upgradeVersionInfo()) {
        is RensadexResult.Success -> {
            (PromotionInfo.get().upgradeVersionInfo as MutableLiveData<Any?>).postValue(result.data)
        }
        is RensadexResult.Error -> {

        }
        else -> {

        }
    }
}
