/*
 * Wraps the account and login calls of RensadexIoTService as suspend functions: SMS codes, phone
 * and WeChat login and binding, profile edits, picture uploads and phone changes. For each call,
 * the service response is passed to executeResponse inside a lambda, and that lambda goes to the
 * inherited safeApiCall with a message chosen per call. The repository holds no state besides the
 * injected service, so nothing here forces any order between calls.
 */
package com.rensadex.intelligence.jectpack.repository

import com.rensadex.intelligence.bean.Picture
import com.rensadex.intelligence.bean.Token
import com.rensadex.intelligence.bean.User
import com.rensadex.intelligence.bean.VerifyResult
import com.rensadex.intelligence.bean.WxUser
import com.rensadex.intelligence.service.RensadexIoTService
import com.rensadex.intelligence.ui.mine.bean.UserinfoExtend
import com.rensadex.lib_net.api.BaseRepository
import com.rensadex.lib_net.bean.RensadexResult
import okhttp3.MultipartBody

/**
 * Every method runs one service call inside safeApiCall with its own fixed Chinese message.
 * Arguments pass through unchanged.
 */
class LoginRepository(val service: RensadexIoTService) : BaseRepository() {
    /**
     * The type string is forwarded without any check here. Parameter order is type, then phone,
     * which differs from checkIdentify's mobile, type, code.
     */
    suspend fun getIdentify(
        type: String,
        phone: String
    ) = safeApiCall(
        {
            val response = service.getIdentify(type, phone)
            executeResponse(response)
        },
        "通过手机号获取验证码失败"
    )

    /**
     * mobile and code are both String, so their positions must match service.getTokenByPhone; the
     * compiler would not catch a swap.
     */
    suspend fun getTokenByPhone(
        mobile: String,
        code: String
    ) = safeApiCall(
        {
            val response = service.getTokenByPhone(mobile, code)
            executeResponse(response)
        },
        "通过手机验证码获取token失败"
    )

    /**
     * Takes no arguments, so which user is read is not chosen in this method.
     */
    suspend fun getUserInfo() = safeApiCall(
        {
            val response = service.getUserInfo()
            executeResponse(response)
        },
        "验证码不正确"
    )

    /**
     * captcha is passed before phone, the reverse of the phone-first order used by modifyPhone and
     * checkIdentify.
     */
    suspend fun deleteUser(
        captcha: String,
        phone: String
    ) = safeApiCall(
        {
            val response = service.deleteUser(captcha, phone)
            executeResponse(response)
        },
        "验证码不正确"
    )

    suspend fun wxLogin(
        code: String
    ) = safeApiCall(
        {
            val response = service.wxLogin(code)
            executeResponse(response)
        },
        "微信的登录错误"
    )

    /**
     * All three values are String, so their order must match service.checkWxSendPhoneCode.
     */
    suspend fun checkWxSendPhoneCode(
        mobile: String,
        unionid: String,
        openid: String,
    ) = safeApiCall(
        {
            val response = service.checkWxSendPhoneCode(mobile, unionid, openid)
            executeResponse(response)
        },
        "通过手机号校验并获取验证码失败"
    )

    /**
     * Only the access code is sent; no phone number is passed by this method.
     */
    suspend fun oneClickLoginByPhone(
        accessCode: String,
    ) = safeApiCall(
        {
            val response = service.oneClickLoginByPhone(accessCode)
            executeResponse(response)
        },
        "手机号一键登录失败"
    )

    suspend fun wxBindPhone(
        mobile: String,
        captcha: String,
        unionid: String,
        openid: String,
        nickname: String,
        headimgurl: String,
    ) = safeApiCall(
        {
            // All six arguments are String, so a swapped position still compiles; the order must
            // match service.wxBindPhone exactly.
            val response = service.wxBindPhone(mobile, captcha, unionid,openid,nickname,headimgurl)
            executeResponse(response)
        },
        "验证码不正确"
    )

    suspend fun phoneBindWx(
        code: String
    ) = safeApiCall(
        {
            val response = service.phoneBindWx(code)
            executeResponse(response)
        },
        "微信绑定错误"
    )

    suspend fun unBindWx(
    ) = safeApiCall(
        {
            // No caller input is taken; the fixed string "0" is always the only argument sent.
            val response = service.unBindWx("0")
            executeResponse(response)
        },
        "微信绑定错误"
    )

    /**
     * Every parameter is nullable, and nulls are forwarded rather than filtered. weight is a
     * Number, so an Int or a Double both fit, for example 65 or 65.5.
     */
    suspend fun modifyUserInfo(
        nickname: String?,
        birthday: String?,
        gender: Int?,
        avatar: String?,
        height: Int?,
        weight: Number?,
    ) = safeApiCall(
        {
            val response = service.modifyUserInfo(nickname,birthday,gender,avatar,height,weight)
            executeResponse(response)
        },
        "验证码不正确"
    )

    // 文件上传接口，分为单文件上传和多文件上传；
    suspend fun uploadSinglePicture(part: MultipartBody.Part) = safeApiCall(
        {
            // Sends exactly one part; uploadMultiPicture below takes a list instead.
            val response = service.uploadSinglePicture(part);
            executeResponse(response)
        },
        "文件有问题"
    );

    suspend fun uploadMultiPicture(parts: List<MultipartBody.Part>) = safeApiCall(
        {
            // An empty list is passed on as given, not rejected here.
            val response = service.uploadMultiPicture(parts);
            executeResponse(response)
        },
        "文件有问题"
    )

    /**
     * Argument order is mobile, type, code, so a caller moving from getIdentify must reorder its
     * values.
     */
    suspend fun checkIdentify(mobile: String,type:String, code: String,) = safeApiCall(
        {
            val result = service.checkIdentify(mobile,type, code)
            executeResponse(result)
        },
        "验证验证码失败"
    )

    suspend fun modifyPhone(oldPhone: String, newPhone: String, captcha: String) = safeApiCall(
        {
            // Old phone comes before new phone; both are String, so a swap would not be caught by
            // the compiler.
            val result = service.modifyPhone(oldPhone,newPhone, captcha)
            executeResponse(result)
        },
        "修改手机号失败"
    )

    suspend fun getUserinfoExtend() = safeApiCall(
        {
            // Takes no arguments and, like getUserInfo, leaves the choice of user to the service
            // call.
            val result = service.getUserinfoExtend()
            executeResponse(result)
        },
        ""
    )

}
