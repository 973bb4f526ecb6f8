/*
 * Process-wide LiveData holders shared across screens for the user profile, order id and creation
 * time, the WeChat login code and the payment result. The user and payment result use setValue and
 * must be set on the main thread. The order fields and WeChat code use postValue, which works from
 * any thread.
 */
package com.rensadex.intelligence.jectpack.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rensadex.intelligence.bean.User
import org.json.JSONObject

// 全局数据（Object 单例）
//----------------------------
// 1. 用户信息
object ShareData {
    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user  // 外部只读

    fun setUser(
        gender:Int=-1,
        nikeName: String?=null,
        avatar: String?=null,
        birthday : String?=null,
        height : Int?=null,
        weight : Number?=null,
        user: User?=null
    ) {
        // A full User replaces the stored one; when it is given, the individual field arguments
        // are ignored.
        if (user!=null){
            _user.value = user
        }else{
            // Partial update mutates the current User in place and reassigns it so observers fire.
            // For example, setUser(nikeName = "A") changes only the nickname, since gender -1 and
            // null mean unchanged. If no user is stored yet, apply is skipped and the value stays
            // null.
            _user.value = _user.value?.apply {
                if (gender>=0)
                    this.gender = gender
                if (nikeName!=null)
                    this.nickname = nikeName
                if (avatar!=null)
                    this.avatar = avatar
                if (birthday!=null)
                    this.birthday = birthday
                if (height!=null)
                    this.height = height
                if (weight!=null)
                    this.weight = weight
            }
        }
    }
    //--------------------------------------------
    // 2. 生成订单后的订单信息
    private val _mPayOrderId = MutableLiveData<String>()
    private val _mPayOrderCreateTime = MutableLiveData<String>()
    /**
     * Exposed as MutableLiveData, so callers can also write these fields directly, bypassing the
     * setters.
     */
    val mPayOrderCreateTime: MutableLiveData<String>
        get() = _mPayOrderCreateTime

    val mPayOrderId: MutableLiveData<String>
        get() = _mPayOrderId
    //--------------------------------------------
    // 3. 微信登录code
    private val _mWxCode = MutableLiveData<String>()
    val mWxCode: MutableLiveData<String> get() = _mWxCode
    /**
     * postValue delivers on the main thread later; several posts before delivery keep only the
     * last value.
     */
    fun setWxCode(code:String){ _mWxCode.postValue(code) }

    // 4. 支付结果
    //--------------------------------------------
    private val _payResult = MutableLiveData<JSONObject?>()
    fun setPayResult(result: JSONObject?){
        _payResult.value = result
    }
    fun setPayOrderId(id:String){ _mPayOrderId.postValue(id) }
    fun setPayOrderCreateTime(date:String){ _mPayOrderCreateTime.postValue(date) }
    val payResult: MutableLiveData<JSONObject?> get() = _payResult

}
