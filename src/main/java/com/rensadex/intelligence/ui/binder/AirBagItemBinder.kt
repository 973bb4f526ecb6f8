/*
 * Binds each air-bag area row of a massage-speed list: a title, an area icon, an area button, and
 * a row of strength buttons built from the connected device's function config for that area's
 * type. Icons and buttons follow the chair by observing ChairState LiveData against the binder's
 * LifecycleOwner. The observers map records which LiveData and observer each view holds, so
 * rebinding or rebuilding a row first detaches the old observer through release. Area clicks
 * branch on programAuto and airMode, send one or two commands to the connected device, and post an
 * event on the ADJUST_EVENT_REPORT bus. Strength-button clicks send the button's property and
 * value, first sending an AirBag command when programAuto is 254 and that area's strength is still
 * 0.
 */
package com.rensadex.intelligence.ui.binder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.databinding.ItemMassageSpeedBinding
import com.rensadex.intelligence.getAirBagEventId
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.lib_base.ext.dp
import com.rensadex.lib_base.ext.logv
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

/**
 * owner is the lifecycle that every LiveData observer here is tied to, and the owner passed with
 * each event post.
 */
class AirBagItemBinder(private val owner: LifecycleOwner) :
    QuickDataBindingItemBinder<FunctionConfig, ItemMassageSpeedBinding>() {
    /**
     * Reassigned on every inflate, so it refers to the most recently created row's binding.
     * convert works on the holder's own binding instead.
     */
    lateinit var binding: ItemMassageSpeedBinding

    private val Tag = AirBagItemBinder::class.java.simpleName

    // The observer each view holds, removed when the view is bound again or leaves its row.
    private val observers = HashMap<View, Pair<LiveData<Int>, Observer<Int>>>()

    /**
     * Called when a new row holder is needed. It inflates without attaching to parent, which
     * leaves attaching to the RecyclerView.
     */
    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemMassageSpeedBinding {
        binding = ItemMassageSpeedBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemMassageSpeedBinding>,
        data: FunctionConfig
    ) {
        // Uses the holder's binding rather than the field, because a recycled holder keeps the
        // binding from its own inflate.
        val binding = holder.dataBinding
        binding.tvMassageSpeedPart.text = data.title

        // Rebuilds the strength buttons from scratch on every bind, releasing the old buttons'
        // observers first.
        binding.llMassageSpeedContainer.let { containerView ->
            addViews(containerView, data)
        }
        binding.imgMassageSpeed.let {
            // setAreaIcon and setSelector each release the view's previous observer before adding
            // one, so a recycled row stops following the item it showed before.
            setAreaIcon(data, it)
        }

        binding.acbMassageSpeedPart.let { acb ->
            setSelector(data, acb, true)
            // The listener captures this bind's data, so rebinding replaces it with a click for
            // the new item.
            acb.setOnClickListener { setAreaClick(acb, data) }
        }
        // Applies pending data-binding changes immediately, so the row shows the new values before
        // it is drawn.
        binding.executePendingBindings()
    }

    private fun addViews(containerView: LinearLayout, data: FunctionConfig) {
        // Strength choices come from the device map keyed by the area type. A missing entry gives
        // an empty list, which leaves the container empty with weightSum 0.
        val strengths = Single.get().connectDevice.mFunctionConfigMap[data.type] ?: mutableListOf()
        // Old child buttons are released before removal. Otherwise their observers would stay on
        // the LiveData and keep updating detached buttons.
        containerView.children.forEach { release(it) }
        containerView.removeAllViews()
        // weightSum equals the child count and each child has weight 1, so the buttons share the
        // width equally; for example, four strengths give each button a quarter.
        containerView.weightSum = strengths.size.toFloat()
        strengths.forEach {
            containerView.addView(childView(it))
            containerView.invalidate()
        }
    }

    private fun childView(data: FunctionConfig): AppCompatButton {
        return AppCompatButton(RensadexApplication.CONTEXT).apply {
            // A width of 0 with weight 1 lets LinearLayout split the width by weight. The height
            // is a fixed 44 dp.
            layoutParams = LinearLayout.LayoutParams(0.dp.toInt(), 44.dp.toInt()).apply {
                weight = 1F
            }

            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.selector_dialog_item_bg)
            textSize = 12f
            text = data.title
            // The first state set matches when the button is not selected and the second when it
            // is. Text therefore uses text_color_title normally and white while the live strength
            // selects this button.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    ),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.text_color_title),
                        Color.WHITE
                    )
                )
            )
            setOnClickListener { setStrengthClick(data) }
            // Strength buttons match on data.property rather than type. They are selected only
            // while the live strength equals data.value.
            setSelector(data, this, false)
        }
    }

    /**
     * Loads img_check or img into the view through Glide with memory and disk caching, so repeated
     * LiveData emissions reuse the cached image.
     */
    private fun setAreaIconBackground(config: FunctionConfig, view: ImageView, checked: Boolean) {
        // checked picks the checked image path over the plain one.
        val path = if (checked) config.img_check else config.img

        Glide.with(RensadexApplication.CONTEXT)
            .load(path)
            .centerInside()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    /**
     * Each area type observes its own strength LiveData and shows the checked image whenever that
     * strength is above 0. An unknown type attaches no observer and loads nothing, so the view
     * keeps the image it last showed.
     */
    private fun setAreaIcon(data: FunctionConfig, imageView: ImageView) {
        release(imageView)
        when (data.type) {
            "AirBagStrengthLegFoot" -> {
                ChairState.get().liveDataAirLegFootStrength.observeFor(imageView) {
                    setAreaIconBackground(data, imageView, it > 0)
                }
            }
            "AirBagStrengthAll" -> {
                ChairState.get().liveDataCurrentAirStrength.observeFor(imageView) {
                    setAreaIconBackground(data, imageView, it > 0)
                }
            }
            "AirBagStrengthArm" -> {
                ChairState.get().liveDataAirArmStrength.observeFor(imageView) {
                    setAreaIconBackground(data, imageView, it > 0)
                }
            }
            "AirBagStrengthHip" -> {
                ChairState.get().liveDataAirHipStrength.observeFor(imageView) {
                    setAreaIconBackground(data, imageView, it > 0)
                }
            }
            "AirBagStrengthShd" -> {
                ChairState.get().liveDataAirShdStrength.observeFor(imageView) {
                    setAreaIconBackground(data, imageView, it > 0)
                }

            }
            else -> return
        }
    }

    /**
     * For an area button (isArea true), any strength above 0 selects it. For a strength button, only a
     * live strength equal to its own configured value selects it.
     */
    private fun setSelectorState(button: AppCompatButton, isArea: Boolean, config: FunctionConfig, strength: Int) {
        if (isArea) {
            button.isSelected = (strength > 0)
        } else {
            button.isSelected =
                (strength == config.value)
        }
    }

    /**
     * Picks the LiveData by data.type for the area button and by data.property for a strength
     * button. For example, a strength button with property AirBagStrengthArm and value 3 is
     * selected only while liveDataAirArmStrength is 3. An unmatched key leaves the button with no
     * observer and its previous selection state.
     */
    private fun setSelector(data: FunctionConfig, acb: AppCompatButton, isArea: Boolean) {
        release(acb)
        when (if (isArea) data.type else data.property) {
            "AirBagStrengthLegFoot" -> {
                ChairState.get().liveDataAirLegFootStrength.observeFor(acb) {
                    setSelectorState(acb, isArea, data, it)
                }
            }
            "AirBagStrengthAll" -> {
                ChairState.get().liveDataCurrentAirStrength.observeFor(acb) {
                    setSelectorState(acb, isArea, data, it)
                }
            }
            "AirBagStrengthArm" -> {
                ChairState.get().liveDataAirArmStrength.observeFor(acb) {
                    setSelectorState(acb, isArea, data, it)
                }
            }
            "AirBagStrengthHip" -> {
                ChairState.get().liveDataAirHipStrength.observeFor(acb) {
                    setSelectorState(acb, isArea, data, it)
                }
            }
            "AirBagStrengthShd" -> {
                ChairState.get().liveDataAirShdStrength.observeFor(acb) {
                    setSelectorState(acb, isArea, data, it)
                }
            }
            else -> return
        }
    }

    /**
     * Reads all state up front, treating null as 0. Here a programAuto of 254 or 0 both count as
     * program-auto.
     */
    private fun setAreaClick(acb: AppCompatButton, data: FunctionConfig) {
        val isAuto = ChairState.get().programAuto.value ?: 0
        val isProgramAuto = isAuto == 254 || isAuto == 0
        val airLevel = ChairState.get().airLevel.value ?: 0
        val shdLevel = ChairState.get().airShdLevel.value ?: 0
        val armLevel = ChairState.get().airArmLevel.value ?: 0
        val hipLevel = ChairState.get().airHipLevel.value ?: 0
        val legLevel = ChairState.get().airLegLevel.value ?: 0
        val airModeAll = ChairState.get().airMode.value ?: 0



        if (isProgramAuto) {
            // Only the overall area with airMode 0 takes this path. If airLevel is already above
            // 0, it sends the property alone and reports 0. Otherwise it also sends the type key
            // with the same value and reports that value.
            if (data.type == "AirBagStrengthAll" && airModeAll == 0) {
                if (airLevel > 0) {
                    Single.get().connectDevice.sendByProperty(
                        data.property,
                        data.value
                    )
                    eventReport(
                        getAirBagEventId(data.type),
                        "0"
                    )

                } else {
                    Single.get().connectDevice.sendByProperty(
                        data.property,
                        data.value
                    )
                    // The property is sent first, then the type key.
                    Single.get().connectDevice.sendByProperty(
                        data.type,
                        data.value
                    )

                    eventReport(
                        getAirBagEventId(data.type),
                        data.value.toString()
                    )
                }
            } else {
                "property2: ${data.property}, value: ${data.value}".logv(Tag)
                // Other areas, and the overall area with a nonzero airMode, send the property and
                // report a toggle. For example, armLevel 2 reports 0 and armLevel 0 reports 1.
                Single.get().connectDevice.sendByProperty(
                    data.property,
                    data.value
                )
                eventReport(
                    getAirBagEventId(data.type),
                    getEventStrength(
                        data,
                        airLevel,
                        shdLevel,
                        armLevel,
                        hipLevel,
                        legLevel,
                        isProgramAuto
                    )
                )

            }

        } else {
            "command: ${data.command}, value: ${data.value}".logv(Tag)
            // Outside program-auto, a click on an area button that is already selected shows a
            // toast and sends nothing.
            if (acb.isSelected) {
                "不可调节".toastInMiddle(context)
                return
            }

            // Otherwise it sends data.command and reports the next level. For example, hipLevel 5
            // reports 1 and hipLevel 3 reports 4.
            Single.get().connectDevice.sendByProperty(
                data.command,
                data.value
            )
            eventReport(
                getAirBagEventId(data.type),
                getEventStrength(
                    data,
                    airLevel,
                    shdLevel,
                    armLevel,
                    hipLevel,
                    legLevel,
                    isProgramAuto
                )
            )
        }

    }

    // Strength reported with the event: on/off toggle when isProgramAuto, otherwise the next level, wrapping 5 back to 1
    private fun covertStrength(isProgramAuto: Boolean, level: Int): String {
        if (isProgramAuto) {
            return if (level != 0) "0" else "1"
        }
        // Any level other than 5 adds one, so 0 reports 1 and an out-of-range 7 reports 8.
        return if (level == 5) "1" else (level + 1).toString()
    }

    /**
     * Chooses which level to pass to covertStrength by config.type. Unknown types fall back to
     * airLevel.
     */
    private fun getEventStrength(
        config: FunctionConfig,
        airLevel: Int,
        shdLevel: Int,
        armLevel: Int,
        hipLevel: Int,
        legLevel: Int,
        isProgramAuto: Boolean
    ): String =
        when (config.type) {
            "AirBagStrengthLegFoot" -> covertStrength(isProgramAuto, legLevel)
            "AirBagStrengthAll" -> {
                // The overall area reports its own air level. Only when that is 0 does it fall
                // back to the shoulder level passed as shdLevel.
                if (airLevel == 0) covertStrength(
                    isProgramAuto,
                    shdLevel
                ) else covertStrength(isProgramAuto, airLevel)
            }
            "AirBagStrengthArm" -> covertStrength(isProgramAuto, armLevel)
            "AirBagStrengthHip" -> covertStrength(isProgramAuto, hipLevel)
            "AirBagStrengthShd" -> covertStrength(isProgramAuto, shdLevel)
            else -> covertStrength(isProgramAuto, airLevel)
        }


    private fun setStrengthClick(data: FunctionConfig) {
        // Only a programAuto of exactly 254 takes the per-area path. A value of 0, like every
        // other value, sends property and value directly, whereas setAreaClick treats 0 as
        // program-auto too.
        when (ChairState.get().programAuto.value ?: 0) {
            254 -> {
                // In each area branch, a live strength above 0 sends only the property. At 0, it
                // first sends AirBag with that area's fixed code (6 leg-foot, 1 all, 3 arm, 5 hip,
                // 2 shoulder) and then sends the property. A property that matches no branch sends
                // nothing.
                when (data.property) {
                    "AirBagStrengthLegFoot" -> {
                        (ChairState.get().liveDataAirLegFootStrength.value ?: 0).also {
                            if (it > 0) {
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )

                            } else {
                                Single.get().connectDevice.sendByProperty(
                                    "AirBag",
                                    6
                                )
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            }

                        }
                    }
                    "AirBagStrengthAll" -> {
                        (ChairState.get().liveDataCurrentAirStrength.value ?: 0).also {
                            if (it > 0) {
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            } else {
                                Single.get().connectDevice.sendByProperty(
                                    "AirBag",
                                    1
                                )
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            }
                        }
                    }
                    "AirBagStrengthArm" -> {

                        (ChairState.get().liveDataAirArmStrength.value ?: 0).also {
                            if (it > 0) {
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            } else {
                                Single.get().connectDevice.sendByProperty(
                                    "AirBag",
                                    3
                                )
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            }
                        }
                    }
                    "AirBagStrengthHip" -> {

                        (ChairState.get().liveDataAirHipStrength.value ?: 0).also {
                            if (it > 0) {
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            } else {
                                Single.get().connectDevice.sendByProperty(
                                    "AirBag",
                                    5
                                )
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            }
                        }
                    }
                    "AirBagStrengthShd" -> {

                        (ChairState.get().liveDataAirShdStrength.value ?: 0).also {
                            if (it > 0) {
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            } else {
                                Single.get().connectDevice.sendByProperty(
                                    "AirBag",
                                    2
                                )
                                Single.get().connectDevice.sendByProperty(
                                    data.property,
                                    data.value
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }


            else -> {
                "property: ${data.property}, value: ${data.value}".logv(Tag)
                Single.get().connectDevice.sendByProperty(
                    data.property,
                    data.value
                )
            }
        }

        // The event is reported on every click, including when no command was sent. Its id comes
        // from data.property, not from data.type as in area clicks.
        eventReport(
            getAirBagEventId(data.property),
            data.value.toString()
        )
    }

    private fun release(view: View) {
        // Does nothing for a view with no entry. Otherwise it detaches that view's observer and
        // drops the entry, so each view holds at most one observer.
        observers.remove(view)?.let { (liveData, observer) -> liveData.removeObserver(observer) }
    }

    private fun LiveData<Int>.observeFor(view: View, observer: Observer<Int>) {
        // The pair is recorded before observing so release can find it later. LiveData delivers
        // any value it already holds to the new observer once owner is at least started.
        observers[view] = this to observer
        observe(owner, observer)
    }

    fun eventReport(event: String, strength: String) {
        // Posts a one-entry map of event id to strength on the ADJUST_EVENT_REPORT channel with
        // zero delay, bound to owner.
        LiveEventBus.get<Any>("ADJUST_EVENT_REPORT").postDelay(owner, mapOf(event to strength), 0)
    }
}
