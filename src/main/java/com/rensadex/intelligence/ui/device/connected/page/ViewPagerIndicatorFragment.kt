/*
 * Splits a function list from the connected device into ViewPager pages of nine entries, each
 * shown by a BedAutoProPageFragment. type chooses the key in mFunctionConfigMap, and only
 * "intelligenceMode" and "MusicEnjoyMode" fill the adapter. totalPage holds the page count, and
 * the indicator is shown only when there is more than one page.
 */
package com.rensadex.intelligence.ui.device.connected.page

import androidx.lifecycle.MutableLiveData
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentViewpagerIndicatorBinding
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig
import com.rensadex.module.ui.viewpager.FragmentViewPagerAdapter
import kotlin.math.ceil

class ViewPagerIndicatorFragment(var type: String? = null) :
    BaseVMFragment<FragmentViewpagerIndicatorBinding>(R.layout.fragment_viewpager_indicator) {
    private val totalPage: MutableLiveData<Int> = MutableLiveData(0)

    override fun initView() {

        val vpAutoPro = binding.vpAutoPro
        val adapter = FragmentViewPagerAdapter(this)
        when(type){
            "intelligenceMode"->{
                val list = Single.get().connectDevice.mFunctionConfigMap["intelligenceMode"]
                // The map must hold a list under this key, or the !! throws.
                initBedAutoProPage(list!!,adapter,9)

            }
            "MusicEnjoyMode"->{
                val list = Single.get().connectDevice.mFunctionConfigMap["MusicEnjoyMode"]
                initBedAutoProPage(list!!,adapter,9)

            }
        }
        vpAutoPro.adapter = adapter
    }

    override fun initData() {
    }

    override fun startObserve() {
        totalPage.observe(this){
            // Shows the indicator only when the page count is above 1.
            binding.indicatorView.changeVisible(it > 1)
        }
    }

    /**
     * 按每页 pageveCount 条将数据分页，每页添加一个 BedAutoProPageFragment
     */
    private fun initBedAutoProPage(
        copyOnWriteArrayList: MutableList<FunctionConfig>,
        adapter: FragmentViewPagerAdapter,
        pageveCount: Int
    ) {
        adapter.data = ArrayList()
        // Rounds up, so 20 entries give ceil(20 / 9.0) = 3 pages; an empty list gives 0 pages and
        // no fragments.
        totalPage.value = ceil((copyOnWriteArrayList.size) / 9.0).toInt()
        var list = copyOnWriteArrayList
        // Worked case, 20 entries: page 0 takes 0..9 and list becomes 9..20; page 1 takes 9..18
        // and list becomes 18..20; page 2 takes the last 2.
        repeat(totalPage.value!!) {
            val subList: MutableList<FunctionConfig>
            if (list.size > pageveCount) {
                // subList returns a view backed by the source list, not a copy, so each page holds
                // entries of the device's own list.
                subList = list.subList(0, pageveCount)
                list = copyOnWriteArrayList.subList(pageveCount * (it + 1), copyOnWriteArrayList.size)
            } else {
                subList = list
            }
            adapter.addFragment(BedAutoProPageFragment(subList))
        }
    }

}
