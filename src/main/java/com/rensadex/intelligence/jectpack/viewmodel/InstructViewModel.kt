/*
 * Loads device instruction data through InstructRepository and publishes it to LiveData for
 * observers. Each method launches a coroutine in viewModelScope, awaits the repository result, and
 * sets the matching LiveData: getDeviceInstructions sets instructions, and
 * getDeviceInstructionsByName sets searchInstructions. On an Error result each method publishes a
 * freshly constructed empty bean, so observers still get a value on failure.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rensadex.intelligence.jectpack.repository.InstructRepository
import com.rensadex.intelligence.ui.mine.bean.InstructionBean
import com.rensadex.intelligence.ui.mine.bean.InstructionSearchBean
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * 描述： 获取说明书viewModel
 *
 *
 *
 */
class InstructViewModel(val repository: InstructRepository) : ViewModel() {
    var instructions :MutableLiveData<InstructionBean> =MutableLiveData()

    var searchInstructions: MutableLiveData<InstructionSearchBean> = MutableLiveData()

    fun getDeviceInstructions() {
        // Runs on Dispatchers.Main, so assigning LiveData.value here is on the main thread, as
        // setValue requires.
        viewModelScope.launch( Dispatchers.Main) {
            val instructions = repository.getInstructions()
            when (instructions) {
                is RensadexResult.Success -> {
                    // The this@ qualifier is needed because the local val instructions shadows the
                    // property of the same name.
                    this@InstructViewModel.instructions.value = instructions.data
                }
                is RensadexResult.Error -> {
                    this@InstructViewModel.instructions.value = InstructionBean()
                }
            }
        }
    }

    fun getDeviceInstructionsByName(name : String) {
        // With no dispatcher given, viewModelScope uses Dispatchers.Main.immediate, so the value
        // assignments below still happen on the main thread.
        viewModelScope.launch {
            val instructions = repository.getInstructionsByName(name)
            when (instructions) {
                is RensadexResult.Success -> {
                    logv(instructions.data.toString(), "说明书内容")
                    this@InstructViewModel.searchInstructions.value = instructions.data
                }
                is RensadexResult.Error -> {

                    // Publishes an empty InstructionSearchBean on failure, so an earlier search
                    // result is replaced.
                    this@InstructViewModel.searchInstructions.value = InstructionSearchBean()
                }

            }
        }
    }
}
