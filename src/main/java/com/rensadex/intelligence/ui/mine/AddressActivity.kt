/*
 * Shows an address management screen with a vertical list of AddressItem entries inside a
 * swipe-to-refresh container, and a title bar whose back action finishes the activity. Five fixed
 * sample entries are added during construction, before any view exists. initView then passes that
 * list to AddressItemAdapter. A pull to refresh only shows the spinner, which is hidden again
 * after three seconds; initData and startObserve are empty.
 */
package com.rensadex.intelligence.ui.mine

import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityAddressBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mine.adapter.AddressItemAdapter
import com.rensadex.intelligence.ui.mine.bean.AddressItem
import com.rensadex.lib_base.ext.colorRes

/**
 * Des 地址管理页面
 */
class AddressActivity : HBaseNfcActivity() {
    /**
     * The first access calls setContentView, so the layout is inflated on first use rather than at
     * construction.
     */
    private val binding: ActivityAddressBinding by lazy {
        val dataBinding = DataBindingUtil.setContentView<ActivityAddressBinding>(
            this, R.layout.activity_address
        )
        dataBinding.lifecycleOwner = this
        return@lazy dataBinding
    }
    private val addressList = arrayListOf<AddressItem>()
    override fun initView() {
        binding.includeBean = IncludeBean("地址管理") {
            finish()
        }
        binding.rcAddress.adapter = AddressItemAdapter(addressList)
        binding.rcAddress.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.addressSwipeRefresh.setColorSchemeColors(colorRes(R.color.button_select,this))
        binding.addressSwipeRefresh.setProgressBackgroundColorSchemeColor(colorRes(R.color.test,this))
        // The delayed post on the main looper clears isRefreshing after 3000 ms; nothing else
        // happens on refresh.
        binding.addressSwipeRefresh.setOnRefreshListener {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.addressSwipeRefresh.isRefreshing = false
            }, 3000)
        }
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    /**
     * Property initializers and init blocks run in declaration order. Moving this block above the
     * addressList declaration would touch the list before it is assigned.
     */
    init {
        this.setFullScreen(false)
        addressList.add(AddressItem("用户名","1122121112","上海市   ",true))
        addressList.add(AddressItem("用户名","1122121112","上海市   ",false))
        addressList.add(AddressItem("用户名","1122121112","上海市   ",false))
        addressList.add(AddressItem("用户名","1122121112","上海市   ",false))
        addressList.add(AddressItem("用户名","1122121112","上海市   ",false))
    }
}
