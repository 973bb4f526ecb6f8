/*
 * Drives login: phone verification codes, code login, carrier one-tap login, and WeChat login with
 * optional phone binding. Each action launches a coroutine in viewModelScope, calls
 * LoginRepository, and reports the outcome through MutableLiveData flags and toasts. Every
 * successful login takes the same path: keep the token in memory and in shared preferences,
 * rebuild the local connected-device table from the server's list, then fetch user info in
 * toLogin, which finally sets isLoginOk. WeChat login is staged: wxLogin sends the auth request,
 * getWxUser exchanges the code and may keep wxUser, and checkWxSendPhoneCode and wxBindPhone do
 * nothing until that wxUser is set.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mas.adapter.api.MPLogger
import com.mpaas.mps.adapter.api.MPPush
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.bean.SaveDevice
import com.rensadex.intelligence.bean.WxUser
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.room.dao.ConnectedDeviceDao
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.util.string2millLong
import com.rensadex.lib_net.bean.RensadexResult
import com.rensadex.lib_net.constant.CODE_10003
import com.rensadex.lib_net.constant.token
import com.rensadex.module.device.SupportDevice
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel(val repository: LoginRepository) : BaseViewModel() {

    /**
     * Phone number entered by the user, shared by the code request, code login, WeChat code
     * request and WeChat binding calls.
     */
    val phone = MutableLiveData("")
    /**
     * The whole string must match: 11 digits, a leading 1, then a digit from 2 to 9, e.g.
     * "13812345678" passes while "10812345678" and a 12-digit string fail.
     */
    fun isMobileNo(phone: String): Boolean {
        return Regex("[1][23456789]\\d{9}").matches(phone)
    }

    /**
     * Set true after a code is sent, or after error code 10101, and false for other errors, so the
     * screen can react to either outcome.
     */
    val getIdentifyOk = MutableLiveData(false)
    fun getIdentifyByPhone(type: String) {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                //获取验证码
                val result = repository.getIdentify(type, phone.value ?: return@launch)
                when (result) {
                    is RensadexResult.Success -> {
                        getIdentifyOk.value = true
                        "验证码已发送，5分钟内均有效！".toastInMiddle(RensadexApplication.CONTEXT)
                    }
                    is RensadexResult.Error -> {
                        // CODE_10003 leaves the flag and the screen untouched, code 10101 sets the
                        // flag true as a success does but shows the server's message, and any
                        // other code clears the flag.
                        when (result.exception.code) {
                            CODE_10003 -> {}
                            10101 -> {
                                getIdentifyOk.value = true
                                result.exception.displayMessage.toString().toastInMiddle(RensadexApplication.CONTEXT)
                            }
                            else -> {
                                getIdentifyOk.value = false
                                result.exception.displayMessage.toString().toastInMiddle(
                                    RensadexApplication.CONTEXT
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("获取验证码异常：${e.message}", "示例应用")
        }
    }

    //微信登录发送验证码
    fun checkWxSendPhoneCode() {
        try {
            viewModelScope.launch(Dispatchers.Main) {
                //获取验证码
                val phoneValue = phone.value ?: return@launch
                // wxUser is only filled by getWxUser when the server asks for phone binding, so
                // this request is skipped until that has happened.
                val wxUser = wxUser ?: return@launch
                val result = repository.checkWxSendPhoneCode(
                    phoneValue,
                    wxUser.unionid,
                    wxUser.openid
                )
                // Same outcome handling as getIdentifyByPhone, so both flows drive the same
                // getIdentifyOk observer.
                when (result) {
                    is RensadexResult.Success -> {
                        getIdentifyOk.value = true
                        "验证码已发送，5分钟内均有效！".toastInMiddle(RensadexApplication.CONTEXT)
                    }
                    is RensadexResult.Error -> {
                        when (result.exception.code) {
                            CODE_10003 -> {}
                            10101 -> {
                                getIdentifyOk.value = true
                                result.exception.displayMessage.toString().toastInMiddle(RensadexApplication.CONTEXT)
                            }
                            else -> {
                                getIdentifyOk.value = false
                                result.exception.displayMessage.toString().toastInMiddle(
                                    RensadexApplication.CONTEXT
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("获取验证码异常：${e.message}", "示例应用")
        }
    }

    /**
     * 0 means no login yet, 1 a login where the server marks the user as first-time, and 2 a
     * returning user; it is set only after toLogin has fetched user info.
     */
    val isLoginOk = MutableLiveData(0)

    /**
     * Carries the server's error message for code login and WeChat binding failures.
     */
    val toastRemind = MutableLiveData<String>()

    //验证码登录
    fun getTokenByPhone(identify: String) {
        try {
            viewModelScope.launch {
                //验证码登录
                val result = phone.value?.let { repository.getTokenByPhone(it, identify) }
                when (result) {
                    is RensadexResult.Success -> {
                        //登录成功
                        token = result.data.token
                        // The token is written both to the in-memory token and to shared
                        // preferences under "user_tokenrelease".
                        RensadexApplication.CONTEXT.putSpValue("user_tokenrelease", token)
                        // saveDevice runs as its own coroutine and is not awaited, so the device
                        // table rebuild and the user-info fetch in toLogin are separate launches.
                        saveDevice(result.data.device_list)
                        toLogin({
                            if (result.data.is_first) {
                                isLoginOk.value = 1
                            } else {
                                isLoginOk.value = 2
                            }
                        }, {})
                    }
                    is RensadexResult.Error -> {
                        // Failure raises loginByIdentifyFail and puts the message on toastRemind;
                        // the !! throws inside the coroutine if the server gave no message.
                        loginByIdentifyFail.value = true
                        toastRemind.value = result.exception.displayMessage!!
                    }
                    null -> {}
                }
                // Logs only the result's class name, such as Success or Error, never the token
                // itself.
                logv("Token：${result?.let { it::class.java.simpleName }}", "示例应用")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("登录异常：${e.message}", "示例应用")
        }
    }

    /**
     * Set true when carrier one-tap login returns an error; nothing here sets it back to false.
     */
    val oneKeyLoginFail = MutableLiveData(false)

    //通过手机运营商一键登录
    fun oneClickLoginByPhone(accessCode: String) {
        try {
            viewModelScope.launch {
                val result =
                    phone.value?.let { repository.oneClickLoginByPhone(accessCode) }
                when (result) {
                    is RensadexResult.Success -> {
                        //登录成功
                        token = result.data.token
                        RensadexApplication.CONTEXT.putSpValue("user_tokenrelease", token)
                        saveDevice(result.data.device_list)
                        toLogin({
                            if (result.data.is_first) {
                                isLoginOk.value = 1
                            } else {
                                isLoginOk.value = 2
                            }
                        }, {})
                    }
                    is RensadexResult.Error -> {
                        oneKeyLoginFail.value = true
                    }
                    null -> {}
                }
                logv("Token：${result?.let { it::class.java.simpleName }}", "示例应用")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logv("登录异常：${e.message}", "示例应用")
        }
    }

    /**
     * Replaces the local connected-device table with the server's list, keeping only entries whose
     * title matches a SupportDevice entry.
     */
    private fun saveDevice(deviceList: List<SaveDevice>?) {
        viewModelScope.launch {
            val db: ConnectedDeviceDao = AppDataBase.get(RensadexApplication.CONTEXT).connectedDevice()
            //先清空本地数据库
            db.deleteAllDevice()
            if (deviceList.isNullOrEmpty()) return@launch
            // Entries are inserted in reverse of the server's order; an entry matching no
            // supported title is skipped, and one matching several supported entries is inserted
            // once per match.
            for (saveDevice in deviceList.reversed()) {
                for (device in SupportDevice.support) {
                    if (saveDevice.title == device.title) {
                        val connectDevice = ConnectedDevice(
                            showTitle = saveDevice.show_title,
                            title = saveDevice.title,
                            name = saveDevice.title,
                            mac = saveDevice.mac,
                            bleName = device.bleName,
                            type = device.connectType,
                            uuidService = "",
                            protocolType = device.protocolType,
                            updateTime = string2millLong(saveDevice.updated_at),
                            is_default = saveDevice.is_default,
                            ble_mac = saveDevice.ble_mac,
                            card_image = saveDevice.card_image,
                            icon_image = saveDevice.icon_image
                        )
                        // name starts as the title and uuidService starts empty; the other fields come
                        // from the server entry or the matching SupportDevice.
                        db.insertDevice(connectDevice)
                    }
                }
            }
        }
    }


    /**
     * Fetches the logged-in user's info, publishes it to ShareData, tags analytics with the user
     * id and binds push, then calls success; any non-Success result calls fail, which every caller
     * here passes as an empty lambda.
     */
    private fun toLogin(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        viewModelScope.launch {
            //登录成功：获取用户信息
            val userRes = repository.getUserInfo()
            when (userRes) {
                is RensadexResult.Success -> {
                    //保存用户信息
                    logv(userRes.data.toString(), "登录后用户信息")
                    ShareData.setUser(user = userRes.data)
                    MPLogger.reportUserLogin(userRes.data.id.toString())
                    MPLogger.setUserId(userRes.data.id.toString())

                    // Push binding runs on the IO dispatcher and only after the privacy agreement
                    // is accepted; a thrown exception is logged with the user id and does not stop
                    // success from being called.
                    withContext(Dispatchers.IO) {
                        try {
                            if (QuinoxlessPrivacyUtil.isUserAgreed(RensadexApplication.CONTEXT)) {
                                MPPush.bind(RensadexApplication.CONTEXT, userRes.data.id.toString(), PromotionInfo.get().pushToken)
                            }
                        } catch (e: Exception) {
                            loge(userRes.data.id.toString(), "推送服务 login bind")
                            loge(e.message.toString(), "推送服务 login bind")
                            e.printStackTrace()
                        }
                    }
                    // Runs after withContext returns, back on the launching dispatcher, so the
                    // callback can set LiveData values directly.
                    success?.invoke()
                }
                else -> {
                    fail?.invoke()
                }
            }
        }
    }

    //微信需要绑定手机号
    val wxNeedBindPhone = MutableLiveData(false)
    fun wxLogin() {
        // Asks the WeChat SDK for authorization with the user-info scope and a fixed state string,
        // sent through the app's registered mWApi.
        val req: SendAuth.Req = SendAuth.Req()
        //授权读取用户信息
        req.scope = "snsapi_userinfo"
        //自定义信息
        req.state = "wechat_sdk_demo"
        //向微信发送请求
        RensadexApplication.mWApi.sendReq(req)
    }

    /**
     * Holds the WeChat account returned when the server requires phone binding;
     * checkWxSendPhoneCode and wxBindPhone read its unionid, openid, nickname and headimgurl.
     */
    var wxUser: WxUser? = null
    fun getWxUser(code: String) {
        viewModelScope.launch {
            //请求微信登录，先判断是否已经绑定手机号，如果绑定了手机号，直接返回TOKEN，没有绑定手机号则需要再次进行手机号认证
            val wxUserResult = repository.wxLogin(code)
            when (wxUserResult) {
                is RensadexResult.Success -> {
                    // 0 means the account is already bound and a token came back, so login
                    // completes at once; 1 stores the user and asks for a phone binding; any other
                    // value, or an Error result, changes nothing.
                    when (wxUserResult.data.go_bind_phone) {
                        //返回token
                        0 -> {
                            wxNeedBindPhone.value = false
                            token = wxUserResult.data.token
                            RensadexApplication.CONTEXT.putSpValue("user_tokenrelease", token)
                            saveDevice(wxUserResult.data.device_list)
                            toLogin({
                                if (wxUserResult.data.is_first) {
                                    isLoginOk.value = 1
                                } else {
                                    isLoginOk.value = 2
                                }
                            }, {})
                        }
                        //绑定手机号
                        1 -> {
                            wxNeedBindPhone.value = true
                            wxUser = wxUserResult.data
                        }
                    }
                }
                is RensadexResult.Error -> {
                }
            }
        }
    }

    fun wxBindPhone(identify: String) {
        viewModelScope.launch {
            // Binding needs the wxUser saved by getWxUser; without it the coroutine ends before
            // any request.
            val wxUser = wxUser ?: return@launch
            //微信账号绑定手机号
            val userInfo = repository.wxBindPhone(
                phone.value!!,
                identify,
                wxUser.unionid,
                wxUser.openid,
                wxUser.nickname, wxUser.headimgurl
            )
            when (userInfo) {
                is RensadexResult.Success -> {
                    //登录成功
                    token = userInfo.data.token
                    RensadexApplication.CONTEXT.putSpValue("user_tokenrelease", token)
                    saveDevice(userInfo.data.device_list)
                    toLogin({
                        if (userInfo.data.is_first) {
                            isLoginOk.value = 1
                        } else {
                            isLoginOk.value = 2
                        }
                    }, {})
                }
                is RensadexResult.Error -> {
                    // A binding failure only sets toastRemind; unlike code login it does not set
                    // loginByIdentifyFail.
                    toastRemind.value = userInfo.exception.displayMessage!!
                }
            }
        }
    }

    //短信验证码登录失败
    val loginByIdentifyFail = MutableLiveData(false)
}
