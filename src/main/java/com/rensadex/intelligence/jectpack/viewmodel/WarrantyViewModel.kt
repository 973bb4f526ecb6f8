/*
 * Fetches warranty details for a serial number and publishes the outcome to mWarrantyInfo on the
 * main dispatcher. On success the response fields are copied into a WarrantyResult, with null text
 * fields replaced by empty strings and both dates passed through replaceCN; on error the exception
 * itself is posted.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rensadex.intelligence.jectpack.repository.WarrantyRepository
import com.rensadex.intelligence.ui.mine.bean.WarrantyResult
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.util.replaceCN
import com.rensadex.lib_net.bean.RensadexResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WarrantyViewModel(val repository: WarrantyRepository) : BaseViewModel() {

    /**
     * Typed as Any because it carries either a WarrantyResult or an exception, so observers must
     * check the type before using it.
     */
    val mWarrantyInfo = MutableLiveData<Any>()

    fun getWarrantyInfo(sn: String) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                when (val warrantyResult = repository.getWarrantyInfo(sn)) {
                    is RensadexResult.Success -> {
                        // status and ew_year are copied as they are, without the empty-string
                        // default applied to the other fields.
                        val result = WarrantyResult(
                            device_code = warrantyResult.data.device_code ?: "",
                            extra_warranty_year = warrantyResult.data.extra_warranty_year ?: "",
                            guarantee_start_date = replaceCN(warrantyResult.data.guarantee_start_date),
                            guarantee_end_date = replaceCN(warrantyResult.data.guarantee_end_date),
                            status = warrantyResult.data.status,
                            material_code = warrantyResult.data.material_code ?: "",
                            ew_year = warrantyResult.data.ew_year
                        )
                        mWarrantyInfo.value = result
                    }
                    is RensadexResult.Error -> {
                        mWarrantyInfo.value = warrantyResult.exception
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
