/*
 * Receives a board file download's progress as count, maximum and percent text, plus success or
 * failure.
 */
package com.rensadex.module.device.interfaces

import com.rensadex.module.device.bean.BoardInfoBean

interface FileDownloadListener {
    fun onDownloadSuccess(board: BoardInfoBean)

    fun onDownloadProgress(progress: Int, max: Int, percent: String)

    fun onDownloadFail(board: BoardInfoBean)
}
