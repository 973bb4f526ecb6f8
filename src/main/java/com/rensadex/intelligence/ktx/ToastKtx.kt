/*
 * Shows Toast messages whose text is the receiver string. Each function creates a new Toast,
 * attaches a custom view, sets its gravity, offset and duration, and then shows it. The TextView
 * variants differ only in text size, centering and position. toastWithIcon instead inflates a
 * layout and fills its image and text slots. The message-first functions pass the default long
 * duration. RensadexToast hands the bottom toast to the main thread with the application context,
 * for callers that have no Context.
 */
package com.rensadex.intelligence.ktx

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.drawableRes
import com.rensadex.lib_base.ext.getLayoutInflater

fun String.toastInMiddle(context: Context, duration: Int = Toast.LENGTH_LONG) {
    // Returns without showing anything when the message equals this exact literal. toastInBottom
    // has the same check, but the top and dialog variants do not.
    if (this == "未知错误") return
    val toast = Toast(context)
    val toastView = TextView(context).apply {
        gravity = Gravity.CENTER
        background = drawableRes(R.drawable.toast_bg,context)
        setTextColor(colorRes(R.color.white, context))
        textSize = 13f
        // Padding is 16dp horizontally and 12dp vertically, converted to pixels; toInt drops any
        // fractional pixel.
        setPadding(16.dp.toInt(), 12.dp.toInt(), 16.dp.toInt(), 12.dp.toInt())
        text = this@toastInMiddle
    }
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.view = toastView
    toast.duration = duration
    toast.show()
}

fun String.toastInTop(context: Context, duration: Int = Toast.LENGTH_LONG) {
    val toast = Toast(context)
    val toastView = TextView(context).apply {
        gravity = Gravity.CENTER
        background = drawableRes(R.drawable.toast_bg,context)
        setTextColor(colorRes(R.color.white, context))
        textSize = 13f
        setPadding(16.dp.toInt(), 12.dp.toInt(), 16.dp.toInt(), 12.dp.toInt())
        text = this@toastInTop
    }
    // The 800 offset is used as raw pixels, not passed through dp, so how far the toast sits below
    // the top depends on screen density.
    toast.setGravity(Gravity.TOP, 0, 800)
    toast.view = toastView
    toast.duration = duration
    toast.show()
}

fun String.toastInDialog(context: Context, duration: Int = Toast.LENGTH_LONG) {
    val toast = Toast(context)
    val toastView = TextView(context).apply {
        background = drawableRes(R.drawable.toast_bg,context)
        setTextColor(colorRes(R.color.white, context))
        textSize = 14f
        setPadding(16.dp.toInt(), 12.dp.toInt(), 16.dp.toInt(), 12.dp.toInt())
        text = this@toastInDialog
    }
    // Starts from the center and moves down by 175dp, so the text lands below a centered dialog
    // area.
    toast.setGravity(Gravity.CENTER, 0, 175.dp.toInt())
    toast.view = toastView
    toast.duration = duration
    toast.show()
}

fun String.toastInBottom(context: Context, duration: Int = Toast.LENGTH_LONG) {
    if (this == "未知错误") return
    val toast = Toast(context)
    val toastView = TextView(context).apply {
        background = drawableRes(R.drawable.toast_bg,context)
        setTextColor(colorRes(R.color.white, context))
        textSize = 14f
        setPadding(16.dp.toInt(), 12.dp.toInt(), 16.dp.toInt(), 12.dp.toInt())
        text = this@toastInBottom
    }
    // Anchored at the bottom and raised 75dp from the screen edge.
    toast.setGravity(Gravity.BOTTOM, 0, 75.dp.toInt())
    toast.view = toastView
    toast.duration = duration
    toast.show()
}

/**自定义toast-带icon*/
fun String.toastWithIcon(ctx: Context, @DrawableRes icon: Int, duration: Int = Toast.LENGTH_LONG) {
    val toast = Toast(ctx)
    // Inflating with a null parent means the layout root's own layout_ attributes are not applied.
    // The padding below is set on the view directly.
    val view = ctx.getLayoutInflater()!!.inflate(R.layout.toast_with_icon, null)
    view.findViewById<ImageView>(R.id.icon).apply {
        setImageResource(icon)
    }
    // Padding is left 15dp, top 0, right 10dp and bottom 15dp.
    view.setPadding(
        15.dp.toInt(), 0.dp.toInt(), 10.dp.toInt(), 15.dp.toInt()
    )
    view.findViewById<TextView>(R.id.msg).apply {
        text = this@toastWithIcon
    }
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.view = view
    toast.duration = duration
    toast.show()
}

// Plain forms (message first) as many callers use them.
fun toastInMiddle(msg: String, context: Context) = msg.toastInMiddle(context)
/**
 * Forwards to the extension with the default LENGTH_LONG, so these forms cannot choose a duration.
 */
fun toastInBottom(msg: String, context: Context) = msg.toastInBottom(context)
fun toastInDialog(msg: String, context: Context) = msg.toastInDialog(context)

/** 无 Context 处（如 JS 桥的后台线程）用的底部提示，切到主线程显示 */
object RensadexToast {
    fun show(msg: String) {
        // Posting to the main looper lets code on any thread call this, because the toast view is
        // built and shown on the main thread.
        Handler(Looper.getMainLooper()).post { msg.toastInBottom(RensadexApplication.CONTEXT) }
    }
}
