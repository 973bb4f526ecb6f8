/*
 * A help screen built on the NFC base activity. Its layout is bound lazily on first use in
 * initView, and the back control closes the screen.
 */
package com.rensadex.intelligence.ui.mine.sales

import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivityHelpBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity

class HelpActivity : HBaseNfcActivity() {

    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityHelpBinding>(this, R.layout.activity_help)
            .apply { lifecycleOwner = this@HelpActivity }
    }

    override fun startObserve() {
    }

    init {
        // Runs in the constructor, so the fullscreen flag is already false before any lifecycle
        // callback runs.
        setFullScreen(false)
    }

    override fun initView() {
        binding.helpBack.setOnClickListener {
            finish()
        }
        binding.helpSearch.setOnClickListener {

        }
    }

    override fun initData() {
    }
}
