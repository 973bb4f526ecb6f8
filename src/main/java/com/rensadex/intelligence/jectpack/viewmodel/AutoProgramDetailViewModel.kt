/*
 * Fetches the list of buffer actions for a given chair model and exposes it through programList.
 * programList starts as an empty list, so observers get a non-null value before any fetch
 * completes. getProgramList writes the fetched items on success. On error it toasts the message
 * and leaves the current list untouched.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.repository.AutoProgramDetailRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.device.other.bean.ProgramDetailBean
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoProgramDetailViewModel(private val repository: AutoProgramDetailRepository) :
    BaseViewModel() {
    /**
     * 缓冲动作显示的列表
     */
    val programList = MutableLiveData<List<ProgramDetailBean>>(arrayListOf())


    /**
     * 获取缓冲动作列表内容
     */
    fun getProgramList(model: String) {
        // Runs on Dispatchers.Main because assigning programList.value must happen on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = repository.getProgramList(model)) {
                is RensadexResult.Success -> {
                    // Replaces the whole list with the response's inner data field rather than
                    // appending to it.
                    programList.value = result.data.data
                }
                is RensadexResult.Error -> {
                    // The application context lets the error toast appear without any Activity
                    // reference.
                    result.exception.displayMessage.toString().toastInBottom(
                        RensadexApplication.CONTEXT
                    )

                }
            }
        }
    }

}
