/*
 * Background service that installs the downloaded APK, but only when the manager has a saved path
 * and the file exists on disk.
 */
package com.rensadex.intelligence.upgrade

import android.app.IntentService
import android.content.Intent
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.lib_base.ext.installApk
import java.io.File

class InstallUploadService: IntentService("CancelUploadService") {
    override fun onHandleIntent(intent: Intent?) {
        val apkFile = try {
            File(UploadVersionManager.get().getSaveInstallApkPath())
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        if (apkFile.exists()) {
            RensadexApplication.CONTEXT.installApk(apkFile)
        }
    }
}
