/*
 * Listens for connectivity-change broadcasts. When the network is gone and UploadVersionManager
 * reports confirmDownloading() as true, it cancels that manager's download notification.
 */
package com.rensadex.intelligence.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.blankj.utilcode.util.NetworkUtils
import com.rensadex.intelligence.upgrade.UploadVersionManager

class NetworkStateWholeAppReceive : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent is asserted non-null, so a null intent throws before any check runs.
        if (intent!!.action == ConnectivityManager.CONNECTIVITY_ACTION && !NetworkUtils.isConnected()) {
            if (UploadVersionManager.get().confirmDownloading()) {
                UploadVersionManager.get().setCancelNotification()
            }
        }
    }

}
