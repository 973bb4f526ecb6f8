/*
 * Builds the look of the picture selector library from three sub-styles: the title bar, the main
 * selection grid and the bottom nav bar. Each sub-style takes its colors from the given context
 * and its drawables, mipmaps and strings from app resources. All three are then attached to one
 * new PictureSelectorStyle and returned. Each call creates fresh objects and shares no state.
 */
package com.rensadex.intelligence.ktx

import android.content.Context
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.rensadex.intelligence.R

/** 配置相册 view*/
fun getPictureSelectorStyle(context: Context): PictureSelectorStyle {
    // 头部TitleBar 风格
    val titleBarStyle = TitleBarStyle().apply {
        titleBackgroundColor = context.getColor(R.color.white)
        // The cancel button is hidden, and the left back icon is set a few lines below.
        isHideCancelButton = true
        titleTextSize = 15
        titleTextColor = context.getColor(R.color.app_color_18224c)
        setTitleDrawableRightResource(R.mipmap.operation_ic_right)
        setTitleLeftBackResource(R.mipmap.nav_ic_back)
    }
    val selectMainStyle = SelectMainStyle().apply {
        statusBarColor = context.getColor(R.color.ps_color_white)
        isDarkStatusBarBlack = true
        // Numbered selection badges are turned on in both the grid and the preview, and
        // img_num_selector is used as the badge background.
        isSelectNumberStyle = true
        isPreviewSelectNumberStyle = true
        selectBackground = R.drawable.img_num_selector
        mainListBackgroundColor = context.getColor(R.color.ps_color_white)
        // Normal and selected text use the same color, so the confirm text does not change color
        // when items are selected.
        selectNormalTextColor = context.getColor(R.color.app_color_031fab)
        selectTextColor = context.getColor(R.color.app_color_031fab)
        setSelectText(R.string.text_ok)
    }
    // 底部NavBar 风格
    val bottomNavBarStyle = BottomNavBarStyle().apply {
        bottomSelectNumResources = R.drawable.img_select
        bottomSelectNumTextSize = 15
        bottomPreviewNormalTextColor = context.getColor(R.color.ps_color_9b)
        bottomPreviewSelectTextColor = context.getColor(R.color.ps_color_blue)
        isCompleteCountTips = true
    }
    val selectorStyle = PictureSelectorStyle()

    // The sub-styles take effect only once they are assigned to the returned style.
    selectorStyle.titleBarStyle = titleBarStyle
    selectorStyle.selectMainStyle = selectMainStyle
    selectorStyle.bottomBarStyle = bottomNavBarStyle

    return selectorStyle

}
