/*
 * Background service that, on any intent, tells the shared download manager to cancel its task.
 */
package com.rensadex.intelligence.upgrade

import android.app.IntentService
import android.content.Intent

class CancelUploadService: IntentService("CancelUploadService") {

    override fun onHandleIntent(intent: Intent?) {
        UploadVersionManager.get().setCancelTask()
    }

}
