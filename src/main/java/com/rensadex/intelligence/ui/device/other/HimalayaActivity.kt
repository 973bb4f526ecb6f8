/*
 * Sets activity_himalaya as the content view with this activity as lifecycle owner; it registers
 * no observers and loads no data.
 */
package com.rensadex.intelligence.ui.device.other

import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivityHimalayaBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity

class HimalayaActivity : HBaseNfcActivity() {
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityHimalayaBinding>(this, R.layout.activity_himalaya).apply {
            lifecycleOwner = this@HimalayaActivity
        }
    }

    override fun startObserve() {

    }

    override fun initData() {

    }

    override fun initView() {
        // Reading binding runs the lazy initializer, which is the only place this class calls
        // setContentView.
        binding
    }
}
