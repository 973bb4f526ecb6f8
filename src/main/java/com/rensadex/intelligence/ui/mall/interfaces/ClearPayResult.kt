/*
 * Resets the shared pay result by passing null to ShareData.
 */
package com.rensadex.intelligence.ui.mall.interfaces

import com.rensadex.intelligence.jectpack.livedata.ShareData

// 清空支付结果信息
fun clearPayResult() {
    ShareData.setPayResult(null)
}
