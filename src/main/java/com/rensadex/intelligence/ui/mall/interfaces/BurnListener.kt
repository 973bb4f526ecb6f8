/*
 * Callbacks reporting indexed progress, a possibly null failure message, or completion.
 */
package com.rensadex.intelligence.ui.mall.interfaces

interface BurnListener {
    fun onProgress(pIndex: Int, size: Int)

    fun onFail(msg: String?)

    fun onCompleted()
}
