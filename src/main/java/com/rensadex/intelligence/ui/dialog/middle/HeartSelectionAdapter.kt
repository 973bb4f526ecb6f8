/*
 * Binds each FunctionConfig to an image-and-title tile and keeps one selection in selectPosition.
 * HeartSelectionDialog reads that index when the user confirms. A tap stores the tapped tile's
 * index and rebinds every row, so only one tile carries the highlight drawable.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.module.device.bean.FunctionConfig

class HeartSelectionAdapter(data: MutableList<FunctionConfig>) :
    BaseQuickAdapter<FunctionConfig, BaseViewHolder>(R.layout.item_heart_selection, data) {

    /**
     * Holds -1 while nothing is selected; otherwise it holds the adapter index of the tapped item.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: FunctionConfig) {
        // Uses the application context, so the image load is not tied to the dialog's lifecycle.
        // Every variant is cached on disk.
        Glide.with(RensadexApplication.CONTEXT)
            .load(item.img)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.getView<ImageView>(R.id.iv_program_icon))
        holder.setBackgroundResource(
            R.id.item_heart, if (getItemPosition(item) == selectPosition)
                R.drawable.shape_eaf2ff_stroke_013fab_corner_5 else
                R.drawable.shape_f4f4f7_corner_5
        )
        holder.getView<TextView>(R.id.tv_program_title).text = item.title
        holder.getView<ConstraintLayout>(R.id.item_heart).setOnClickListener {
            selectPosition = getItemPosition(item)
            // Rebinds all rows so the previously highlighted tile returns to the plain drawable.
            notifyDataSetChanged()
        }
    }
}
