/*
 * Handles the storage permission result before a version update and closes the top permission
 * explanation dialog on every path. A grant opens the update dialog. A denial shows a bottom
 * dialog whose second action also sends the user to this app's system settings page.
 */
package com.rensadex.intelligence.ui.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.middle.VersionUpdateDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog

/**
 * @description 版本更新-权限回调类
 */
internal class StoragePermissionCallback(
    private val permissionTopDialog: PermissionTopDialog,
    private val activity: MainActivity
) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        permissionTopDialog.dismiss()
        // Runs on any grant callback, even when all is false and only part of the requested set
        // was granted.
        VersionUpdateDialog(0).show(activity.supportFragmentManager, "checkUpload")
    }

    /**
     * never is ignored; the same dialog appears whether or not the system would still prompt.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        val message = activity.resources.getString(R.string.permission_storage_upgrade)
        // The first lambda only dismisses the top dialog; the second also opens settings.
        PermissionDialog(activity, message, {
            permissionTopDialog.dismiss()
        }, {
            permissionTopDialog.dismiss()
            //跳转到系统应用权限设置界面
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI selects this app's own details page in system settings.
            intent.data = Uri.parse("package:" + activity.application.packageName)
            activity.startActivity(intent)
        }).show()
    }
}
