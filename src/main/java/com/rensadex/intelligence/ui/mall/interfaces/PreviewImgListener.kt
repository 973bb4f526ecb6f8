/*
 * Listener for external image preview that does nothing when an item is deleted and returns false
 * from long-press download.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import android.content.Context

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class PreviewImgListener : OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
    }

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }
}
