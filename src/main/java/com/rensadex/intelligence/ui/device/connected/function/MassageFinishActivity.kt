/*
 * Shows a finish screen with one row for each "Sleep" function config of the connected device,
 * then a note with an inline icon. initData copies the configs, and initView turns them into rows
 * inside llSleep. Tapping a row's check sends that config's property and value to the device and
 * reports its type. The check's selected state follows ChairState's sleep mode, not the tap.
 */
package com.rensadex.intelligence.ui.device.connected.function

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityMassageFinishBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class MassageFinishActivity : HBaseNfcActivity() {
    /**
     * Content view inflation is deferred to the first access, so the layout is attached when
     * initView first touches binding.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityMassageFinishBinding>(this,
            R.layout.activity_massage_finish
        ).apply {
            lifecycleOwner = this@MassageFinishActivity
        }
    }

    private var dataJson: List<FunctionConfig> = mutableListOf()

    init {
        setFullScreen(false)
    }


    override fun initData() {
        val device = Single.get().connectDevice
        // A missing "Sleep" entry yields an empty list, which leaves llSleep with no rows.
        dataJson = device.mFunctionConfigMap["Sleep"] ?: mutableListOf()
    }

    override fun initView() {
        binding.includeBean = IncludeBean(
            title = getString(R.string.massage_finish), action = { finish() }
        )
        binding.include.navTitle.textStyleMedium()
        // Reads dataJson, so rows appear only if initData filled it before initView runs.
        initSleepListView()

        val builder = SpannableStringBuilder()
        val drawable = ContextCompat.getDrawable(this, R.mipmap.finish_ic_open)
        drawable?.setBounds(0, 0, 20.dp.toInt(), 20.dp.toInt())
        // The non-null assertion throws if the icon drawable cannot be loaded.
        val imageSpan = ImageSpan(drawable!!)
        // Seven characters precede the blank, so it sits at index 8, matching the span range 8 to
        // 9 below; changing this text means moving that range too.
        builder.append("注：运行页点击“ ”，可将按摩椅复位到坐姿状态")
        // The icon replaces the blank between the quotation marks
        builder.setSpan(imageSpan, 8, 9,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSleepAttention.text = builder
    }

    override fun startObserve() {
    }

    private fun initSleepListView() {
        dataJson.forEach {
            //使用LayoutInflater加载布局文件
            val dialogView = layoutInflater.inflate(R.layout.item_massage_finish, binding.llSleep, false)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_sleep_title)
            tvTitle.textStyleMedium()
            tvTitle.text = it.title
            val tvTip = dialogView.findViewById<TextView>(R.id.tv_sleep_tip)
            tvTip.textStyleRegular()
            tvTip.text = it.description
            val ivImg = dialogView.findViewById<ImageView>(R.id.iv_sleep_img)
            // Loads through the application context, keeps memory caching on, and caches both
            // original and transformed images on disk.
            Glide.with(RensadexApplication.CONTEXT).load(it.img).skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg)
            val ivCheck = dialogView.findViewById<ImageView>(R.id.iv_sleep_check)
            // The tap does not mark the icon itself; its selection changes only when
            // liveDataSleepMode emits, through the observer below.
            ivCheck.setOnClickListener { _ ->
                val device = Single.get().connectDevice
                device.sendByProperty(it.property, it.value)
                ReportUtil.commonEventReport(it.type)
            }


            // Each row adds its own observer tied to the activity's lifecycle, selected only while
            // the current mode equals its value.
            ChairState.get().liveDataSleepMode.observe(this){ value ->
                ivCheck.isSelected = value == it.value
            }

            binding.llSleep.addView(dialogView)
        }
    }
}
