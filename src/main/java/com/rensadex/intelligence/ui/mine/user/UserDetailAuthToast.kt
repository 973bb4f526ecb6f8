/*
 * Shows a mid-screen toast saying third-party authorization info could not be obtained.
 */
package com.rensadex.intelligence.ui.mine.user

import com.rensadex.intelligence.ktx.toastInMiddle

fun UserDetailActivity.showThirdPartyAuthFailedToast() {
    "获取第三方认证授权信息失败".toastInMiddle(this)
}
