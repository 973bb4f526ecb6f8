/*
 * Shows an AlertDialog with a data-bound layout that outside taps do not dismiss, and computes its
 * window size from the screen width.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.DialogBoardUpgradeBinding

/**
 * 主板升级弹窗
 */
class BoardUpgradeDialog(private val ctx: Context) : AlertDialog(ctx) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: DialogBoardUpgradeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(ctx), R.layout.dialog_board_upgrade, null, false
        )
        setContentView(binding.root)
        this.setCanceledOnTouchOutside(false)

        val lp = window!!.attributes
        val dm = ctx.resources.displayMetrics
        lp.width = (dm.widthPixels * 0.8).toInt()
        // Height is width divided by 0.87, so a 1080 px screen gives 864 x 993 px.
        lp.height = (dm.widthPixels * 0.8 / 0.87).toInt()
        lp.horizontalMargin = 0f
    }
}
