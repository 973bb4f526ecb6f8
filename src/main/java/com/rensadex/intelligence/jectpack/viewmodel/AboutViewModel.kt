/*
 * Loads the app's version history from AboutRepository and publishes it through read-only
 * LiveData. getVersions reads the installed version name, queries the repository, and then either
 * posts the list or shows the error as a bottom toast. A failed call posts nothing, so observers
 * keep whatever list they had.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.repository.AboutRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.mine.bean.VersionItem
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel(val repository: AboutRepository) : BaseViewModel() {
    /**
     * Only getVersions writes this. versionList exposes it as LiveData so views can observe it but
     * never set it.
     */
    private val _versionList = MutableLiveData<List<VersionItem>>()
    val versionList: LiveData<List<VersionItem>>
        get() = _versionList

    fun getVersions() {
        // Runs on Dispatchers.Main because assigning _versionList.value must happen on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {

            val curVersion = AppUtils.getAppVersionName()
            val result = repository.getVersionList("MASSAGECHAIR_APP_ANDROID_VERSION", curVersion)
            logd(result.toString(), "版本信息")
            when (result) {
                is RensadexResult.Success -> {
                    // result.data wraps a response whose own data field holds the items.
                    // toMutableList hands observers a new list object.
                    _versionList.value = result.data.data.toMutableList()
                }

                is RensadexResult.Error -> {
                    // The application context is used so the toast can be shown without any
                    // Activity reference.
                    result.exception.displayMessage.toString().toastInBottom(
                        RensadexApplication.CONTEXT
                    )
                }
            }

        }
    }

}
