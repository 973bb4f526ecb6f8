/*
 * Configures the phone-number gateway auth SDK's one-key login page and its privacy-consent
 * dialog, then asks it for a login token. init first clears custom views left on the helper and
 * registers app-built views with their click handlers: a switch to other login methods, a slogan,
 * a tip and a refusal button for the dialog. It then applies one large AuthUIConfig and several
 * page switches, and calls getLoginToken last so that everything is in place before the request.
 * The private builders only create positioned TextViews, and their top margins are chosen to fall
 * into the gaps between the SDK's own offsets for logo, number, login button and privacy line.
 */
package com.rensadex.intelligence.ui.login

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.textStyleMedium

object OneKeyLoginUtil {
    /**
     * All settings are applied to the passed helper before the token request at the end, so
     * calling this again rebuilds the whole setup on that same helper.
     */
    fun init(mContext: Context, phoneNumberAuthHelper: PhoneNumberAuthHelper) {
        // Clears custom views and XML configs registered earlier on this helper, for both the main
        // page and the privacy dialog, so that only the views added below remain registered.
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        phoneNumberAuthHelper.removeAuthRegisterViewConfig()
        phoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig()
        phoneNumberAuthHelper.removePrivacyRegisterXmlConfig()
        // Only one UI event code is acted on here; every other code that reaches this listener is
        // ignored.
        phoneNumberAuthHelper.setUIClickListener { code, context, obj ->
            // 一键登录按钮点击
            if (code == "700002") {
                ReportUtil.eventReport("One_click_login")
            }
        }

        val bottomBg =
            ContextCompat.getDrawable(mContext, R.drawable.selected_rectangle_radius_5)
        // This is the same drawable as the login button and serves as the privacy dialog's agree
        // button background. Because the dialog's close button is hidden and taps on the mask do
        // not close it, that agree button and the cancel view registered below are the only
        // controls that leave the dialog.
        val dialogBg =
            ContextCompat.getDrawable(mContext, R.drawable.selected_rectangle_radius_5)
        //未选中
        val unChecked =
            ContextCompat.getDrawable(mContext, R.mipmap.content_bth_default)
        //选中
        val checked =
            ContextCompat.getDrawable(mContext, R.mipmap.content_bth_selected)

        // 添加其他登录方式按钮，该view的内容及点击事件可以自定义
        phoneNumberAuthHelper.addAuthRegistViewConfig(
            "switch_msg",
            AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(mContext))
                .setRootViewId(0)
                .setCustomInterface {
                    // Closes the one-key page first, then reports the tap as an event.
                    phoneNumberAuthHelper.quitLoginPage()
                    ReportUtil.eventReport("Other_login_methods")
                }.build()
        )

        // 添加slogan View
        phoneNumberAuthHelper.addAuthRegistViewConfig(
            "app_slogan",
            AuthRegisterViewConfig.Builder()
                .setView(initSloganView(mContext))
                .setRootViewId(0)
                .build()
        )

        // 添加tip View
        phoneNumberAuthHelper.addAuthRegistViewConfig(
            "app_tip",
            AuthRegisterViewConfig.Builder()
                .setView(initTipView(mContext))
                .setRootViewId(0)
                .build()
        )
        // 添加取消按钮
        phoneNumberAuthHelper.addPrivacyAuthRegistViewConfig(
            "cancel_dialog",
            AuthRegisterViewConfig.Builder()
                .setView(initDialogCancelView(mContext, 10))
                .setRootViewId(2)
                .setCustomInterface {
                    //隐私协议弹窗关闭
                    phoneNumberAuthHelper.quitPrivacyPage()
                }
                .build()
        )

