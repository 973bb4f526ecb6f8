/*
 * Handles the outcome of a call-phone permission request on behalf of the JS bridge. When granted,
 * it closes the top permission dialog and places a call to the stored number through the bridge's
 * activity. When denied, it shows a bottom dialog: both buttons close the top dialog, and the
 * second also opens this app's page in system settings.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.hjq.permissions.OnPermissionCallback
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog

class CallPhonePermissionCallback(
    private val permissionTopDialog: PermissionTopDialog,
    private val phone: String,
    private val bridge: CommunityJsBridge
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String?>, all: Boolean) {
        permissionTopDialog.dismiss()
        // ACTION_CALL dials straight away instead of showing the dialer, which is why it is only
        // started after the permission is granted.
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        bridge.activity.startActivity(intent)
    }

    override fun onDenied(permissions: List<String?>, never: Boolean) {
        PermissionDialog(bridge.activity, bridge.activity.resources.getString(R.string.permission_call_phone), {
            permissionTopDialog.dismiss()
        }, {
            permissionTopDialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI makes the settings screen open on this app's own details page.
            intent.data = Uri.parse("package:" + bridge.activity.application.packageName)
            bridge.activity.startActivity(intent)
        }).show()
    }
}
