/*
 * Uploads post images, then publishes posts or saves drafts, and reports each outcome through
 * LiveData flags. Image upload wraps each file in its own multipart form part and sends one upload
 * request per part through RxJava. The returned URLs collect in uploadedImgs, so that list is only
 * complete once uploadCompleteFlag turns true. Publishing and draft saving build the same JSON
 * body and call the repository in a viewModelScope coroutine. On success both clear the shared
 * tips list in TempInfo and set publishFlag.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.jectpack.repository.CommunityRepository
import com.rensadex.lib_base.base.BaseViewModel
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.api.NetApi
import com.rensadex.lib_net.bean.RensadexResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommunityViewModel(private val repository: CommunityRepository) : BaseViewModel() {

    // 上传成功的图片
    var uploadedImgs = ArrayList<String>()

    // 上传完成状态
    val uploadCompleteFlag = MutableLiveData<Boolean>(false)

    // 内容发布状态
    val publishFlag = MutableLiveData<Boolean>(false)

    // 上传文件
    fun uploadMultiPicture(files: ArrayList<File>) {
        // Cleared first so URLs from an earlier batch do not mix with this one; this happens
        // before any request starts.
        uploadedImgs.clear()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            val requestBody =
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            builder.addFormDataPart("file", file.name,requestBody)
        }
        val requestBody = builder.build()
        // The multipart body is built only to give each file a Part with its form-data header; the
        // parts are then sent one request each rather than as this body.
        val imgList = requestBody.parts
        viewModelScope.launch {
            // With an empty file list the stream completes at once, so the flag becomes true with
            // no URLs; flatMap does not keep file order for the URLs.
            Observable.fromIterable(imgList)
                .flatMap { part ->
                    NetApi.get().uploadPicture(part)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A response whose data is null throws here, which ends the stream through
                    // doOnError.
                    logv("图片上传成功1 " + it.data!!.url, "示例应用")
                    uploadedImgs.add(it.data!!.url)
                }
                .doOnComplete{
                    logv("图片上传完成 ", "示例应用")
                    // 设置上传完成
                    uploadCompleteFlag.value = true
                }
                .doOnError{
                    logv("图片上传失败 ", "示例应用")
                    // 设置上传失败
                    uploadCompleteFlag.value = false
                }
                .subscribe({}, {})
        }
    }

    // 内容发布
    fun squarePublish(title: String, subjectIds: List<Int>?, description: String, images: List<String>) {
        val postBody = JSONObject().apply {
            put("title", title)
            // The lists are put in as they are, so fastjson writes them as JSON arrays.
            put("subject_id", subjectIds)
            put("description", description)
            put("images", images)
        }
        logv("body: $postBody", "示例应用")
        val requestBody = postBody.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        viewModelScope.launch {
            val result = repository.squarePublish(0, requestBody)
            when(result) {
                is RensadexResult.Success -> {
                    logv("内容发布成功", "示例应用")
                    // Clearing the shared tips list in place changes its contents without setting
                    // the LiveData, so observers of tipsLiveData are not notified.
                    TempInfo.get().tipsLiveData.value?.clear()
                    // viewModelScope runs on the main dispatcher, so setting the value directly is
                    // allowed here.
                    publishFlag.value = true
                }
                is RensadexResult.Error -> {
                    logv("内容发布失败", "示例应用")
                    publishFlag.value = false
                }
            }
        }
    }

    // 草稿箱保存
    fun squareDrafts(title: String, subjectIds: List<Int>?, description: String, images: List<String>) {
        // Same body as squarePublish, but sent through the repository's drafts call.
        val postBody = JSONObject().apply {
            put("title", title)
            put("subject_id", subjectIds)
            put("description", description)
            put("images", images)
        }
        logv("body: $postBody", "示例应用")
        val requestBody = postBody.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        viewModelScope.launch {
            val result = repository.squareDrafts(0, requestBody)
            when(result) {
                is RensadexResult.Success -> {
                    logv("内容成功", "示例应用")
                    TempInfo.get().tipsLiveData.value?.clear()
                    // Drafts reuse publishFlag, so this flag alone cannot tell a saved draft from
                    // a published post.
                    publishFlag.value = true
                }
                is RensadexResult.Error -> {
                    logv("内容失败", "示例应用")
                    publishFlag.value = false
                }
            }
        }
    }

}
