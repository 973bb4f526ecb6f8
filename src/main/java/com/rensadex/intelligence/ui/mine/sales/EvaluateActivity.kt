/*
 * Shows the customer-evaluation screen: it only inflates the layout through data binding and wires
 * the header's back action to finish; data loading and observing are left empty.
 */
package com.rensadex.intelligence.ui.mine.sales

import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityEvaluateBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity

class EvaluateActivity : HBaseNfcActivity() {
    init {
        setFullScreen(false)
    }

    /**
     * Lazy, so setContentView first runs when initView reads binding.
     */
    private val binding: ActivityEvaluateBinding by lazy {
        DataBindingUtil.setContentView<ActivityEvaluateBinding>(
            this, R.layout.activity_evaluate
        ).apply {
            lifecycleOwner = this@EvaluateActivity
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.includeBean = IncludeBean("客户评价") { finish() }
    }

    override fun startObserve() {

    }

}
