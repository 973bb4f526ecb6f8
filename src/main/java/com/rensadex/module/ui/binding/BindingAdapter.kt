/*
 * Lets layouts bind an Int drawable resource id to an ImageView through app:src.
 */
package com.rensadex.module.ui.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * app:src 绑定：把资源 id 设给 ImageView
 */
@BindingAdapter("src")
fun setSrc(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}
