/*
 * Loads part prices grouped by model, publishes the model names for a picker, and on selection
 * publishes the price list of the chosen model. partPriceList keeps the loaded groups in the same
 * order as modelList, so a picker position passed to select indexes both.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.repository.PartPriceRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.mine.bean.PartPrice
import com.rensadex.intelligence.ui.mine.bean.PartPriceList
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartPriceViewModel(val repository: PartPriceRepository) : BaseViewModel() {
    /**
     * 型号列表
     */
    private val _modelList = MutableLiveData<List<String>>()
    val modelList: LiveData<List<String>>
        get() = _modelList

    /**
     * 配件价格
     */
    private val _partPrices = MutableLiveData<List<PartPrice>>()

    val partPrices: LiveData<List<PartPrice>>
        get() = _partPrices

    /**
     * 记录选择的型号
     */
    var selected = 0

    private var partPriceList = listOf<PartPriceList>()

    fun getPartPrice(){
        viewModelScope.launch(Dispatchers.Main) {
            val result = repository.getPartPrice()
            if (result is RensadexResult.Success) {
                partPriceList = result.data.data
                val models = mutableListOf<String>()
                partPriceList.forEach {
                    models.add(it.model)
                }
                _modelList.value = models

            } else if (result is RensadexResult.Error) {
                result.exception.displayMessage.toString().toastInBottom(RensadexApplication.CONTEXT)
            }
        }
    }

    fun select(position: Int) {
        selected = position
        // Throws if called before getPartPrice succeeds or with a position outside the loaded
        // list, since partPriceList starts empty.
        val list = partPriceList[position].list
        _partPrices.value = list.toMutableList()
    }

    fun initPartPrices() {
        // Publishes an empty list, clearing any prices shown for an earlier selection.
        _partPrices.value = ArrayList()
    }
}
