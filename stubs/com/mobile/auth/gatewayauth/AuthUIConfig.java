// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): the look of the one-key login page.
// The settings are kept by name; this stand-in shows no page.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values = new HashMap<>();

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        private Builder put(String name, Object value) {
            config.values.put(name, value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) { return put("switchAccHidden", v); }
        public Builder setLogBtnToastHidden(boolean v) { return put("logBtnToastHidden", v); }
        public Builder setLightColor(boolean v) { return put("lightColor", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setStatusBarColor(int v) { return put("statusBarColor", v); }
        public Builder setProtocolAction(String v) { return put("protocolAction", v); }
        public Builder setProtocolNameTypeface(Typeface v) { return put("protocolNameTypeface", v); }
        public Builder protocolNameUseUnderLine(boolean v) { return put("protocolNameUseUnderLine", v); }
        public Builder privacyAlertProtocolNameUseUnderLine(boolean v) { return put("privacyAlertProtocolNameUseUnderLine", v); }
        public Builder setBottomNavColor(int v) { return put("bottomNavColor", v); }
        public Builder setWebNavTextSizeDp(int v) { return put("webNavTextSizeDp", v); }
        public Builder setNavHidden(boolean v) { return put("navHidden", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberSizeDp(int v) { return put("numberSizeDp", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnTextSizeDp(int v) { return put("logBtnTextSizeDp", v); }
        public Builder setLogBtnMarginLeftAndRight(int v) { return put("logBtnMarginLeftAndRight", v); }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("logBtnBackgroundDrawable", v); }
        public Builder setPrivacyOffsetY(int v) { return put("privacyOffsetY", v); }
        public Builder setUncheckedImgDrawable(Drawable v) { return put("uncheckedImgDrawable", v); }
        public Builder setCheckedImgDrawable(Drawable v) { return put("checkedImgDrawable", v); }
        public Builder setCheckBoxWidth(int v) { return put("checkBoxWidth", v); }
        public Builder setCheckBoxHeight(int v) { return put("checkBoxHeight", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setProtocolGravity(int v) { return put("protocolGravity", v); }
        public Builder setPrivacyBefore(String v) { return put("privacyBefore", v); }
        public Builder setAppPrivacyOne(String v0, String v1) { return put("appPrivacyOne", new Object[]{v0, v1}); }
        public Builder setAppPrivacyTwo(String v0, String v1) { return put("appPrivacyTwo", new Object[]{v0, v1}); }
        public Builder setAppPrivacyColor(int v0, int v1) { return put("appPrivacyColor", new Object[]{v0, v1}); }
        public Builder setPrivacyConectTexts(String[] v) { return put("privacyConectTexts", v); }
        public Builder setVendorPrivacyPrefix(String v) { return put("vendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("vendorPrivacySuffix", v); }
        public Builder setScreenOrientation(int v) { return put("screenOrientation", v); }
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return put("privacyAlertIsNeedShow", v); }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean v) { return put("privacyAlertMaskIsNeedShow", v); }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return put("privacyAlertIsNeedAutoLogin", v); }
        public Builder setPrivacyAlertBackgroundColor(int v) { return put("privacyAlertBackgroundColor", v); }
        public Builder setPrivacyAlertMaskAlpha(float v) { return put("privacyAlertMaskAlpha", v); }
        public Builder setPrivacyAlertAlignment(int v) { return put("privacyAlertAlignment", v); }
        public Builder setPrivacyAlertWidth(int v) { return put("privacyAlertWidth", v); }
        public Builder setPrivacyAlertHeight(int v) { return put("privacyAlertHeight", v); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return put("privacyAlertCornerRadiusArray", v); }
        public Builder setTapPrivacyAlertMaskCloseAlert(boolean v) { return put("tapPrivacyAlertMaskCloseAlert", v); }
        public Builder setPrivacyAlertCloseBtnShow(boolean v) { return put("privacyAlertCloseBtnShow", v); }
        public Builder setPrivacyAlertTitleContent(String v) { return put("privacyAlertTitleContent", v); }
        public Builder setPrivacyAlertTitleTextSize(int v) { return put("privacyAlertTitleTextSize", v); }
        public Builder setPrivacyAlertTitleColor(int v) { return put("privacyAlertTitleColor", v); }
        public Builder setPrivacyAlertTitleOffsetY(int v) { return put("privacyAlertTitleOffsetY", v); }
        public Builder setPrivacyAlertTitleTypeface(Typeface v) { return put("privacyAlertTitleTypeface", v); }
        public Builder setPrivacyAlertBefore(String v) { return put("privacyAlertBefore", v); }
        public Builder setPrivacyAlertContentTextSize(int v) { return put("privacyAlertContentTextSize", v); }
        public Builder setPrivacyAlertContentColor(int v) { return put("privacyAlertContentColor", v); }
        public Builder setPrivacyAlertContentHorizontalMargin(int v) { return put("privacyAlertContentHorizontalMargin", v); }
        public Builder setPrivacyAlertContentVerticalMargin(int v) { return put("privacyAlertContentVerticalMargin", v); }
        public Builder setPrivacyAlertBtnContent(String v) { return put("privacyAlertBtnContent", v); }
        public Builder setPrivacyAlertBtnTextColor(int v) { return put("privacyAlertBtnTextColor", v); }
        public Builder setPrivacyAlertBtnWidth(int v) { return put("privacyAlertBtnWidth", v); }
        public Builder setPrivacyAlertBtnHeigth(int v) { return put("privacyAlertBtnHeigth", v); }
        public Builder setPrivacyAlertBtnTextSize(int v) { return put("privacyAlertBtnTextSize", v); }
        public Builder setPrivacyAlertBtnOffsetY(int v) { return put("privacyAlertBtnOffsetY", v); }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return put("privacyAlertBtnBackgroundImgDrawable", v); }
        public Builder setPrivacyAlertBtnGrivaty(int[] v) { return put("privacyAlertBtnGrivaty", v); }
        public Builder setPrivacyAlertBtnHorizontalMargin(int v) { return put("privacyAlertBtnHorizontalMargin", v); }
        public Builder setPrivacyAlertBtnVerticalMargin(int v) { return put("privacyAlertBtnVerticalMargin", v); }
        public Builder setPrivacyAlertEntryAnimation(String v) { return put("privacyAlertEntryAnimation", v); }
        public Builder setPrivacyAlertExitAnimation(String v) { return put("privacyAlertExitAnimation", v); }

        public AuthUIConfig create() {
            return config;
        }
    }
}
