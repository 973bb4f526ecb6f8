/*
 * Handles the result of the storage permission request made before picking images. When granted,
 * it closes the top permission dialog and opens the album with the page's params. When denied, it
 * shows a bottom dialog whose buttons both close the top dialog, and the second also opens this
 * app's details page in system settings.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.hjq.permissions.OnPermissionCallback
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog

class PickImagesPermissionCallback(
    private val permissionTopDialog: PermissionTopDialog,
    private val bridge: CommunityJsBridge,
    private val params: String
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String?>?, all: Boolean) {
        permissionTopDialog.dismiss()
        bridge.openAlbum(params)
    }

    override fun onDenied(permissions: List<String?>?, never: Boolean) {
        PermissionDialog(
            bridge.activity, bridge.activity.resources.getString(R.string.permission_storage_picture),
            { permissionTopDialog.dismiss() }, {
                permissionTopDialog.dismiss()
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package name comes from the application singleton rather than from the
                    // bridge's activity.
                    data = Uri.parse("package:" + RensadexApplication.APPLICATION.packageName)
                }
                bridge.activity.startActivity(intent)
            })
            .show()
    }
}
