/*
 * Fetches promotion info once and applies it to the shared PromotionInfo singleton and the
 * FloatingX floating button, with one form for a ManualActivity and one for a ManualFragment. On
 * success, any present sign-in info is stored. Missing activity info hides the button; otherwise
 * the button is shown or hidden by whether a hanging image exists, and its content is refreshed.
 * An error hides the button.
 */
package com.rensadex.intelligence.ui.device.other

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.petterp.floatingx.FloatingX
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ui.mine.bean.PromotionsBean
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_net.bean.RensadexResult

/**
 * The result updates PromotionInfo and the floating button.
 */
suspend fun refreshPromotions(
    promotionsRepository: PromotionsRepository,
    activity: ManualActivity
) {
    // A result that is neither Success nor Error reaches the empty branch and leaves PromotionInfo
    // and the button unchanged.
    when (val result = promotionsRepository.promotionsInfo()) {
        is RensadexResult.Success -> {
            logv(
                "success: success",
                "活动"
            )
            // 签到区域按钮显示
            if (result.data.signin_info != null) {
                // A null sign-in info keeps the earlier stored value rather than clearing it.
                PromotionInfo.get().signInInfo = result.data.signin_info
            }

            if (result.data.actitt_info == null) {
                if (FloatingX.control().isShow) {
                    FloatingX.control().hide()
                }

                // The early return skips the content refresh, so PromotionInfo keeps its previous
                // float type, URL and action id.
                return
            }

            // 悬浮按钮显示
            if (!result.data.actitt_info.hang_imag.isNullOrEmpty()) {
                PromotionInfo.get().isShowFloatWindow = true
                if (!FloatingX.control().isShow) {
                    FloatingX.control().show(activity)
                }
            } else {
                PromotionInfo.get().isShowFloatWindow = false
                FloatingX.control().hide()
            }

            logv(
                "promotionsInfo - data: ${result.data}",
                "活动"
            )

            // 刷新悬浮按钮
            FloatingX.control().updateViewContent {
                PromotionInfo.get().pFloatType = result.data.actitt_info.hang_type
                PromotionInfo.get().pWebUrl = result.data.actitt_info.btnimg_url
                PromotionInfo.get().actionId = result.data.actitt_info.act_id
                Glide.with(RensadexApplication.CONTEXT)
                    .load(result.data.actitt_info.hang_imag)
                    .into(it.getView<ImageView>(R.id.iv_floatingx))
            }
        }
        is RensadexResult.Error -> {
            logv("error: error", "活动")
            if (FloatingX.control().isShow) {
                FloatingX.control().hide()
            }
        }
        else -> {}
    }
}

/**
 * Follows the same steps as the activity form, with an if-else in place of the early return.
 * requireActivity throws if the fragment is not attached when the button has to be shown.
 */
internal suspend fun refreshPromotions(promotionsRepository: PromotionsRepository, fragment: ManualFragment) {
	//获取促销活动信息
	when (val result: RensadexResult<PromotionsBean> = promotionsRepository.promotionsInfo()) {
		is RensadexResult.Success -> {
			logv("success: success","活动")
			if (result.data.signin_info != null) {
				PromotionInfo.get().signInInfo = result.data.signin_info
			}
			if (result.data.actitt_info == null) {
				if (FloatingX.control().isShow()) {
					FloatingX.control().hide()
				}
			} else {
				if (result.data.actitt_info.hang_imag.isNullOrEmpty()) {
					PromotionInfo.get().isShowFloatWindow = false
					FloatingX.control().hide()
				} else {
					PromotionInfo.get().isShowFloatWindow = true
					if (!FloatingX.control().isShow()) {
						FloatingX.control().show(fragment.requireActivity())
					}
				}
				logv(message = "promotionsInfo - data: ${result.data}","活动")
				FloatingX.control().updateViewContent {
					PromotionInfo.get().pFloatType = result.data.actitt_info.hang_type
					PromotionInfo.get().pWebUrl = result.data.actitt_info.btnimg_url
					PromotionInfo.get().actionId = result.data.actitt_info.act_id
					Glide.with(RensadexApplication.CONTEXT).load(result.data.actitt_info.hang_imag)
						.into(it.getView<ImageView>(R.id.iv_floatingx))
				}
			}
		}
		is RensadexResult.Error -> {
			logv("error: error","活动")
			if (FloatingX.control().isShow()) {
				FloatingX.control().hide()
			}
		}
	}
	//获取促销活动信息
}
