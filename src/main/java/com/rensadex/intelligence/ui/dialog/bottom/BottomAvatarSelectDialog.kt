package com.rensadex.intelligence.ui.dialog.bottom

import com.rensadex.intelligence.R

/**
 * Icons in icons and labels in datas pair by index, album first.
 */
class BottomAvatarSelectDialog(
    selectAction: (Int) -> Unit,
) : BottomSelectIconDialog(
    title = "选择图片上传方式",
    icons =  mutableListOf(R.mipmap.user_btn_album_default,R.mipmap.user_btn_photo_default),
    datas = mutableListOf("相册","拍照"),
    selectAction = selectAction
)
