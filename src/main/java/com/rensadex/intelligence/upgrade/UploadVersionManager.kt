/*
 * Downloads an APK update into the app's external "apk" directory with OkHttp, shows its progress
 * in notification 100 and opens the system installer once the file is complete. download() checks
 * the name and skips straight to installing if preferences record that name as already downloaded;
 * otherwise it posts the notification and streams the body on OkHttp's callback thread.
 * updateNotification sets the notification's text and tap action (cancel, retry or install), and
 * at 100% it stores the name and installs. The cancel flag set by setCancelTask or
 * setCancelNotification is read inside the copy loop. All state lives in the one instance from
 * get(), and the lateinit fields are only set by download(), so it must run before
 * getSaveInstallApkPath.
 */
package com.rensadex.intelligence.upgrade

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.rensadex.intelligence.RensadexApplication
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UploadVersionManager private constructor() {

    companion object {

        @Volatile
        private var instance: UploadVersionManager? = null
            get() {
                if (field == null) {
                    synchronized(this) {
                        if (field == null) {
                            field = UploadVersionManager()
                        }
                        return field
                    }
                }
                return field

            }

        /**
         * The getter always assigns the field before returning, so the non-null assertion cannot
         * fail.
         */
        fun get(): UploadVersionManager {
            return instance!!
        }
    }

    private lateinit var downloadUrl: String
    private lateinit var fileName: String
    private lateinit var saveApkPath: String
    private lateinit var notificationManager: NotificationManager

    private var builder: NotificationCompat.Builder? = null
    /**
     * True from the start of download() until a failure, a 100% completion or a cancel clears it.
     */
    private var isDownloading = false
    //取消下载
    private var cancel = false

    fun download(downloadApkUrl: String, originName: String) {
        cancel = false
        isDownloading = true
        val apkDir = RensadexApplication.CONTEXT.getExternalFilesDir("apk")!!
        // Resolves the name against the apk directory and requires its canonical parent to be that
        // directory: "a.apk" passes, while "../a.apk" or "sub/a.apk" has a different parent, so
        // the call returns without doing anything.
        if (File(apkDir, originName).canonicalFile.parentFile?.canonicalPath != apkDir.canonicalPath) {
            isDownloading = false
            return
        }
        downloadUrl = downloadApkUrl
        fileName = originName
        saveApkPath = RensadexApplication.CONTEXT.getExternalFilesDir("apk")!!.absolutePath + "/" + fileName
        // updateNotification writes this name only after a full download, so a match installs the
        // existing file with no notification; installApk returns silently if the file is gone.
        if (getSpValue(
                        RensadexApplication.CONTEXT,
                        "update_version",
                        ""
                ) == originName
        ) {
            installApk(saveApkPath)
            return
        }

        initNotification()
        // Only an explicit false stops the download here; a null state still proceeds.
        if (NetInfo.get().netConnectState.value == false) {
            setCancelNotification()
            return
        }
        val request = Request.Builder().url(downloadUrl).build()
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                updateNotification(0, false)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx response is closed and shown as a failure, which offers retry and
                // clears isDownloading.
                if (!response.isSuccessful) {
                    response.close()
                    updateNotification(0, false)
                    return
                }
                val inputStream = response.body!!.byteStream()
                val targetFile = File(RensadexApplication.CONTEXT.getExternalFilesDir("apk")!!.absolutePath)
                if (!targetFile.exists()) {
                    targetFile.mkdirs()
                }
                val file = File(saveApkPath)
                // FileOutputStream truncates an existing file, so a leftover partial download is
                // overwritten.
                if (!file.exists()) {
                    file.createNewFile()
                }
                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                var len: Int = -1
                var count = 0L
                do {
                    len = inputStream.read(buffer)
                    if (len == -1)
                        break
                    count += len
                    // With a content length of 8192, the first 4096 bytes give 50 and the last
                    // chunk gives exactly 100, which makes updateNotification install. An unknown
                    // length (-1) makes progress negative, so the bar is left alone. Each chunk is
                    // written before this update, so the file holds every byte when installation
                    // starts.
                    val progress = count.toDouble() / response.body!!.contentLength() * 100
                    outputStream.write(buffer, 0, len)
                    // The flag is checked after the chunk is written, so the partial file stays on
                    // disk and the notification is removed.
                    if (cancel) {
                        notificationManager.cancel(100)
                        break
                    }
                    updateNotification(progress.toInt(), true)
                } while (true)
                outputStream.close()
                // This covers an unknown length, where no in-loop update reached 100: a full read
                // then records the name and installs.
                if (len == -1 && response.body!!.contentLength() < 0) {
                    updateNotification(100, true)
                }
            }
        })

    }

    /**
     * Any exception is only logged; if it occurs before builder is assigned, builder stays null
     * and updateNotification does nothing.
     */
    private fun initNotification() {
        try {
            notificationManager =
                    RensadexApplication.CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O; this one is created with lights, vibration and
            // sound turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                        NotificationChannel("download_channel", "下载", NotificationManager.IMPORTANCE_DEFAULT)
                channel.enableLights(false)
                channel.enableVibration(false)
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }
            builder = NotificationCompat.Builder(RensadexApplication.CONTEXT, "download_channel")
            builder!!.setContentTitle("已下载(0%)")
                .setSmallIcon(RensadexApplication.CONTEXT.applicationInfo.icon)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        RensadexApplication.CONTEXT.resources,
                        RensadexApplication.CONTEXT.applicationInfo.icon
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(null)
                .setContentText("正在下载 点击取消")
                .setProgress(100, 0, false)
                .setAutoCancel(true)
                .setContentIntent(cancelDownloadIntent())
                .setOngoing(true)

                // Every update reuses id 100, so it replaces this same notification.
                notificationManager.notify(100, builder!!.build())

        } catch (e: Exception) {
            Log.e("DownloadManager", "initNotification error=$e")
        }
    }

    /**
     * All three PendingIntents use request code 0, but they target different services, so they
     * stay distinct.
     */
    private fun createInstallIntent(): PendingIntent {
        val installIntent = Intent(RensadexApplication.CONTEXT, InstallUploadService::class.java)
        return PendingIntent.getService(RensadexApplication.CONTEXT, 0, installIntent, 0)
    }

    private fun createRetryIntent(): PendingIntent {
        val retryIntent = Intent(RensadexApplication.CONTEXT, RetryUploadService::class.java)
        return PendingIntent.getService(RensadexApplication.CONTEXT, 0, retryIntent, 0)
    }

    private fun cancelDownloadIntent(): PendingIntent {
        val cancelIntent = Intent(RensadexApplication.CONTEXT, CancelUploadService::class.java)
        return PendingIntent.getService(RensadexApplication.CONTEXT, 0, cancelIntent, 0)
    }

    /**
     * A progress of 0 or more moves the bar and restores the cancel action. Failure then switches
     * to retry. Success at exactly 100 records the name, installs and switches to install.
     */
    private fun updateNotification(progress: Int, isSuccess: Boolean) {
        if (builder == null) {
            return
        }
        if (progress >= 0) {
            builder!!
                .setContentTitle("已下载($progress%)")
                .setProgress(100, progress, false)
                .setContentText("正在下载 点击取消")
                .setContentIntent(cancelDownloadIntent())
        }

        if (!isSuccess) {
            builder!!
                .setContentText("下载失败 点击重试")
                .setContentIntent(createRetryIntent())
            isDownloading = false

        } else if (progress == 100) {
            builder!!
                .setContentText("下载完成 点击安装")
                .setContentIntent(createInstallIntent())
            putSpValue(
                RensadexApplication.CONTEXT,
                "update_version",
                fileName
            )
            installApk(saveApkPath)
            isDownloading = false

        }
        notificationManager.notify(100, builder!!.build())

    }

    fun confirmDownloading(): Boolean {
        return isDownloading
    }

    fun getSaveInstallApkPath(): String {
        return saveApkPath
    }

    /**
     * Only sets flags; the copy loop stops after its next chunk.
     */
    fun setCancelTask() {
        cancel = true
        isDownloading = false
    }

    /**
     * Blocks the calling thread for one second before posting the retry message. With no builder,
     * only the flags change.
     */
    @Synchronized
    fun setCancelNotification() {
        cancel = true
        isDownloading = false
        builder?.let {
            it.setContentText("下载失败 点击重试")
                .setContentIntent(createRetryIntent())
            Thread.sleep(1000)
            notificationManager.notify(100, it.build())
        }
    }

    /**
     * From Android N a file URI cannot be shared with another app, so a content URI is built
     * through the app's FileProvider authority, with read permission granted to the receiver.
     */
    fun installApk(installUrl: String) {
        val apkFile = File(installUrl)
        if (!apkFile.exists()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        var uri = Uri.fromFile(apkFile)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                RensadexApplication.CONTEXT,
                "com.rensadex.intelligence.fileprovider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // The package-archive MIME type sends the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        RensadexApplication.CONTEXT.startActivity(intent)
    }
}
