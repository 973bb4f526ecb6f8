/*
 * Converts picked images into a JSON payload and passes it to the web page. Each LocalMedia gets
 * its own async job. Media that already carry customData reuse it as the "info" value; otherwise
 * the file is decoded at a reduced sample size, re-encoded as JPEG at quality 60 and
 * Base64-encoded. Results go into a map keyed by list index, so after awaitAll the main-thread
 * step rebuilds them in pick order, whatever order the jobs finished in. It then places them under
 * "data" and calls massageProgram.getPickImages in the WebView.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.imageCompressAndConvertBase64(
    bridge: CommunityJsBridge,
    pickImageList: ArrayList<LocalMedia>,
    gson: Gson,
    hmTemp: HashMap<Int, JSONObject>,
    response: JSONObject,
    data: JSONArray
) {
    pickImageList.mapIndexed { index: Int, media: LocalMedia ->
        async {
            val jsonObject = JSONObject()
            if (!media.customData.isNullOrEmpty()) {
                jsonObject.put("info", media.customData)
                // Because customData is cleared before gson.toJson runs below, the payload does
                // not appear a second time inside "str".
                media.customData = null
            } else {
                val options2 = BitmapFactory.Options()
                // This first pass reads only the image dimensions without allocating pixels, so
                // calculateInSampleSize can choose the downscale factor before the real decode.
                options2.inJustDecodeBounds = true
                BitmapFactory.decodeFile(media.realPath, options2)
                options2.inSampleSize = bridge.calculateInSampleSize(options2)
                options2.inJustDecodeBounds = false
                val bitmap = BitmapFactory.decodeFile(
                    media.realPath,
                    options2
                )
                // A file that fails to decode gets no "info" key but still gets its "str" entry.
                if (null != bitmap) {
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                    val byteArray: ByteArray = baos.toByteArray()
                    val bitmapString: String =
                        Base64.encodeToString(byteArray, Base64.NO_WRAP)
                    jsonObject.put("info", bitmapString)
                    // Recycling frees the bitmap's pixel memory as soon as the Base64 text exists,
                    // which matters when many images are converted at once.
                    bitmap.recycle()
                }
            }
            jsonObject.put("str", gson.toJson(media))
            hmTemp.put(index, jsonObject)
        }
    }.awaitAll()

    // WebView calls must run on the main thread, so assembling the response and calling the page
    // happen after switching there.
    withContext(Dispatchers.Main) {
        for (i in pickImageList.indices) {
            data.add(hmTemp[i])
        }
        response["data"] = data
        bridge.webView.evaluateJavascript("javascript:massageProgram.getPickImages($response)") {

        }
    }
}
