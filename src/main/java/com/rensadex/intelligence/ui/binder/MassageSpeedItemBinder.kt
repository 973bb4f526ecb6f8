/*
 * Renders one massage-speed row per FunctionConfig in a data-binding list: a title, a picture, a
 * header button and a strip of level buttons taken from the connected device's config map for the
 * row's type. The row's type string picks one ChairState level LiveData, and every view in the row
 * observes that stream to swap its picture, selection and background. Clicks send a property and
 * value through Single's connected device, then post an event map on the "ADJUST_EVENT_REPORT"
 * bus. All observers are tied to owner, not to the view holder, so each convert call adds
 * observers that last until owner's lifecycle ends.
 */
package com.rensadex.intelligence.ui.binder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.ItemMassageSpeedBinding
import com.rensadex.intelligence.getMsgSpeedEventId
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * owner is the lifecycle for every LiveData observer made here and for the delayed bus post in
 * eventReport.
 */
class MassageSpeedItemBinder(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<FunctionConfig, ItemMassageSpeedBinding>() {

    lateinit var binding: ItemMassageSpeedBinding

    /**
     * Log tag, used only by the level buttons' click logging.
     */
    private val Tag = MassageSpeedItemBinder::class.java.simpleName

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemMassageSpeedBinding {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        return ItemMassageSpeedBinding.inflate(
            layoutInflater,
            parent,
            false
        ).apply {
            // Set on every inflate. convert reads views through the holder's binding.
            this@MassageSpeedItemBinder.binding = this
        }
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemMassageSpeedBinding>,
        data: FunctionConfig
    ) {
        with(holder.dataBinding) {
            tvMassageSpeedPart.text = data.title

            // Runs on every bind, so the level buttons are rebuilt from the config map each time a
            // row is shown or recycled.
            addViews(llMassageSpeedContainer, data)

            // Local copy so the observer lambdas capture this row's ImageView.
            val imgMassageSpeed = imgMassageSpeed

            // Unknown types get no observer, so the picture is never loaded. Any level above zero
            // loads img_check, otherwise img; for example a hip level of 3 shows img_check and a
            // level of 0 shows img.
            when (data.type) {
                "SettingMassageSpeedAreaAll" -> {
                    ChairState.get().liveDataSteMsgAllLevel.observe(owner, Observer {
                        setBackground(it > 0, data, imgMassageSpeed)
                    })
                }
                "SettingMassageSpeedHip" -> {
                    ChairState.get().liveDataSteMsgHipLevel.observe(owner, Observer {
                        setBackground(it > 0, data, imgMassageSpeed)
                    })
                }
                "SettingMassageSpeedShd" -> {
                    ChairState.get().liveDataSteMsgShdLevel.observe(owner, Observer {
                        setBackground(it > 0, data, imgMassageSpeed)
                    })
                }
                "SettingMassageSpeedWst" -> {
                    ChairState.get().liveDataSteMsgWstLevel.observe(owner, Observer {
                        setBackground(it > 0, data, imgMassageSpeed)
                    })
                }
                "SettingMassageSpeedBack" -> {
                    ChairState.get().liveDataSteMsgBackLevel.observe(owner, Observer {
                        setBackground(it > 0, data, imgMassageSpeed)
                    })
                }
                else -> {}
            }

            val acbMassageSpeedPart = acbMassageSpeedPart

            // Same type-to-stream mapping as above; the header button counts as selected whenever
            // the level is above zero.
            when (data.type) {
                "SettingMassageSpeedAreaAll" -> {
                    ChairState.get().liveDataSteMsgAllLevel.observe(owner) {
                        acbMassageSpeedPart.isSelected = it > 0
                    }
                }
                "SettingMassageSpeedHip" -> {
                    ChairState.get().liveDataSteMsgHipLevel.observe(owner) {
                        acbMassageSpeedPart.isSelected = it > 0
                    }
                }
                "SettingMassageSpeedShd" -> {
                    ChairState.get().liveDataSteMsgShdLevel.observe(owner) {
                        acbMassageSpeedPart.isSelected = it > 0
                    }
                }
                "SettingMassageSpeedWst" -> {
                    ChairState.get().liveDataSteMsgWstLevel.observe(owner) {
                        acbMassageSpeedPart.isSelected = it > 0
                    }
                }
                "SettingMassageSpeedBack" -> {
                    ChairState.get().liveDataSteMsgBackLevel.observe(owner) {
                        acbMassageSpeedPart.isSelected = it > 0
                    }
                }
                else -> {}
            }

            // Selection mirrors the level, so a click at level 0 sends value 1 for the row's type
            // and reports "1", while a click at any higher level only shows a toast.
            acbMassageSpeedPart.setOnClickListener {
                if (acbMassageSpeedPart.isSelected) {
                    "不可调节".toastInMiddle(acbMassageSpeedPart.context)
                } else {
                    Single.get().connectDevice.sendByProperty(data.type, 1)
                    eventReport(getMsgSpeedEventId(data.type), "1")
                }
            }

        }


        // Applies pending binding changes now, before the next frame, so a recycled row does not
        // draw its old content first.
        holder.dataBinding.executePendingBindings()
    }

    private fun addViews(containerView: LinearLayout, item: FunctionConfig) {
        // A type with no entry gives an empty list, which leaves the strip with no buttons and a
        // weight sum of 0.
        val childList = Single.get().connectDevice.mFunctionConfigMap[item.type] ?: arrayListOf()
        // The weight sum equals the child count and each child has weight 1, so with 5 levels each
        // button gets one fifth of the width.
        containerView.weightSum = childList.size.toFloat()
        containerView.removeAllViews()
        for (child in childList) {
            containerView.addView(childView(child))
            containerView.invalidate()
        }
    }

    private fun childView(data: FunctionConfig): AppCompatButton {
        // Built on the application context rather than the parent's context.
        val btn = with(AppCompatButton(RensadexApplication.CONTEXT)) {
            // A width of 0 with weight 1 lets the LinearLayout divide the horizontal space; the
            // height is fixed at 44 dp.
            layoutParams = LinearLayout.LayoutParams(getDp(0).toInt(), getDp(44).toInt()).apply {
                weight = 1f
            }
            gravity = Gravity.CENTER
            textSize = 12f

            text = data.title

            // The first matching state wins: an unselected button (-state_selected) uses the title
            // color, and a selected one uses white.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ), intArrayOf(ContextCompat.getColor(context, R.color.text_color_title), Color.WHITE)
                )
            )
            setOnClickListener {
                logv("property: ${data.property}, value: ${data.value}", Tag)
                // Only the whole-area property is gated: while its level is 0 (but not null) the
                // click sends and reports nothing. Other properties always send.
                if (data.property == "SettingMassageSpeedAreaAll") {
                    val allValue = ChairState.get().liveDataSteMsgAllLevel.value
                    if (allValue == 0) {
                        return@setOnClickListener
                    }
                }
                Single.get().connectDevice.sendByProperty(data.property, data.value)
                eventReport(getMsgSpeedEventId(data.property), data.value.toString())
            }
            // Each child observes the level of its own property. The child titled "1" gets the
            // special shape when the level is 0; every other case uses the selector background. A
            // child is selected only when the level equals its value, so a level of 2 selects the
            // child whose value is 2 and a null level selects none.
            when (data.property) {
                "SettingMassageSpeedAreaAll" -> {
                    ChairState.get().liveDataSteMsgAllLevel.observe(owner) {
                        if (data.title == "1" && it != null && it == 0) {
                            setBackgroundResource(R.drawable.shape_normal_radio_special)
                        } else {
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                        }
                        isSelected = it != null && it == data.value
                    }
                }
                "SettingMassageSpeedHip" -> {
                    ChairState.get().liveDataSteMsgHipLevel.observe(owner) {
                        if (data.title == "1" && it != null && it == 0) {
                            setBackgroundResource(R.drawable.shape_normal_radio_special)
                        } else {
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                        }
                        isSelected = it != null && it == data.value
                    }
                }
                "SettingMassageSpeedShd" -> {
                    ChairState.get().liveDataSteMsgShdLevel.observe(owner) {
                        if (data.title == "1" && it != null && it == 0) {
                            setBackgroundResource(R.drawable.shape_normal_radio_special)
                        } else {
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                        }
                        isSelected = it != null && it == data.value
                    }
                }
                "SettingMassageSpeedWst" -> {
                    ChairState.get().liveDataSteMsgWstLevel.observe(owner) {
                        if (data.title == "1" && it != null && it == 0) {
                            setBackgroundResource(R.drawable.shape_normal_radio_special)
                        } else {
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                        }
                        isSelected = it != null && it == data.value
                    }
                }
                "SettingMassageSpeedBack" -> {
                    ChairState.get().liveDataSteMsgBackLevel.observe(owner) {
                        if (data.title == "1" && it != null && it == 0) {
                            setBackgroundResource(R.drawable.shape_normal_radio_special)
                        } else {
                            setBackgroundResource(R.drawable.selector_dialog_item_bg)
                        }
                        isSelected = it != null && it == data.value
                    }
                }
                else -> {}
            }
            // with returns the lambda's last value, so this hands the configured button back to
            // btn.
            this
        }
        return btn
    }

    /**
     * The isSelected parameter shadows nothing on the view and only picks the URL. The image is
     * kept in the memory cache, and DiskCacheStrategy.ALL caches both the source and the
     * transformed result.
     */
    private fun setBackground(isSelected: Boolean, data: FunctionConfig, imageView: ImageView) {
        Glide.with(RensadexApplication.CONTEXT)
            .load(if (isSelected) data.img_check else data.img)
            .centerInside()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    /**
     * Posts a one-entry map of event id to speed string with zero delay, scoped to owner; the
     * speed is "1" from the header button or the level value from a child button.
     */
    fun eventReport(event: String, speed: String) {
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT").postDelay(
            owner, mapOf(
                event to speed
            ), 0
        )
    }
}
