/*
 * Holds editable copies of the signed-in user's profile as LiveData, seeded once from
 * ShareData.user when the view model is created. Edits are sent with modifyUserInfo, whose success
 * replaces the shared user and raises isFinish. A picked image Uri is resolved to a file path and
 * uploaded, and the returned URL becomes the avatar before modifyUserInfo runs. Binding and
 * unbinding go through the repository and then refreshUser, which reloads the shared user before
 * the binding fields are copied back. Failures are shown as toasts, not stored.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.RensadexApplication.Companion.CONTEXT
import com.rensadex.intelligence.bean.Picture
import com.rensadex.intelligence.bean.User
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult
import com.tencent.mm.opensdk.modelmsg.SendAuth

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserDetailViewModel(val repository: LoginRepository) : ViewModel() {

    val avatar: MutableLiveData<String> = MutableLiveData("")
    val birthday: MutableLiveData<String> = MutableLiveData("")

    // 用户名
    var nickname: MutableLiveData<String> = MutableLiveData("")

    // 性别
    var gender: MutableLiveData<Int> = MutableLiveData(-1)

    // 手机号
    var phoneNum: MutableLiveData<String> = MutableLiveData("")

    // 是否绑定微信
    var wxBind: MutableLiveData<Int> = MutableLiveData(0)

    // 微信昵称
    var wxNickname: MutableLiveData<String> = MutableLiveData("")

    // 身高
    val height = MutableLiveData<Int>(0)

    // 体重
    val weight = MutableLiveData<Number>(0)

    // 是否完善信息
    var completed: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to true only after modifyUserInfo succeeds; nothing here resets it.
     */
    var isFinish: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Runs once; with no shared user, gender stays -1 and the strings stay empty, and later
     * changes to ShareData.user arrive only through the copies in unbindWx and phoneBindWx.
     */
    init {
        val user = ShareData.user.value
        if (user != null) {
            logd(user.toString(), "用户信息")
            avatar.value = user.avatar
            birthday.value = user.birthday
            nickname.value = user.nickname
            gender.value = user.gender
            phoneNum.value = user.phone
            wxBind.value = user.is_bind_wx
            wxNickname.value = user.wx_nickname
            height.value = user.height
            weight.value = user.weight
        }
    }

    /**
     * Turns a picked image Uri into a filesystem path and uploads it; file Uris use their path
     * directly, and any other scheme yields null, so nothing is uploaded.
     */
    fun handleSelectedImage(selectedImageUri: Uri) {
        var imagePath: String? = null
        if (DocumentsContract.isDocumentUri(CONTEXT, selectedImageUri)) {
            val docId = DocumentsContract.getDocumentId(selectedImageUri)
            if ("com.android.providers.media.documents" == selectedImageUri.authority) {
                // A media document id looks like "image:42", so index 1 is "42" and the query
                // selects _ID=42 from external images.
                val id = docId.split(":").toTypedArray()[1]
                val selection = MediaStore.Images.Media._ID + "=" + id
                imagePath =
                    getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)
            } else if ("com.android.providers.downloads.documents" == selectedImageUri.authority) {
                // A downloads document id must parse as a Long; otherwise the method returns
                // without uploading.
                val contentUri: Uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    docId.toLongOrNull() ?: return
                )
                imagePath = getImagePath(contentUri, null)
            }
        } else if ("content".equals(selectedImageUri.scheme, ignoreCase = true)) {
            imagePath = getImagePath(selectedImageUri, null)
        } else if ("file".equals(selectedImageUri.scheme, ignoreCase = true)) {
            imagePath = selectedImageUri.path
        }
        handleImagePath(imagePath)
    }

    /**
     * Reads the DATA column of the first matching row; returns null when the query gives no cursor
     * or no rows.
     */
    private fun getImagePath(uri: Uri, selection: String?): String? {
        var path: String? = null
        // 通过Uri和selection来获取真实的图片路径
        val cursor: Cursor? = CONTEXT.contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

    private fun handleImagePath(imagePath: String?) {
        // 上传选中的图片
        imagePath?.let { uploadSinglePicture(File(it)) }
    }

    // 检查是否完成信息输入
    fun checkComplete() {
        // An empty or missing nickname forces completed to false before the shared user is
        // consulted.
        if (nickname.value == null || nickname.value!!.isEmpty()) {
            completed.value = false
            return
        }
        val user = ShareData.user.value
        // completed becomes true when any of avatar, nickname or gender differs from the shared
        // user, so changing only the nickname is enough; with no shared user it keeps its previous
        // value.
        if (user != null) {
            completed.value =
                !(user.avatar == avatar.value && user.nickname == nickname.value && user.gender == gender.value)
        }
    }

    // 修改用户信息
    fun modifyUserInfo(name: String? = nickname.value) {
        // The default name is read from nickname at call time and every other field is sent from
        // its current value, so set fields such as avatar before calling.
        viewModelScope.launch {
            when (val rensadexResult = repository.modifyUserInfo(name, birthday.value, gender.value, avatar.value, height.value, weight.value)) {
                is RensadexResult.Success<User> -> {
                    ShareData.setUser(user = rensadexResult.data)
                    isFinish.value = true
                }
                is RensadexResult.Error -> {
                    toastInBottom("${rensadexResult.exception.displayMessage}", CONTEXT)
                }
            }
        }
    }

    // 上传单张图片
    fun uploadSinglePicture(
        file: File,
        isNeedModify: Boolean = true
    ) {
        // Builds a one-part form so part(0) is the "file" part named after the file.
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        val fileBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, fileBody)
        val data: MultipartBody.Part = builder.build().part(0)
        viewModelScope.launch {
            when (val rensadexResult = repository.uploadSinglePicture(data)) {
                is RensadexResult.Success<Picture> -> {
                    logv("图片上传成功 ${rensadexResult.data.url}", "示例应用")
                    // avatar is set before modifyUserInfo because that call sends avatar.value;
                    // with isNeedModify false the URL is only kept locally until a later save.
                    avatar.value = rensadexResult.data.url
                    if (isNeedModify) {
                        modifyUserInfo()
                    }
                }
                is RensadexResult.Error -> {
                    toastInBottom("${rensadexResult.exception.displayMessage}", CONTEXT)
                }
            }
        }
    }

    // 解绑微信
    fun unbindWx() {
        // Any non-success result shows the failure toast; on success refreshUser launches its own
        // coroutine, so the fields update later.
        viewModelScope.launch {
            // 微信解除绑定
            when (repository.unBindWx()) {
                is RensadexResult.Success<*> -> {
                    toastInMiddle("解绑成功", CONTEXT)
                    // Only avatar and the two binding fields are copied back, so unsaved edits to
                    // nickname, gender and the rest survive.
                    refreshUser(success = {
                        val user = ShareData.user.value
                        if (user != null) {
                            avatar.value = user.avatar
                            wxBind.value = user.is_bind_wx
                            wxNickname.value = user.wx_nickname
                        }
                    })
                }
                else -> {
                    toastInMiddle("解绑失败", CONTEXT)
                }
            }
        }
    }

    /**
     * ShareData is updated before success runs, so the callback reads the fresh user; both
     * callbacks are optional and failure shows nothing by itself.
     */
    private fun refreshUser(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        viewModelScope.launch {
            when (val rensadexResult = repository.getUserInfo()) {
                is RensadexResult.Success<User> -> {
                    logv("${rensadexResult.data}", "刷新用户信息")
                    ShareData.setUser(user = rensadexResult.data)
                    success?.invoke()
                }
                else -> {
                    fail?.invoke()
                }
            }
        }
    }

    /**
     * Only sends the auth request through mWApi; it changes no state in this view model.
     */
    fun goWxBind() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo" //用于发送微信请求
        req.state = "wechat_sdk_demo" //自定义信息
        RensadexApplication.mWApi.sendReq(req) //向微信发送请求（发起微信Api）
    }

    /**
     * On error the binding fields stay unchanged and the exception's display message is shown.
     */
    fun phoneBindWx(code: String) {
        viewModelScope.launch {
            when (val rensadexResult = repository.phoneBindWx(code)) {
                is RensadexResult.Success<*> -> {
                    refreshUser(success = {
                        val user = ShareData.user.value
                        if (user != null) {
                            avatar.value = user.avatar
                            wxBind.value = user.is_bind_wx
                            wxNickname.value = user.wx_nickname
                        }
                    })
                }
                is RensadexResult.Error -> {
                    toastInMiddle("${rensadexResult.exception.displayMessage}", CONTEXT)
                }
            }
        }
    }

    /**
     * An 11-character number keeps the first three and last four characters, so "12345678901"
     * becomes "123****8901"; any other length, including null, is returned unmasked.
     */
    fun getHideNewPhone(): String? {
        return if (phoneNum.value?.length == 11) {
            val head = phoneNum.value?.substring(0, 3)
            val bottom = phoneNum.value?.substring(7, 11)
            "$head****$bottom"
        } else {
            phoneNum.value
        }
    }

    // 发送验证码
    fun getIdentifyByPhone(type: String = "login") {
        // A null phone ends the coroutine without a request, while an empty one is still sent;
        // type defaults to "login".
        viewModelScope.launch(Dispatchers.Main) {
            val phone = phoneNum.value ?: return@launch
            when (val rensadexResult = repository.getIdentify(
                type,
                phone
            )) {
                is RensadexResult.Success<*> -> {
                    toastInMiddle("验证码已发送，5分钟内均有效！", CONTEXT)
                }
                is RensadexResult.Error -> {
                    when (rensadexResult.exception.code) {
                        10101 -> {
                            toastInMiddle("${rensadexResult.exception.displayMessage}", CONTEXT)
                        }
                        else -> {
                            toastInMiddle("${rensadexResult.exception.displayMessage}", CONTEXT)
                        }
                    }
                }
            }
        }
    }
}
