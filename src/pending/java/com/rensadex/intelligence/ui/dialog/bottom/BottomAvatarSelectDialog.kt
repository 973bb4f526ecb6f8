package com.rensadex.intelligence.ui.dialog.bottom

import com.rensadex.intelligence.R

/**
 * Icons in data and labels in dataName pair by index, album first.
 */
class BottomAvatarSelectDialog(
    selectAction: (Int) -> Unit,
) : BottomSelectIconDialog(
    title = "选择图片上传方式",
    data =  mutableListOf(R.mipmap.user_btn_album_default,R.mipmap.user_btn_photo_default),
    dataName = mutableListOf("相册","拍照"),
    selectAction = selectAction
)
