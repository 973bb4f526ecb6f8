/*
 * Drives a phone-number change and an account deletion through the repository, exposing results as
 * LiveData for the screen. The Int in state is the step counter: getIdentifyByPhone and
 * checkIdentify both read it to pick the phone or check type, and advance it on success. For
 * example, starting at 0, a sent code moves it to 1, a verified "old_phone" code moves it to 2,
 * and later codes go to newPhone and are checked as "new_phone". Init seeds the profile fields and
 * oldPhone from ShareData, so the user must be loaded there before this ViewModel is built.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityViewModel(val repository: LoginRepository) : BaseViewModel() {

    val state = MutableLiveData(0)

    var oldPhone = ""
    val newPhone = MutableLiveData("")
    fun isValidPhone() {
        // Requires exactly 11 characters starting with "1": "13800000000" gives true, "1380000000"
        // gives false; it throws if newPhone holds null.
        phoneOk.value = newPhone.value!!.length == 11 && newPhone.value!!.startsWith("1")
    }

    //新手机号格式是否有效
    val phoneOk = MutableLiveData(false)

    private fun stateAdd() {
        // The !! holds because state starts at 0 and is only changed by these two helpers.
        state.value = state.value!! + 1
    }
    fun stateSubtract() {
        state.value = state.value!! - 1
    }

    //验证码校验结果
    val getIdentifyOk: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val modifyOk = MutableLiveData(false)

    val toastRemind = MutableLiveData<String>()
    //验证码校验失败
    val loginByIdentifyFail = MutableLiveData(false)
    val avatar = MutableLiveData("")
    private val birthday = MutableLiveData("")
    var nickname = MutableLiveData("")
    var gender: MutableLiveData<Int> = MutableLiveData(2)
    var phoneNum = MutableLiveData("")
    var completed = MutableLiveData(false)

    fun getIdentifyByPhone(type: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // At step 0 the code goes to oldPhone; at any other step it goes to the new number
            // typed by the user.
            val getPhone = if (state.value == 0) {
                oldPhone
            } else newPhone.value.toString()
            when (val checkRes = repository.getIdentify(type, getPhone)) {
                is RensadexResult.Success -> {
                    toastInMiddle("验证码已发送，5分钟内均有效！", RensadexApplication.CONTEXT)
                    // For "destroy_phone" the step stays put, since the deletion flow does not
                    // walk the change-phone steps.
                    if (type != "destroy_phone") {
                        stateAdd()
                    }
                }
                is RensadexResult.Error -> {
                    // Error code 10101 shows its message and still advances the step like a
                    // success; other errors only show a toast.
                    if (checkRes.exception.code == 10101) {
                        toastInMiddle(checkRes.exception.displayMessage.toString(), RensadexApplication.CONTEXT)
                        if (type != "destroy_phone") {
                            stateAdd()
                        }
                    } else toastInMiddle(checkRes.exception.displayMessage.toString(), RensadexApplication.CONTEXT)
                }
            }
        }

    }

    //验证码校验
    fun checkIdentify(code: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Step 1 checks the old phone, step 0 the deletion code, and steps 2 and above the new
            // phone; oldPhone is passed as the phone for every type.
            var type = if (state.value == 1) {
                "old_phone"
            } else if (state.value == 0) {
                "destroy_phone"
            } else {
                "new_phone"
            }
            logd("type：$type + Phone $oldPhone", "验证码校验")
            when (val checkRes = repository.checkIdentify(oldPhone, type, code)) {
                is RensadexResult.Success -> {
                    // The !! throws if the server leaves verify null; a false value shows a toast
                    // and keeps the step.
                    getIdentifyOk.value = checkRes.data.verify!!
                    if (checkRes.data.verify!!) {
                        if (type != "destroy_phone") {
                            stateAdd()
                        }
                    } else toastInMiddle("验证码错误", RensadexApplication.CONTEXT)
                }
                is RensadexResult.Error -> {
                    // Code 10101 only shows its message; other errors also set loginByIdentifyFail
                    // so the screen can react.
                    if (checkRes.exception.code == 10101) {
                        toastInMiddle(checkRes.exception.displayMessage.toString(), RensadexApplication.CONTEXT)
                    } else {
                        getIdentifyOk.value = false
                        loginByIdentifyFail.value = true
                        //通用异常信息
                        toastInMiddle(checkRes.exception.message.toString(), RensadexApplication.CONTEXT)
                    }
                }

            }
        }
    }


    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.Main) {
            when (val result = repository.getUserInfo()) {
                is RensadexResult.Success -> {
                    // modifyOk turns true only after the refreshed user is fetched, so it marks
                    // the end of modifyPhone as well.
                    modifyOk.value = true
                    ShareData.setUser(user = result.data)
                }
                is RensadexResult.Error -> {
                    loge(result.exception.displayMessage!!, "星辰科技")
                }
            }
        }
    }

    fun deleteUser(captcha: String) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                // Deletion sends the captcha together with phoneNum, which init filled from the
                // stored user.
                when (val result = repository.deleteUser(captcha,phoneNum.value!!)) {
                    is RensadexResult.Success -> {
                        // deleteRes becomes 1 before the local wipe runs, so observers may see it
                        // while clearing is still in progress.
                        deleteRes.value = 1
                        //清除本地数据
                        clearLocalInfo()
                    }
                    is RensadexResult.Error -> {
                        // Only code 10001 shows a toast; every error sets deleteRes to 0.
                        if (result.exception.code == 10001) {
                            toastInMiddle(result.exception.displayMessage!!, RensadexApplication.CONTEXT)
                        }
                        deleteRes.value = 0
                    }
                }
            }
        } catch (e: Exception) {

        }

    }
    var deleteRes = MutableLiveData<Int>()
    private suspend fun clearLocalInfo() {
        // Runs on the IO dispatcher because it writes preferences and deletes every row through
        // the Room device DAO.
        withContext(Dispatchers.IO) {
            putSpValue(RensadexApplication.CONTEXT, "installed", false)
            putSpValue(RensadexApplication.CONTEXT, "user_tokenrelease", null)
            putSpValue(RensadexApplication.CONTEXT, "user_agreement", false)
            val connectedDevDao = AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice()
            connectedDevDao.deleteAllDevice()
        }
    }


    fun modifyPhone(captcha: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // On success the user is fetched again so that ShareData holds the new phone.
            when (val result = repository.modifyPhone(oldPhone, newPhone.value!!, captcha)) {
                is RensadexResult.Success -> getUserInfo()
                is RensadexResult.Error -> toastInMiddle(result.exception.message.toString(), RensadexApplication.CONTEXT)
            }
        }
    }

    //隐藏old手机号信息
    fun getHideOldPhone(): String {
        // Masks the middle four digits: "13812345678" becomes "138****5678"; any other length is
        // returned unchanged.
        if (oldPhone.length == 11) {
            val replaceStart = oldPhone.substring(0, 3)
            val replaceEnd = oldPhone.substring(7, 11)
            return "$replaceStart****$replaceEnd"
        } else return oldPhone
    }

    //隐藏new手机号信息
    fun getHideNewPhone(): String? {
        // A null or non-11-character value is returned as it is, so the result can be null.
        return if (newPhone.value?.length == 11) {
            val replaceStart = newPhone.value!!.substring(0, 3)
            val replaceEnd = newPhone.value!!.substring(7, 11)
            "$replaceStart****$replaceEnd"
        } else newPhone.value
    }
    //get默认用户信息
    init {
        //初次加载用户信息
        val user = ShareData.user.value
        // Without a stored user, the fields keep their defaults: empty strings, gender 2 and an
        // empty oldPhone.
        if (user != null) {
            logd(user.toString(),"用户信息")
            avatar.value = user.avatar
            birthday.value = user.birthday
            nickname.value = user.nickname
            gender.value = user.gender
            phoneNum.value = user.phone
            oldPhone = user.phone
        }
    }
}