        /**
         * 设置 activity 回调接口监听器
         */
        phoneNumberAuthHelper.setActivityResultListener { requestCode, resultCode, data ->
            if (requestCode == 1002 && resultCode == 1) {
                // Only this request and result pair closes the login page; all other activity
                // results are ignored.
                phoneNumberAuthHelper.quitLoginPage()
            }
        }
        // On API 26 exactly, the page takes the orientation of the activity behind it; on every
        // other level it is locked to portrait, following the sensor between the two portrait
        // directions.
        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        //判断当前网络环境是否支持认证
        phoneNumberAuthHelper.checkEnvAvailable()
        // 授权页控件的UI配置
        phoneNumberAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setLightColor(true)
                .setNavColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setProtocolNameTypeface(Typeface.DEFAULT)
                .protocolNameUseUnderLine(false)
                .privacyAlertProtocolNameUseUnderLine(false)
                .setBottomNavColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(20)
                .setNavHidden(true)
                .setLogoOffsetY(81)
                .setLogoWidth(98)
                .setLogoHeight(98)
                .setLogoImgPath("ic_app_rensadex")
                .setSloganHidden(true)
                .setNumFieldOffsetY(250)
                .setNumberSizeDp(28)
                .setNumberColor(mContext.getColor(R.color.app_color_18224c))
                .setLogBtnOffsetY(348)
                .setLogBtnTextSizeDp(16)
                .setLogBtnMarginLeftAndRight(26)
                .setLogBtnBackgroundDrawable(bottomBg)
                .setPrivacyOffsetY(496)
                .setUncheckedImgDrawable(unChecked)
                .setCheckedImgDrawable(checked)
                .setCheckBoxWidth(16)
                .setCheckBoxHeight(16)
                .setPrivacyTextSize(14)
                .setProtocolGravity(Gravity.START)
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne(
                    "《用户协议》",
                    "https://api.company.example/api/bodydata/v1/userAgreement"
                )
                .setAppPrivacyTwo(
                    "《隐私政策》",
                    "https://api.company.example/api/bodydata/v1/privacy"
                )
                .setAppPrivacyColor(
                    ContextCompat.getColor(mContext, R.color.app_color_696f8a),
                    ContextCompat.getColor(mContext, R.color.app_color_031fab)
                )
                .setPrivacyConectTexts(arrayOf("、", "与"))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(orientation)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.6f)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertWidth(335)
                .setPrivacyAlertHeight(200)
                .setPrivacyAlertCornerRadiusArray(intArrayOf(15, 15, 15, 15))
                .setTapPrivacyAlertMaskCloseAlert(false)
                //隐私协议弹窗关闭按钮，隐私协议弹窗布局顶部还有个关闭按钮，把他隐藏了，那隐私协议弹窗怎么关闭，设置了弹窗的事件处理
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertTitleContent("请阅读并同意以下条款")
                .setPrivacyAlertTitleTextSize(17)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertTitleOffsetY(24)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertBefore("已阅读并同意")
                .setPrivacyAlertContentTextSize(15)
                .setPrivacyAlertContentColor(ContextCompat.getColor(mContext, R.color.app_color_031fab))
                .setPrivacyAlertContentHorizontalMargin(24)
                .setPrivacyAlertContentVerticalMargin(14)
                .setPrivacyAlertBtnContent("同意并继续")
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnWidth(118)
                .setPrivacyAlertBtnHeigth(40)
                .setPrivacyAlertBtnTextSize(16)
                .setPrivacyAlertBtnOffsetY(0)
                .setPrivacyAlertBtnBackgroundImgDrawable(dialogBg)
                .setPrivacyAlertBtnGrivaty(intArrayOf(RelativeLayout.ALIGN_PARENT_RIGHT))
                .setPrivacyAlertBtnHorizontalMargin(32.getDp().toInt())
                .setPrivacyAlertBtnVerticalMargin(10.getDp().toInt())
                .setPrivacyAlertEntryAnimation("in_login_dialog")
                .setPrivacyAlertExitAnimation("out_login_dialog")
                .create()
        )
        // These page switches are applied after the UI config and before getLoginToken, which is
        // called last with a timeout of 5 * 1000 = 5000 ms.
        phoneNumberAuthHelper.userControlAuthPageCancel()
        phoneNumberAuthHelper.setAuthPageUseDayLight(false)
        phoneNumberAuthHelper.closeAuthPageReturnBack(true)
        phoneNumberAuthHelper.keepAllPageHideNavigationBar()
        /**用于扩大授权页复选框勾选区域可点击范围*/
        phoneNumberAuthHelper.expandAuthPageCheckedScope(true)
        //获取TOKEN
        phoneNumberAuthHelper.getLoginToken(mContext, 5 * 1000)
    }


    /**
     * Builds the full-width "other login" entry shown under the login button; init makes a tap on
     * it close the page.
     */
    private fun initSwitchView(mContext: Context): View {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, 50.getDp().toInt()
        )
        // Side margins of 26 match setLogBtnMarginLeftAndRight(26), so this view lines up with the
        // login button, and the top margin of 422 places it below the button's offset of 348.
        layoutParams.setMargins(26.getDp().toInt(), 422.getDp().toInt(), 26.getDp().toInt(), 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        val switchView = TextView(mContext)
        switchView.text = "其他方式登录"
        switchView.setTextColor(mContext.getColor(R.color.app_color_696f8a))
        switchView.background = ContextCompat.getDrawable(mContext, R.drawable.shape_time_base)
        switchView.textSize = 16f
        switchView.layoutParams = layoutParams
        switchView.gravity = Gravity.CENTER
        return switchView
    }

    /**
     * Builds the app-name text that takes the place of the SDK slogan, which the UI config hides
     * with setSloganHidden(true).
     */
    private fun initSloganView(mContext: Context): View {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 189 lies below the logo, whose offset of 81 plus its height of 98 ends at 179, and above
        // the number field at 250.
        layoutParams.setMargins(0, 189.getDp().toInt(), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        val tvSwitch = TextView(mContext).apply {
            text = "示例应用"
            setTextColor(mContext.getColor(R.color.app_color_18224c))
            textStyleMedium()
            textSize = 15f
        }
        // Letter spacing is measured in ems, so 0.2 adds a fifth of the text size between
        // characters, about 3 units at 15f.
        tvSwitch.letterSpacing = 0.2f
        tvSwitch.layoutParams = layoutParams
        return tvSwitch
    }

    /**
     * Builds the note telling the user that a new number is signed up automatically once it is
     * verified.
     */
    private fun initTipView(mContext: Context): View {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // A top margin of 298 places the note between the number field at offset 250 and the login
        // button at offset 348.
        layoutParams.setMargins(0, 298.getDp().toInt(), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        val tvSwitch = TextView(mContext)
        tvSwitch.text = "未注册手机号验证通过后将自动注册"
        tvSwitch.setTextColor(mContext.getColor(R.color.app_color_979bae))
        tvSwitch.textSize = 13f
        tvSwitch.layoutParams = layoutParams
        return tvSwitch
    }

    /**
     * Builds the refusal button for the privacy dialog; init registers it with quitPrivacyPage as
     * its action and passes offsetY = 10.
     */
    private fun initDialogCancelView(mContext: Context, offsetY: Int): View {
        // A size of 118 by 40 matches the agree button's setPrivacyAlertBtnWidth(118) and
        // setPrivacyAlertBtnHeigth(40), so both buttons are the same size.
        val layoutParams = RelativeLayout.LayoutParams(
            118.getDp().toInt(), 40.getDp().toInt()
        )
        // The left margin of 32 mirrors the agree button's horizontal margin of 32 on the right
        // side, and offsetY 10 matches its vertical margin of 10, so the two buttons sit level at
        // opposite ends.
        layoutParams.setMargins(32.getDp().toInt(), offsetY.getDp().toInt(), 0, 0)
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE)
        val tvSwitch = TextView(mContext)
        tvSwitch.text = "不同意"
        tvSwitch.textSize = 16f
        tvSwitch.setTextColor(mContext.getColor(R.color.button_select))
        tvSwitch.textStyleMedium()
        tvSwitch.gravity = Gravity.CENTER
        tvSwitch.layoutParams = layoutParams
        tvSwitch.background =
            ContextCompat.getDrawable(mContext, R.drawable.white_rectangle_stroke_1_radius_5)
        return tvSwitch
    }
}
