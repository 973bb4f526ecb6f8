/*
 * Shows a top-anchored explanation dialog for a runtime permission, choosing its title and body
 * text from the integer type passed in. The layout is inflated through data binding in onCreate,
 * then the window is styled and sized before the text is filled, so no text is set until the
 * dialog is first created.
 */
package com.rensadex.intelligence.ui.dialog.top

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogTopPermissionBinding
import com.rensadex.lib_base.ext.drawableRes

class PermissionTopDialog(val type: Int, private val ctx: Context) :
    AlertDialog(ctx) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogTopPermissionBinding>(
            LayoutInflater.from(ctx),
            R.layout.dialog_top_permission,
            null,
            false
        )
        setContentView(binding.root)
        // Outside taps are ignored, so the dialog stays up until it is dismissed or cancelled some
        // other way.
        setCanceledOnTouchOutside(false)
        val window = window!!
        window.setBackgroundDrawable(R.drawable.transparent_rectangle_radius_5.drawableRes(ctx))
        val lp = window.attributes
        lp.gravity = Gravity.TOP
        val density: DisplayMetrics = ctx.resources.displayMetrics
        // Width is 90% of the screen width in pixels, truncated by toInt; for example 1080 becomes
        // 972.
        lp.width = (density.widthPixels * 0.90).toInt()
        lp.horizontalMargin = 0f
        // Types 1 to 4 cover location, camera, media and files, and phone; any other value leaves
        // the layout's own text in place.
        when (type) {
            //定位
            1 -> {
                binding.topTitle.text = "设备权限使用说明\n定位权限："
                binding.content.text = "为您提供连接蓝牙设备，APP操控按摩设备服务，提前开启相应按摩设备"
            }
            //相机
            2 -> {
                binding.topTitle.text = "上传/存储照片权限说明\n相机权限："
                binding.content.text = "用于添加、上传、发布，识别图片等场景中读取存储卡上相册"
            }
            //媒体和文件
            3 -> {
                binding.topTitle.text = "文件读取权限说明\n媒体和文件权限："
                binding.content.text = "用于获取设备端的媒体文件（如照片、视频、音频）和其他文件（如文档、下载文件），提供设备更新升级服务。"
            }
            //电话
            4 -> {
                binding.topTitle.text = "访问电话权限说明\n电话权限："
                binding.content.text = "用于拨打电话、接听电话和访问通讯录，提供客服致电服务"
            }
        }
    }

}
