/*
 * Background service that restarts the update download, using the URL and file name from the
 * current promotion upgrade info.
 */
package com.rensadex.intelligence.upgrade

import android.app.IntentService
import android.content.Intent
import com.rensadex.intelligence.bean.PromotionInfo

class RetryUploadService: IntentService("RetryUploadService") {

    override fun onHandleIntent(intent: Intent?) {
        UploadVersionManager.get().download(PromotionInfo.get().upgradeVersionInfo.value!!.url_info.url, PromotionInfo.get().upgradeVersionInfo.value!!.url_info.origin_name)
    }
}
