/*
 * Lists the connected devices stored in the local Room database in a swipeable list, where a swipe
 * menu deletes a device after a confirmation dialog and a tap marks a device as the commonly used
 * one. Both actions go through DeviceViewModel, and when its dataBaseOperateDone flag turns true
 * the observer reloads the list and clears the flag. initData queries on the IO dispatcher, then
 * refills mConnectedList on the main thread. The adapter was built on that same list object, so
 * notifyDataSetChanged shows the new rows. That main-thread step reads the lateinit mAdapter,
 * which is only assigned in initView.
 */
package com.rensadex.intelligence.ui.mine

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityDeviceManagerBinding
import com.rensadex.intelligence.jectpack.room.database.AppDataBase
import com.rensadex.intelligence.jectpack.room.entity.ConnectedDevice
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.connect.DeviceSelectActivity
import com.rensadex.intelligence.ui.dialog.middle.CommonTipsDialog
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.textStyleMedium
import com.yanzhenjie.recyclerview.SwipeMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceManagerActivity : HBaseNfcActivity() {

    private val binding: ActivityDeviceManagerBinding by binding(R.layout.activity_device_manager)
    private val viewModel: DeviceViewModel by viewModel()
    override fun startObserve() {
        viewModel.apply {
            dataBaseOperateDone.observe(this@DeviceManagerActivity) {
                if (it) {
                    // The list changes only through this reload, never by editing rows directly,
                    // so every change shows up after the database write reports done.
                    initData()
                    // LiveData hands its last value to any new observer, so clearing the flag
                    // stops that from causing a second reload. The false value this fires is
                    // skipped by the if.
                    dataBaseOperateDone.value = false
                }

            }
        }
    }
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            delay(100)
            val devices =
                AppDataBase.get(RensadexApplication.CONTEXT)
                    .connectedDevice().queryOnce()
            try {
                withContext(Dispatchers.Main) {
                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter keeps a reference to this exact list instance.
                    mConnectedList.clear()
                    mConnectedList.addAll(devices)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun initView() {
        binding.includeBean = IncludeBean("设备管理") { finish() }
        binding.include.navTitle.textStyleMedium()
        binding.tvAdd.setOnClickListener {
            ReportUtil.commonEventReport("Massage_duration_success_added")
            startActivity(Intent(this, DeviceSelectActivity::class.java))
        }
        binding.rvDevice.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 10 dp gap below every row, the last one included.
                outRect.bottom = 10.dp.toInt()
            }
        })
        //  侧窗的创建者
        binding.rvDevice.setSwipeMenuCreator { _, swipeRightMenu, _ ->
            SwipeMenuItem(this)
                .setImage(resources.getDrawable(R.mipmap.equipment_ic_delete, null))
                .setBackground(resources.getDrawable(R.drawable.shape_yellow_l_radius_15, null))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(46.dp.toInt()).let {
                    // The right menu holds this single delete item, so the click listener below
                    // treats any menu click as delete without checking which item was hit.
                    swipeRightMenu.menuItems.add(it)
                }
        }
        // DeleteDevice
        binding.rvDevice.setOnItemMenuClickListener { swipeMenuBridge, i ->
            try {
                // i is the adapter position of the swiped row and indexes the same list the
                // adapter shows. An out-of-range index throws, and the catch below swallows it.
                mConnectedList[i].run {
                    supportFragmentManager.let {
                        CommonTipsDialog(
                            getString(R.string.delete_device_title),
                            getString(R.string.delete_device_content),
                            {
                                // Both buttons close the swipe menu, so the row slides back
                                // whether or not the user confirms.
                                swipeMenuBridge.closeMenu()
                                ReportUtil.commonEventReport("Massage_duration_pop_no")
                            },
                            {
                                swipeMenuBridge.closeMenu()
                                // The row is not removed here. It goes away only when the observer
                                // reruns initData after dataBaseOperateDone turns true.
                                viewModel.deleteDevice(this)
                            }
                        )
                            .show(it, "DeleteDevice")
                    }
                    // This event is reported when the dialog opens, before the user picks either
                    // button.
                    ReportUtil.commonEventReport("Massage_duration_delete")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // SwipeRecyclerView x 1.3.2 has no menu-state listener; the item-state one is the nearest.
        binding.rvDevice.setOnItemStateChangedListener { viewHolder, swipeMenuViewType ->
            if (swipeMenuViewType == 1) {
                viewHolder.itemView.findViewById<FrameLayout>(R.id.swipe_content)
                    .run {
                        getChildAt(0).setBackgroundResource(R.drawable.white_rectangle_left_radius_15)
                    }

            } else {
                viewHolder.itemView.findViewById<FrameLayout>(R.id.swipe_content)
                    .run {
                        getChildAt(0).setBackgroundResource(R.drawable.white_rectangle_radius_15)
                    }
            }

        }
        //设置为常用设备
        mAdapter = DeviceManagerAdapter(mConnectedList) {
            // The debounce key is the same for all rows, so once one tap gets through, taps on any
            // row within the next 1000 ms are dropped.
            if (DebouncingUtils.isValid("setDefaultDevice", 1000)) {
                // The device is passed to the view model by its title only.
                viewModel.setDefaultDevice(it.title)
                ReportUtil.commonEventReport("Massage_duration_Commonly_used")
            }
        }
        binding.add.apply {
            textStyleMedium()
            setOnClickListener {
                startActivity(Intent(this@DeviceManagerActivity, DeviceSelectActivity::class.java).apply { flags = 0 })
            }
        }
        binding.rvDevice.adapter = mAdapter
    }

    /**
     * Assigned in initView and read by initData's main-thread step.
     */
    lateinit var mAdapter: DeviceManagerAdapter
    /**
     * The adapter is given this same instance, so both share one list of rows.
     */
    var mConnectedList: MutableList<ConnectedDevice> = mutableListOf()

    init {
        // Runs at construction, before any lifecycle callback of the activity.
        setFullScreen(false)
    }

    /**
     * Binds each ConnectedDevice to a row and calls action when the user asks to make a
     * non-default device the common one.
     */
    class DeviceManagerAdapter(data: MutableList<ConnectedDevice>?, val action: (ConnectedDevice) -> Unit) :
        BaseQuickAdapter<ConnectedDevice, BaseViewHolder>(R.layout.rc_item_device_manager, data) {
        override fun convert(holder: BaseViewHolder, item: ConnectedDevice) {
            holder.getView<TextView>(R.id.title).run {
                text = item.title
                textStyleMedium()

            }
            holder.getView<ImageView>(R.id.device_img).let {
                Glide.with(it).load(item.icon_image ?: "").into(it)
            }
            holder.getView<TextView>(R.id.tv_device_state).run {
                // Only is_default == 1 counts as the common device. Any other value shows the "set
                // as common" text, grey color and unselected radio icon.
                if (item.is_default == 1) {
                    text = "常用设备"
                    setTextColor(this@DeviceManagerAdapter.context.getColor(R.color.app_color_18224c))
                    holder.getView<ImageView>(R.id.iv_device_state).setImageResource(R.mipmap.feedback_radio_sel)
                } else {
                    text = "设为常用设备"
                    setTextColor(this@DeviceManagerAdapter.context.getColor(R.color.app_color_979bae))
                    holder.getView<ImageView>(R.id.iv_device_state).setImageResource(R.mipmap.feedback_radio_nor)
                }
            }
            // The listener is set again on every bind, so it always holds the row's current item.
            // Taps on the device that is already the common one do nothing.
            holder.getView<LinearLayout>(R.id.ll_device_state).setOnClickListener {
                if (item.is_default != 1) {
                    action(item)
                }
            }
        }
    }

}
