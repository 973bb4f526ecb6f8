/*
 * Loads mall data through MallRepository into LiveData: banners, categories, paged program lists
 * and purchased program downloads. Every method launches a coroutine on the main dispatcher and
 * sets its LiveData directly. getProgramList shares state across calls: pageInfo decides whether a
 * result replaces programList or is appended to it, and a successful paged call advances it. It
 * also sets the state codes and clears isLoading and isRefreshing at the end. getDownLoadProList
 * matches downloaded programs against ChairInfo's local program map and saves their names and
 * images to shared preferences.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PageInfo
import com.rensadex.intelligence.jectpack.repository.MallRepository
import com.rensadex.intelligence.ui.mall.bean.Banner
import com.rensadex.intelligence.ui.mall.bean.Category
import com.rensadex.intelligence.ui.mall.bean.Program
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.module.device.ChairInfo
import com.rensadex.module.device.bean.DownloadProListItem
import com.rensadex.module.device.bean.PurchasedProgramBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * 描述： 商城viewModel
 *
 *
 *
 */
class MallViewModel(val repository: MallRepository) : BaseViewModel() {
    val adsList = MutableLiveData<List<Banner>>()

    val programList = MutableLiveData<List<Program>>()

    /**
     * This is mutable paging state that getProgramList reads and advances after each successful
     * paged response.
     */
    var pageInfo = PageInfo()

    val categories = MutableLiveData<List<Category>>()

    /**
     * getProgramList sets this from isShowLoading before its request and resets it to false when
     * the request finishes.
     */
    val isLoading = MutableLiveData<Boolean>(false)

    val downLoadList = MutableLiveData<List<DownloadProListItem>>()

    val apiException = MutableLiveData<Int>()


    /**
     * getProgramList sets this to 1, 2, 3 or 4; the conditions for each are traced there.
     */
    var state = MutableLiveData<Int>()

    /**
     * In this class it is only ever set to false, at the end of getProgramList.
     */
    var isRefreshing = MutableLiveData<Boolean>(false)

    fun getAdsList_2() {
        viewModelScope.launch(Dispatchers.Main) {
            val adsList = repository.getAdsList()
            when (adsList) {
                is RensadexResult.Success -> {
                    this@MallViewModel.adsList.value = adsList.data.banners
                    logv(adsList.toString(), "商城首页轮播")
                }
                is RensadexResult.Error -> {
                    // On Error this method only logs, so adsList keeps its previous value.
                    logv(adsList.exception.toString(), "商城首页轮播")
                }
            }
        }
    }

    fun getCategory() {
        viewModelScope.launch(Dispatchers.Main) {
            val categories = repository.getCategory()
            when (categories) {
                is RensadexResult.Success -> {
                    // Only the categories field of the response is published; an Error leaves
                    // categories unchanged.
                    this@MallViewModel.categories.value = categories.data.categories
                }
                is RensadexResult.Error -> {
                }
            }
        }

    }

    fun getProgramList(param: MutableMap<String, Any>, isShowLoading: Boolean = true) {
        // This is set before the coroutine starts, so observers see the loading flag before the
        // request begins.
        isLoading.value = isShowLoading
        viewModelScope.launch(Dispatchers.Main) {
            val programs = repository.getMallProgramList(param)
            try {
                when (programs) {
                    is RensadexResult.Success -> {

                        // A param map without a "limit" key is treated as unpaged: the result
                        // replaces the list, state becomes 3, and pageInfo is not advanced.
                        if (param["limit"] == null) {
                            programList.value = programs.data.programs
                            state.value = 3
                        } else {
                            // On the first page the result replaces any list shown before; on
                            // later pages it is appended to the current list.
                            if (pageInfo.isFirstPage()) {
                                programList.value = programs.data.programs
                            } else {
                                // Append the next page to the list already shown
                                val newList = programList.value as MutableList<Program>
                                newList.addAll(programs.data.programs)

                                programList.value = newList
                            }



                            // For example, a first page of 5 programs sets state to 3, while a
                            // first page of 8 or more sets it to 1. A later page of 5 sets it to
                            // 4, and a later page of 8 or more sets it to 1.
                            if (pageInfo.isFirstPage()) {
                                if (programs.data.programs.size < 8) {
                                    state.value = 3
                                } else {
                                    state.value = 1
                                }
                            } else {
                                if (programs.data.programs.size < 8) {
                                    state.value = 4
                                } else {
                                    state.value = 1
                                }
                            }


                            // The page advances only after the checks above, so isFirstPage
                            // referred to the page just loaded.
                            pageInfo.nextPage()
                        }
                    }
                    is RensadexResult.Error -> {
                        // On Error, programList and pageInfo stay as they were.
                        state.value = 2
                    }
                }
            }catch (e:Exception) {
            }

            // This runs after both branches and after any exception caught above, so both flags
            // are always cleared.
            isLoading.value = false
            isRefreshing.value = false
        }
    }



    fun getDownLoadProList(sid: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val downLoad = repository.getDownProInfo(sid)
            when(downLoad) {
                is RensadexResult.Success -> {
                    downLoadList.value = downLoad.data
                    // The local program map is read once. If it is null, no localId is set and
                    // nothing is written to preferences.
                    val value = ChairInfo.get().localProgramMap.value
                    for (pro in downLoad.data) {
                        value?.let {
                            // Only programs with an entry in the local map get a localId and a
                            // saved preference.
                            if (value[pro.program_id] != null)   {

                                // localId is set after downLoadList.value was assigned, so
                                // observers notified by that assignment ran before these ids were
                                // present.
                                pro.localId = value[pro.program_id]!!


                                val purchasedProgramBean = PurchasedProgramBean().apply {
                                    name = pro.store_name
                                    img = pro.app_run_image
                                }

                                // The preference key is the local program id as a string. The
                                // stored value holds the store name and the run image.
                                putSpValue(RensadexApplication.CONTEXT,value[pro.program_id]!!.toString(), purchasedProgramBean)
                            }
                        }
                    }
                }
                is RensadexResult.Error -> {
                    // On Error this method only logs, and downLoadList keeps its previous value.
                    logd(downLoad.toString(), "获取已购程序")
                }
            }
        }
    }
}
