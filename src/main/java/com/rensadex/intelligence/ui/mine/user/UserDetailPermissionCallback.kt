/*
 * Handles the permission result for the user detail screen, titled with the camera permission
 * string. When the permission is granted, it closes the top explanation dialog and opens the
 * avatar dialog. When it is denied, it shows a PermissionDialog whose two actions both close the
 * top dialog. The second action also opens this app's system settings page, so the permission can
 * be granted there.
 */
package com.rensadex.intelligence.ui.mine.user

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.hjq.permissions.OnPermissionCallback
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog

class UserDetailPermissionCallback(
    private val permissionTopDialog: PermissionTopDialog,
    private val activity: UserDetailActivity
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        permissionTopDialog.dismiss()
        activity.avatarDialog()
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        val title = activity.resources.getString(R.string.permission_camera)
        val dialog = PermissionDialog(activity, title, {
            permissionTopDialog.dismiss()
        }, {
            permissionTopDialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI to know which app's page to
            // show.
            val uri = Uri.parse("package:${activity.application.packageName}")
            intent.data = uri
            activity.startActivity(intent)
        })
        dialog.show()
    }

}
