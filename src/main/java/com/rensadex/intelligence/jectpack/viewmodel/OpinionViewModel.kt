/*
 * Backs the feedback screens: it uploads chosen images with one request per file and collects the
 * returned URLs, then submits those URLs with the form fields held in LiveData, and it also loads
 * the feedback list and a single feedback detail. Uploading must finish, which uploadCompleteImg
 * signals, before requestSubmitFeedback runs, because the submit reads uploadImages at call time.
 * Failures either set loadingDialogCancel or show a toast, and results are published through the
 * LiveData the UI observes.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.jectpack.repository.OpinionRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.mine.bean.OpinionBean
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
import okhttp3.RequestBody.Companion.asRequestBody

/**
 *intro:意见反馈 ViewModel
 */
class OpinionViewModel(val repository: OpinionRepository) : BaseViewModel() {

    /**
     * 提交反馈意见成功
     */
    val submitSuccess = MutableLiveData<Boolean>(false)
    val loadingDialogCancel = MutableLiveData(false)
    val canEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Collects URLs from successful uploads in arrival order, not file order; entries from earlier
     * calls remain.
     */
    val uploadImages = ArrayList<String>()
    val uploadCompleteImg = MutableLiveData(false)
    val uploadModel = MutableLiveData("")
    /**
     * -1 here and in uploadAffiliation means nothing has been chosen yet, which checkApplyContent
     * treats as incomplete.
     */
    val uploadType = MutableLiveData(-1)
    val uploadAffiliation = MutableLiveData(-1)
    val uploadContent = MutableLiveData("")
    val opinionList = MutableLiveData<List<OpinionBean>>()
    val opinionDetail = MutableLiveData<OpinionBean?>(null)

    /**
     * @return 是否是手机号码
     */
    fun isMobileNo(phone: String): Boolean {
        // matches requires the whole string to fit: 11 digits, the first 1 and the second one of
        // 3, 4, 5, 7, 8 or 9, so a 10-digit string or one with 6 in second place returns false.
        return Regex("[1][345789]\\d{9}").matches(phone)
    }

    fun uploadMultiPicture(files: ArrayList<File>) {
        val parts: MutableList<MultipartBody.Part> = mutableListOf()
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (index in files.indices) {
            val requestBody: RequestBody =
                files[index].asRequestBody("image/png".toMediaTypeOrNull())
            // Each file becomes a form part under the field name file, named from the current time
            // in milliseconds, so parts built in the same millisecond share a name.
            builder.addFormDataPart("file","image_${System.currentTimeMillis()}.png",requestBody)
        }
        parts.addAll(builder.build().parts)

        viewModelScope.launch{
            // flatMap subscribes to every upload at once on the io scheduler, so responses, and
            // the URLs added below, can arrive in any order; the handlers then run on the main
            // thread, where LiveData value may be set.
            Observable.fromIterable(parts).flatMap { part ->
                // flatmap用于无序并发，效率高，但是由于其无序性，需要注意
                // 一次上传多张图；传多少张图片，就执行多少次onNext，但是只调用一次onComplete

                NetApi.get().uploadPicture(part)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    logv("图片上传成功1 ${response.data.url}", "示例应用")
                    uploadImages.add(response.data.url)
                }
                .doOnComplete {
                    logv("图片上传完成 ", "示例应用")
                    uploadCompleteImg.value = true
                }
                .doOnError { e ->
                    logv("图片上传失败 ", "示例应用")
                    loadingDialogCancel.value = true
                }
                .subscribe({ }, { })
        }
    }

    /**
     * 提交反馈意见
     */
    fun requestSubmitFeedback() {
        // Joins the URLs with commas and no trailing separator, so [a, b] gives "a,b" and no
        // uploads give an empty string.
        var feedbackImg = StringBuilder()
        uploadImages.forEach {
            if (feedbackImg.isEmpty()) {
                feedbackImg.append(it)
            } else {
                feedbackImg.append(",").append(it)
            }
        }
        viewModelScope.launch {
            // The !! reads hold because each field starts non-null; the form text goes out as the
            // argument named type, and the chosen type as category.
            val type = uploadContent.value!!
            val category = uploadType.value!!
            val model = uploadModel.value!!
            val belong = uploadAffiliation.value!!
            val image = feedbackImg.toString()
            val result = repository.requestSubmitOpinion(type, category, model, belong, image)
            val resultData = result
            if (resultData is RensadexResult.Success) {
                loadingDialogCancel.value = true
                "提交成功！".toastInBottom(RensadexApplication.CONTEXT)
                submitSuccess.value = true
            } else if (resultData is RensadexResult.Error) {
                loadingDialogCancel.value = true
                resultData.exception.displayMessage.toString().toastInBottom(RensadexApplication.CONTEXT)
            }
        }
    }

    /**
     * 检查意见反馈所填内容
     */
    fun checkApplyContent(): Boolean {
        // True only when model and content are non-empty and both selections differ from -1; the
        // result is also published so a button can bind to it.
        canEnabled.value = uploadModel.value!!.isNotEmpty() && uploadType.value != -1 &&
                uploadContent.value!!.isNotEmpty() && uploadAffiliation.value != -1

        return canEnabled.value!!
    }

    /**
     * 意见反馈列表
     */
    fun requestOpinionList() {
        viewModelScope.launch {
            val result = repository.requestOpinionList()
            if (result is RensadexResult.Success) {
                opinionList.value = result.data.data?.toMutableList()
            } else if (result is RensadexResult.Error) {
                result.exception.displayMessage.toString().toastInBottom(RensadexApplication.CONTEXT)
            }
        }
    }

    /**
     * 获取意见详情
     */
    fun requestOpinionDetail(id: Int) {
        viewModelScope.launch {
            val result = repository.requestOpinionDetail(id)
            if (result is RensadexResult.Success) {
                opinionDetail.value = result.data
            } else if (result is RensadexResult.Error) {
                result.exception.displayMessage.toString().toastInBottom(RensadexApplication.CONTEXT)
            }
        }
    }
}
