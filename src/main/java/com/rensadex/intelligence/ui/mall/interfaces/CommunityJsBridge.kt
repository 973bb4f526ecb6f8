/*
 * Bridges a WebView page to native actions: dialing, picking images and sharing. The page can call
 * only the two methods marked with @JavascriptInterface, callPhone and openAlbum. callPhone shows
 * a top permission dialog while CALL_PHONE is requested, and the result goes to a separate
 * callback object. openAlbum opens the image picker and hands the chosen items to a coroutine on
 * the IO dispatcher. CallCustomerAction dials a fixed number, asking for the permission first when
 * it is missing. The two listener classes at the end only log or ignore events.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rensadex.intelligence.R
import com.rensadex.intelligence.WxUtil
import com.rensadex.intelligence.ktx.getPictureSelectorStyle
import com.rensadex.intelligence.ui.community.GlideEngine
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.lib_base.ext.logv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunityJsBridge(val activity: Activity, val webView: WebView) {

    /**
     * A null params string does nothing. Each field is read with get and turned into a string, so
     * a missing key is passed on as the text "null".
     */
    private fun shareParams(params: String?) {
       if (params != null) {
            // fastjson throws on text that is not a JSON object, and nothing here catches the
            // exception.
            val jsonObject = JSON.parseObject(params)
           WxUtil.wxWebpageShare(
                "${jsonObject.get("url")}",
                "${jsonObject.get("tit")}",
                "${jsonObject.get("des")}",
                "${jsonObject.get("img")}",
                "share",
                "${jsonObject.get("type")}"
            )
        }
    }




    /** 申请拨号权限后拨打 phone */
    @JavascriptInterface
    fun callPhone(phone: String) {
        // The dialog is shown before the request starts. The same dialog is passed to the
        // callback, together with the number and this bridge.
        val dialog = PermissionTopDialog(4, activity)
        dialog.show()
        XXPermissions.with(activity).permission(listOf(Manifest.permission.CALL_PHONE))
            .request(CallPhonePermissionCallback(dialog, phone, this))
    }

    /** 长边不超过 1280 的 2 的幂采样率 */
    fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        var inSampleSize = 1
        // The sample size doubles until the long side, divided with integer division, is 1280 or
        // less. For 4000x3000: 4000 is too long, 2000 is too long, and 1000 fits, so the result is
        // 4. If the sizes are zero or negative, the loop never runs and the result is 1.
        while (maxOf(options.outWidth, options.outHeight) / inSampleSize > 1280) inSampleSize *= 2
        return inSampleSize
    }

    /** 相册选图，压缩转 Base64 后回传页面 getPickImages */
    @JavascriptInterface
    fun openAlbum(params: String) {
        // The params string is only logged; it does not change how the picker is set up.
        logv("openAlbum: $params", "PictureSelector")
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getPictureSelectorStyle(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A new scope is created for each result, which moves the compression work off
                    // the calling thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        // A fresh Gson and fresh empty containers are passed for each pick, so no
                        // data is carried over from an earlier selection.
                        imageCompressAndConvertBase64(this@CommunityJsBridge, result, Gson(), HashMap(), JSONObject(), JSONArray())
                    }
                }

                override fun onCancel() {
                    logv("onCancel: ", "PictureSelector")
                }
            })
    }

    /**
     * Written as a no-argument function type, so it can be handed on and invoked as a plain
     * action.
     */
    private inner class CallCustomerAction:() -> Unit  {
        override fun invoke() {
            // If the permission is already granted, the call starts at once and no dialog is
            // shown.
            if (XXPermissions.isGranted(activity, Manifest.permission.CALL_PHONE)) {
                val intent = Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:5550100")
                )
                activity.startActivity(intent)
                return
            }
            val dialog = PermissionTopDialog(4, activity)
            dialog.show()
            XXPermissions.with(activity)
                .permission(listOf<String>(Manifest.permission.CALL_PHONE))
                .request(object : OnPermissionCallback {
                    // The top dialog is closed before the call starts.
                    override fun onGranted(permissions: List<String?>?, all: Boolean) {
                        dialog.dismiss()
                        val intent = Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:5550100")
                        )
                        activity.startActivity(intent)
                    }

                    // The denial flags are not read. The explanation dialog appears on every
                    // denial, and both of its buttons close the top dialog.
                    override fun onDenied(permissions: List<String?>?, never: Boolean) {
                        PermissionDialog(
                            activity,
                            activity.resources.getString(R.string.permission_call_phone),
                            {
                                dialog.dismiss()
                            }, {
                                dialog.dismiss()
                                // Open this app's system settings page so the permission can be granted there
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.parse("package:" + activity.application.packageName)
                                activity.startActivity(intent)
                            }).show()
                    }
                })

        }

    }





    /**
     * Logs the path of each picked item. A null result does nothing.
     */
    private class PickImagesListener : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            result?.let {
                for (i in result.indices) {
                    val media = result[i]
                    logv("result:" + media.availablePath + " ", "PictureSelector")
                }
                return
            }

        }

        override fun onCancel() {
            logv("onCancel: ", "PictureSelector")
        }
    }

    /**
     * Ignores preview deletions and returns false for every long-press download.
     */
    private class PreviewImgListener : OnExternalPreviewEventListener {
        override fun onPreviewDelete(position: Int) {}
        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
            return false
        }
    }
}
