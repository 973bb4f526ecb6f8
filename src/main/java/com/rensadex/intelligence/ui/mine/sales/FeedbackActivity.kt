/*
 * Feedback screen that lists two fixed opinion types and the user's earlier submissions, both
 * opening OpinionActivity. initData builds the type list, initView hands it to
 * FeedbackOpinionAdapter, and startObserve fills the history list whenever OpinionViewModel
 * publishes it. onResume re-requests the history, so returning from OpinionActivity shows fresh
 * records.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityFeedbackBinding
import com.rensadex.intelligence.jectpack.viewmodel.OpinionViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mine.adapter.OpinionHistoryAdapter
import com.rensadex.intelligence.ui.mine.bean.FeedbackOpinionItem
import com.rensadex.lib_base.textStyleMedium
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackActivity : HBaseNfcActivity() {

    init {
        setFullScreen(false)
    }

    private val binding: ActivityFeedbackBinding by lazy {
        DataBindingUtil.setContentView<ActivityFeedbackBinding>(
            this, R.layout.activity_feedback
        ).apply {
            lifecycleOwner = this@FeedbackActivity
        }
    }

    private val viewModel: OpinionViewModel by viewModel()
    /**
     * Must be assigned in initData before initView reads it, or the lateinit access throws.
     */
    private lateinit var opinionFeedbackList: List<FeedbackOpinionItem>

    override fun initData() {
        opinionFeedbackList = mutableListOf(
            FeedbackOpinionItem(
                getString(R.string.feedback_opinion_type_title1),
                getString(R.string.feedback_opinion_type_desc1)
            ) {
                // Type entries pass only their type, 1 or 2, leaving id and status at their
                // defaults 0 and -1.
                gotoOpinionActivity(1)
            },
            FeedbackOpinionItem(
                getString(R.string.feedback_opinion_type_title2),
                getString(R.string.feedback_opinion_type_desc2)
            ) {
                gotoOpinionActivity(2)
            }
        )
    }

    /**
     * Packs type, id and status as extras for OpinionActivity; history rows pass their own values.
     */
    fun gotoOpinionActivity(type: Int, id: Int = 0, status: Int = -1) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putInt("id", id)
        bundle.putInt("status", status)
        startActivity(Intent(this, OpinionActivity::class.java).also {
            it.putExtras(bundle)
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first start, so the history reloads after leaving
        // OpinionActivity.
        viewModel.requestOpinionList()
    }

    override fun initView() {
        binding.includeBean = IncludeBean(getString(R.string.feedback)) { finish() }
        binding.include.navTitle.textStyleMedium()
        binding.rvOpinionFeedback.adapter = FeedbackOpinionAdapter(opinionFeedbackList)
    }

    override fun startObserve() {
        viewModel.opinionList.observe(this, { result ->
            if (result == null || result.size == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.rvFeedbackRecord.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.rvFeedbackRecord.visibility = View.VISIBLE
                // A new adapter is built from the LiveData's current value on each emission rather
                // than updating the old one.
                binding.rvFeedbackRecord.adapter =
                    OpinionHistoryAdapter(viewModel.opinionList.value) {
                        gotoOpinionActivity(it.type, it.id, it.status)
                    }
            }
        })
    }
}
