/*
 * Shows the automatic programs for the connected bed as a swipeable banner and lets the user start
 * one. initData asks the view model for the program list keyed by the connected device's title,
 * and startObserve turns each non-empty list into a new BannerProgramDetailAdapter. Tapping a
 * card's run area sends that program's value to the device and closes the screen. The screen also
 * closes when the bed's power switch reports off, and falls back to MainActivity once the shared
 * connection state says nothing is connected.
 */
package com.rensadex.intelligence.ui.device.other

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityBedAllProgramBinding
import com.rensadex.intelligence.jectpack.viewmodel.AutoProgramDetailViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.device.other.bean.ProgramDetailBean
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.BedState
import com.rensadex.module.device.DeviceConnectManagerUtil
import com.rensadex.module.device.Single
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.RectangleIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

class BedAllProgramActivity : HBaseNfcActivity() {
    /**
     * The layout is inflated by setContentView on the first access to binding, which comes from
     * initView or startObserve; setting lifecycleOwner lets LiveData used in the layout's binding
     * expressions update the views.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivityBedAllProgramBinding>(this,R.layout.activity_bed_all_program).apply {
        lifecycleOwner = this@BedAllProgramActivity
    }}

    private val viewModel: AutoProgramDetailViewModel by viewModel()

    init {
        isFullScreen = true
        isLightMode = false
    }
    override fun initData() {
        //根据当前连接设备的名称获取自动程序列表数据
        viewModel.getProgramList(Single.get().connectDevice.title)
    }

    override fun initView() {
        binding.apply {
            includeBean = IncludeBean(getString(R.string.program_description),R.mipmap.nav_ic_transparent_back,{
                finish()
            })

            // Because the screen is full screen, the header's top margin is set to the status bar
            // height so the back button and title sit below the status bar.
            include.wrap.apply {
                setBackgroundColor(getColor(R.color.transparent))
                // This cast assumes the header's parent is a ConstraintLayout; any other parent
                // throws ClassCastException here.
                layoutParams=(layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = StatusBarUtil.getStatusBarHeight(context)
                }
            }

            include.navTitle.apply {
                textStyleMedium()
                setTextColor(getColor(R.color.white))
            }

            bannerProgramDetail.apply {
                setIndicator(CircleIndicator(this@BedAllProgramActivity), true)
                setIndicatorGravity(1)
            }
        }
    }

    override fun startObserve() {
        viewModel.programList.observe(this){
            // A null or empty emission leaves whatever adapter is already set, so the banner keeps
            // the last non-empty list.
            if (it.isNullOrEmpty()) return@observe
            // Each non-empty emission builds a new adapter and replaces the previous one.
            binding.bannerProgramDetail.setAdapter(BannerProgramDetailAdapter(this,it))
        }
        //断电退出该页面
        BedState.get().powerSwitch.observe(this){
            if (!it) finish()
        }
        // Return to the main page once no device is connected any more
        for (i in DeviceConnectManagerUtil.connectLiveData) {
            i.observe(this){
                if(!DeviceConnectManagerUtil.connectState)
                    ActivityUtils.finishToActivity(MainActivity::class.java,false,true)

            }
        }
    }

    /**
     * Declared inner so the click handler can call the activity's finish().
     */
    inner class BannerProgramDetailAdapter(private val context: Context, data:List<ProgramDetailBean>) : BannerAdapter<ProgramDetailBean,BannerProgramDetailAdapter.ViewHolder>(data) {
        @SuppressLint("MissingInflatedId")
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.banner_program_detail, parent, false)
            return ViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindView(holder: ViewHolder?, data: ProgramDetailBean?, position: Int, size: Int) {
            // Either value can arrive null from the banner library, and nothing is bound in that
            // case.
            if (data == null || holder == null) return
            holder.itemTitle.text = data.name
            holder.itemTag.text = data.tag_name
            holder.itemDescription.text = data.description
            // The image is scaled to fit inside the view, and the memory cache plus the ALL disk
            // strategy keep both the source and the transformed image.
            Glide.with(context)
                .load(data.image_url)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.itemImage)
            holder.itemPlay.setOnClickListener {
                // The program's value becomes the "intelligenceMode" property on the connected
                // device, and the activity then closes.
                Single.get().connectDevice.sendByProperty("intelligenceMode", data.value.toInt())
                finish()
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val itemImage: ImageView = itemView.findViewById(R.id.iv_program_detail_icon)
            val itemTitle: TextView = itemView.findViewById(R.id.tv_program_detail_title)
            val itemTag: TextView = itemView.findViewById(R.id.tv_program_detail_tag)
            val itemDescription: TextView = itemView.findViewById(R.id.tv_program_detail_description)
            val itemPlay: ConstraintLayout = itemView.findViewById(R.id.cl_run_program)
        }
    }

    /**
     * Draws mSize indicators, each 8dp high with 8dp corner radius and 4dp spacing. Normal and
     * selected widths are both 8dp, so only the color marks the current page.
     */
    private fun RectangleIndicator.indicatorInit(mSize: Int, mGravity: Int = 1) {
        indicatorConfig.apply {
            indicatorSize = mSize
            height = 8.dp.toInt()
            radius = 8.dp.toInt()
            indicatorSpace = 4.dp.toInt()
            normalWidth = 8.dp.toInt()
            normalColor = resources.getColor(R.color.app_color_c4c8d2, null)
            selectedWidth = 8.dp.toInt()
            selectedColor = resources.getColor(R.color.app_color_18224c, null)
            gravity = mGravity
        }
    }
}
