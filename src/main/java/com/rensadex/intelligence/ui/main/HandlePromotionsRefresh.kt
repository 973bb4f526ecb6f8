/*
 * Fetches promotion info, then applies a success to the floating window and pop-up fragments. It
 * then fetches extended user info to post the skin state. Promotion and sign-in fields are kept in
 * the PromotionInfo singleton for other screens to read.
 */
package com.rensadex.intelligence.ui.main

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.petterp.floatingx.FloatingX
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ui.mine.bean.PromotionsBean
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页活动刷新：成功交给 handlePromotionsRefresh（主线程），再按用户扩展信息更新皮肤
 */
suspend fun PromotionsRepository.refreshPromotions(activity: MainActivity, loginRepository: LoginRepository) {
    val result = promotionsInfo()
    // withContext suspends until the UI work ends, so the skin fetch starts only afterwards; a
    // non-success result skips all UI updates.
    if (result is RensadexResult.Success) withContext(Dispatchers.Main) { handlePromotionsRefresh(result, activity) }
    val extend = loginRepository.getUserinfoExtend()
    // postValue works from whatever dispatcher the caller resumes on after withContext.
    if (extend is RensadexResult.Success) PromotionInfo.get().skinState.postValue(extend.data.personal_skin_state)
}

fun handlePromotionsRefresh(bean: RensadexResult<PromotionsBean>, activity: MainActivity) {
    // Precondition: callers must pass a Success; any other result throws ClassCastException here.
    bean as RensadexResult.Success<PromotionsBean>
    //浮窗
    if (bean.data.actitt_info != null) {
        // A null or empty image hides the window, yet its content below is still updated.
        if (bean.data.actitt_info.hang_imag.isNullOrEmpty()) {
            PromotionInfo.get().isShowFloatWindow = false
            FloatingX.control().hide()
        } else {
            PromotionInfo.get().isShowFloatWindow = true
            // isShow check avoids calling show again on every refresh while the window is visible.
            if (!FloatingX.control().isShow) {
                FloatingX.control().show(activity)
            }
        }
        // Type, URL and id are written to PromotionInfo inside the content callback; the image
        // loads with the application context, not the activity.
        FloatingX.control().updateViewContent {
            PromotionInfo.get().pFloatType = bean.data.actitt_info.hang_type
            PromotionInfo.get().pWebUrl = bean.data.actitt_info.btnimg_url
            PromotionInfo.get().actionId = bean.data.actitt_info.act_id
            //浮窗图片
            Glide.with(RensadexApplication.CONTEXT).load(bean.data.actitt_info.hang_imag)
                .into(it.getView<ImageView>(R.id.iv_floatingx))
        }
        // Pop-up opens only when is_pop is 1 and a redirect URL exists; for example, is_pop 1 with
        // an empty redirect_url opens nothing.
        if (bean.data.actitt_info.is_pop == 1 && !bean.data.actitt_info.redirect_url.isNullOrEmpty()) {
            activity.generateFragment(bean.data.actitt_info.redirect_url, 1, bean.data.actitt_info.act_id)
        }
    } else {
        // With no activity block the visible window is hidden, but isShowFloatWindow keeps its
        // previous value.
        if (FloatingX.control().isShow) FloatingX.control().hide()
    }

    //签到
    if (bean.data.signin_info != null) {
        PromotionInfo.get().signInInfo = bean.data.signin_info
        // Checked after the float-window pop-up, so both fragments can open in one refresh when
        // each flag is 1.
        if (PromotionInfo.get().signInInfo!!.device_pop == 1) activity.generateFragment(bean.data.signin_info.redirect_url, 1, bean.data.signin_info.act_id)
    }
}
