/*
 * Builds WeChat share requests: a webpage card with an optional downloaded thumbnail, or an image
 * with a thumbnail made from itself. Both go through send, which stamps a transaction id and picks
 * the scene, then hands the request to RensadexApplication.mWApi. wxOnlineService sends a
 * customer-service chat request through the same API.
 */
package com.rensadex.intelligence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.rensadex.lib_base.ext.logv
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * 微信分享与微信客服，经 RensadexApplication.mWApi 发出。
 * type 为微信场景：“1” 朋友圈，其余发给好友。
 */
object WxUtil {
    /**
     * Thumbnail edge in pixels. The source is stretched to 150x150 whatever its aspect ratio.
     */
    private const val THUMB_SIZE = 150

    fun wxWebpageShare(url: String, title: String, desc: String, img: String, transaction: String, type: String) {
        val message = WXMediaMessage(WXWebpageObject(url)).apply {
            this.title = title
            description = desc
            // The thumbnail download blocks, so wxWebpageShare inherits url2Bitmap's main-thread
            // rule. A failed download leaves the card without thumbData.
            url2Bitmap(img)?.let { thumbData = thumb(it) }
        }
        send(message, transaction, type)
    }

    fun wxImageShare(url: String, bitmap: Bitmap, type: String) {
        logv("分享图片: $url", "微信分享")
        val message = WXMediaMessage(WXImageObject(bitmap)).apply { thumbData = thumb(bitmap) }
        send(message, "img", type)
    }

    /**
     * 下载图片，失败返回 null；会阻塞，不要在主线程调用
     */
    fun url2Bitmap(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        logv("图片下载失败: $url ${e.message}", "微信分享")
        null
    }

    fun wxOnlineService() {
        val req = WXOpenCustomerServiceChat.Req().apply {
            corpId = "YOUR_WECHAT_CORP_ID"
            url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
        }
        RensadexApplication.mWApi.sendReq(req)
    }

    private fun send(message: WXMediaMessage, transaction: String, type: String) {
        val req = SendMessageToWX.Req().apply {
            // Appending the millisecond clock keeps the transaction strings distinct, for example
            // "img" followed by the current millis.
            this.transaction = transaction + System.currentTimeMillis()
            this.message = message
            scene = if (type == "1") SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        RensadexApplication.mWApi.sendReq(req)
    }

    /** 微信缩略图须小于 32KB */
    private fun thumb(bitmap: Bitmap): ByteArray {
        val scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        return ByteArrayOutputStream().use {
            // The fixed 150x150 size and JPEG quality 80 are the only steps used to keep the
            // thumbnail small.
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
    }
}
