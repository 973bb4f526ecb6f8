/*
 * Shows the repair progress list held by the host RepairActivity's view model. initData asks that
 * view model to load progress. startObserve pushes every posted list into the adapter, and tapping
 * the empty view requests another load. Both lifecycle methods cast the activity to
 * RepairActivity, so the fragment only works inside that activity.
 */
package com.rensadex.intelligence.ui.mine.fragment

import android.widget.ImageView
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentRepairProgressBinding
import com.rensadex.intelligence.ui.mine.adapter.RepairProgressAdapter
import com.rensadex.intelligence.ui.mine.sales.RepairActivity
import com.rensadex.lib_base.base.fragment.BaseVMFragment

class RepairProgressFragment : BaseVMFragment<FragmentRepairProgressBinding>(R.layout.fragment_repair_progress) {

    private lateinit var adapter: RepairProgressAdapter

    override fun initView() {
        // Starts with no data; rows arrive only through the repairProcessList observer.
        adapter = RepairProgressAdapter(null)

        val layout = layoutInflater.inflate(
            R.layout.search_res_empty_view,
            binding.rcRepairProgress,
            false
        ).apply {
            setOnClickListener {
                onRefresh()
            }
            findViewById<ImageView>(R.id.img).setImageResource(R.mipmap.img_none)
        }
        adapter.run {
            setEmptyView(layout)
            setOnItemClickListener { adapter, view, position -> }
            // The long-click listeners return true, consuming the gesture, while the click
            // listeners do nothing.
            setOnItemLongClickListener { adapter, view, position -> true }
            setOnItemChildClickListener { adapter, view, position -> }
            setOnItemChildLongClickListener { adapter, view, position -> true }
        }
        binding.rcRepairProgress.adapter = adapter
    }

    override fun initData() {
        onRefresh()
    }

    override fun startObserve() {
        val currentActivity = activity as RepairActivity
        currentActivity.viewModel.repairProcessList.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    private fun onRefresh() {
        val currentActivity = activity as RepairActivity
        currentActivity.viewModel.getRepairProgress()
    }

}
