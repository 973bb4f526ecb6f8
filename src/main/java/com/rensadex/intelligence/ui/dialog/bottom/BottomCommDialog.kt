/*
 * Shows a bottom sheet whose list content is chosen by the fragment tag given when the sheet is
 * shown. Once the view exists it styles the window; then, if the device state allows, it registers
 * item binders for the tag, attaches the adapter and fills the list. addItemBinder and setList
 * switch on the same tag strings and read the same flags from Single.get().connectDevice. Because
 * of that, every class that setList puts in the list has a binder registered for it first. Each
 * instance owns its own adapter, so registrations never carry over between sheets.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.FootRollerBean
import com.rensadex.intelligence.bean.FragranceBean
import com.rensadex.intelligence.bean.HeadBean
import com.rensadex.intelligence.bean.IntensityBean
import com.rensadex.intelligence.bean.LightBean
import com.rensadex.intelligence.bean.LineBean
import com.rensadex.intelligence.bean.MsgTempTimeBean
import com.rensadex.intelligence.bean.MsgTimeBean
import com.rensadex.intelligence.bean.MsgWarnTimeBean
import com.rensadex.intelligence.bean.SimpleTitleBean
import com.rensadex.intelligence.bean.StrengthBean
import com.rensadex.intelligence.bean.VolumeBean
import com.rensadex.intelligence.databinding.DialogBottomEntertainmentBinding
import com.rensadex.intelligence.ui.binder.AirBagItemBinder
import com.rensadex.intelligence.ui.binder.FootRollerBinder
import com.rensadex.intelligence.ui.binder.FragranceItemBinder
import com.rensadex.intelligence.ui.binder.HeadItemBinder
import com.rensadex.intelligence.ui.binder.IntensityItemBinder
import com.rensadex.intelligence.ui.binder.LightItemBinder
import com.rensadex.intelligence.ui.binder.LineBinder
import com.rensadex.intelligence.ui.binder.MassageSpeedItemBinder
import com.rensadex.intelligence.ui.binder.MsgRollerTimeBinder
import com.rensadex.intelligence.ui.binder.MsgTempTimeBinder
import com.rensadex.intelligence.ui.binder.MsgTimeBinder
import com.rensadex.intelligence.ui.binder.MsgWarnTimeBinder
import com.rensadex.intelligence.ui.binder.SimpleTitleBinder
import com.rensadex.intelligence.ui.binder.SpeedNoTitleItemBinder
import com.rensadex.intelligence.ui.binder.StrengthItemBinder
import com.rensadex.intelligence.ui.binder.VolumeItemBinder
import com.rensadex.module.device.Single
import com.rensadex.module.device.bean.FunctionConfig

class BottomCommDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Takes no arguments, so the tag passed when the sheet is shown through a FragmentManager
         * decides everything it displays. A tag that matches no branch leaves the list empty.
         */
        fun newInstance(): BottomCommDialog {
            val bottomEntertainmentDialog = BottomCommDialog()
            return bottomEntertainmentDialog
        }
    }


    /**
     * Assigned in onCreateView and read by setRv. Because it is lateinit, reading it before the
     * view is created throws.
     */
    lateinit var binding: DialogBottomEntertainmentBinding
    /**
     * Maps each item class to a binder. addItemBinder fills the mapping for this instance, and
     * setList supplies the data once.
     */
    private val baseBinderAdapter = BaseBinderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, or the rounded sheet theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.RoundBottomSheetDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 在这里，您将从您的布局中获得一个装饰来填充dialog的内容区域
        binding = DialogBottomEntertainmentBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog works in initDialog because a DialogFragment builds its dialog before its
        // view. init runs afterwards, when viewLifecycleOwner, which the binders receive, is
        // available.
        initDialog()
        init()
    }


    private fun init() {

        // With no initialized device this returns before any adapter is attached, so the sheet
        // opens with an empty list. The only exception is the tag that selects the MsgWarnTimeBean
        // layout, whose branches here never read connectDevice.
        if (!Single.get().isDeviceInitialized() && this.tag != "\u63d0\u9192\u65f6\u95f4") {
            return
        }


        // Binders are registered before setList hands items to the adapter, because the adapter
        // picks a binder by each item's class.
        addItemBinder()
        setRv()
        setList()
    }

    private fun initDialog() {

        // 透明状态栏
        requireDialog().window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Together with the translucent flag above, this lets the window draw under a see-through
        // status bar.
        requireDialog().window?.statusBarColor = requireContext().getColor(android.R.color.transparent)

    }

    private fun setRv() {

        binding.rvAtmosphereAdjust.apply {
            // The adapter is attached before setList runs, so the items set next appear in this
            // vertical list.
            layoutManager = LinearLayoutManager(activity)
            adapter = baseBinderAdapter
        }

    }

    /**
     * Add item binder
     */
    private fun addItemBinder() {
        // At most one branch runs. A tag outside these cases registers nothing, and setList then
        // adds nothing either.
        when (this.tag) {
            "\u6309\u6469\u65f6\u957f" -> {
                // A massageDurationType of 1 draws the same MsgTimeBean item with the roller
                // binder. Any other value uses MsgTimeBinder, which the "-Setting" tag always
                // uses.
                if (Single.get().connectDevice.massageDurationType == 1) {
                    baseBinderAdapter.addItemBinder(
                        MsgTimeBean::class.java,
                        MsgRollerTimeBinder(viewLifecycleOwner) {
                            this.dismiss()
                        })
                } else {
                    baseBinderAdapter.addItemBinder(
                        MsgTimeBean::class.java,
                        MsgTimeBinder(viewLifecycleOwner) {
                            this.dismiss()
                        })
                }
            }

            "\u6309\u6469\u65f6\u957f-Setting" -> {
                baseBinderAdapter.addItemBinder(
                    MsgTimeBean::class.java,
                    MsgTimeBinder(viewLifecycleOwner) {
                        this.dismiss()
                    })
            }


            "\u4e34\u65f6\u6309\u6469\u65f6\u957f" -> {
                // The temporary-duration tag pairs its own bean class with its own binder and also
                // passes a dismiss callback.
                baseBinderAdapter.addItemBinder(
                    MsgTempTimeBean::class.java,
                    MsgTempTimeBinder(viewLifecycleOwner) {
                        this.dismiss()
                    })
            }
            "4D\u529b\u5ea6", "3D \u529b\u5ea6", "\u529b\u5ea6\u8c03\u8282", "\u6309\u6469\u529b\u5ea6", "\u667a\u80fd\u529b\u5ea6" -> {
                baseBinderAdapter.addItemBinder(
                    HeadBean::class.java,
                    HeadItemBinder()
                )
                baseBinderAdapter.addItemBinder(
                    LineBean::class.java,
                    LineBinder()
                )
                // setList reads this flag again to choose between IntensityBean and StrengthBean.
                // If the two reads disagreed, the list would hold a bean class with no registered
                // binder.
                if (Single.get().connectDevice.isStrengthModeIntensity) {
                    baseBinderAdapter.addItemBinder(
                        IntensityBean::class.java,
                        IntensityItemBinder(viewLifecycleOwner)
                    )
                } else {
                    baseBinderAdapter.addItemBinder(
                        StrengthBean::class.java,
                        StrengthItemBinder(viewLifecycleOwner)
                    )
                }
            }

            "\u6c14\u538b\u8c03\u8282" -> {

                // Under this tag FunctionConfig rows are drawn by AirBagItemBinder. Other tags map
                // the same class to MassageSpeedItemBinder or SpeedNoTitleItemBinder, which works
                // only because each sheet has its own adapter.
                baseBinderAdapter.addItemBinder(
                    HeadBean::class.java,
                    HeadItemBinder()
                )
                baseBinderAdapter.addItemBinder(
                    LineBean::class.java,
                    LineBinder()
                )
                baseBinderAdapter.addItemBinder(
                    SimpleTitleBean::class.java,
                    SimpleTitleBinder()
                )
                baseBinderAdapter.addItemBinder(
                    FunctionConfig::class.java,
                    AirBagItemBinder(viewLifecycleOwner)
                )
                baseBinderAdapter.addItemBinder(
                    FootRollerBean::class.java,
                    FootRollerBinder(viewLifecycleOwner)
                )


            }

            "\u901f\u5ea6\u8c03\u8282-SettingSpeedMotor" -> {

                baseBinderAdapter.addItemBinder(
                    HeadBean::class.java,
                    HeadItemBinder()
                )
                baseBinderAdapter.addItemBinder(
                    LineBean::class.java,
                    LineBinder()
                )

                baseBinderAdapter.addItemBinder(
                    SimpleTitleBean::class.java,
                    SimpleTitleBinder()
                )

                baseBinderAdapter.addItemBinder(
                    FunctionConfig::class.java,
                    MassageSpeedItemBinder(viewLifecycleOwner)
                )

            }

            "\u63d0\u9192\u65f6\u95f4" -> {
                baseBinderAdapter.addItemBinder(
                    MsgWarnTimeBean::class.java,
                    MsgWarnTimeBinder(viewLifecycleOwner) {
                        this.dismiss()
                    }
                )
            }

            "\u6309\u6469\u901f\u5ea6", "\u901f\u5ea6\u8c03\u8282" -> {

                baseBinderAdapter.addItemBinder(
                    HeadBean::class.java,
                    HeadItemBinder()
                )
                baseBinderAdapter.addItemBinder(
                    LineBean::class.java,
                    LineBinder()
                )

                // When isSpeedHideTitle is set, no SimpleTitleBean binder is registered and
                // setList adds no title row; FunctionConfig rows then use SpeedNoTitleItemBinder.
                if (Single.get().connectDevice.isSpeedHideTitle) {
                    baseBinderAdapter.addItemBinder(
                        FunctionConfig::class.java,
                        SpeedNoTitleItemBinder(viewLifecycleOwner)
                    )
                } else {
                    baseBinderAdapter.addItemBinder(
                        SimpleTitleBean::class.java,
                        SimpleTitleBinder()
                    )
                    baseBinderAdapter.addItemBinder(
                        FunctionConfig::class.java,
                        MassageSpeedItemBinder(viewLifecycleOwner)
                    )
                }
            }
            "\u6c1b\u56f4\u8c03\u8282" -> {
                baseBinderAdapter.addItemBinder(
                    HeadBean::class.java,
                    HeadItemBinder()
                )
                baseBinderAdapter.addItemBinder(
                    LineBean::class.java,
                    LineBinder()
                )

                // Each atmosphere flag gates one binder here and one divider-plus-bean pair in
                // setList. With all three flags false the sheet shows only the header.
                if (Single.get().connectDevice.atmosphereShowFragrance) {
                    baseBinderAdapter.addItemBinder(
                        FragranceBean::class.java,
                        FragranceItemBinder(viewLifecycleOwner)
                    )
                }

                if (Single.get().connectDevice.atmosphereShowVolume) {
                    baseBinderAdapter.addItemBinder(
                        VolumeBean::class.java,
                        VolumeItemBinder(viewLifecycleOwner)
                    )
                }

                if (Single.get().connectDevice.atmosphereShowLight) {
                    baseBinderAdapter.addItemBinder(
                        LightBean::class.java,
                        LightItemBinder(viewLifecycleOwner)
                    )
                }


            }
        }
    }

    /**
     * Set list data
     */
    private fun setList() {
        // Builds the items for the same tag as addItemBinder. HeadBean, IntensityBean and
        // StrengthBean receive the tag itself.
        when (this.tag) {
            "\u6309\u6469\u65f6\u957f" -> {
                baseBinderAdapter.setList(
                    arrayListOf(
                        MsgTimeBean()
                    )
                )
            }
            "\u6309\u6469\u65f6\u957f-Setting" -> {
                baseBinderAdapter.setList(
                    arrayListOf(
                        MsgTimeBean()
                    )
                )
            }


            "\u4e34\u65f6\u6309\u6469\u65f6\u957f" -> {
                baseBinderAdapter.setList(
                    arrayListOf(
                        MsgTempTimeBean()
                    )
                )
            }
            "4D\u529b\u5ea6", "3D \u529b\u5ea6", "\u529b\u5ea6\u8c03\u8282", "\u6309\u6469\u529b\u5ea6", "\u667a\u80fd\u529b\u5ea6" -> {

                if (Single.get().connectDevice.isStrengthModeIntensity) {
                    baseBinderAdapter.setList(
                        arrayListOf(
                            HeadBean(this.tag),
                            LineBean(),
                            IntensityBean(this.tag)
                        )
                    )
                } else {
                    baseBinderAdapter.setList(
                        arrayListOf(
                            HeadBean(this.tag),
                            LineBean(),
                            StrengthBean(this.tag)
                        )
                    )
                }

            }
            "\u6c14\u538b\u8c03\u8282" -> {
                val items = mutableListOf<Any>()
                // A missing or null "AirBag" entry falls back to an empty list, so the header,
                // title, divider and foot roller rows still appear. With three configs the list
                // has eight items: head, line, title, the three configs, line, foot roller.
                val configs = Single.get().connectDevice.mFunctionConfigMap["AirBag"] ?: mutableListOf()

                items.add(HeadBean(this.tag))
                items.add(LineBean())
                items.add(SimpleTitleBean("\u6c14\u538b\u90e8\u4f4d"))
                // The configs are inserted between the title and the second divider, in the order
                // the map's list holds them.
                items.addAll(configs)
                items.add(LineBean())
                items.add(FootRollerBean())

                baseBinderAdapter.setList(items)

            }

            "\u63d0\u9192\u65f6\u95f4" -> {
                baseBinderAdapter.setList(
                    arrayListOf(
                        MsgWarnTimeBean()
                    )
                )
            }

            "\u901f\u5ea6\u8c03\u8282-SettingSpeedMotor" -> {
                val items = mutableListOf<Any>()
                // Built like the air bag list but keyed by "SettingSpeedMotor" and without the
                // trailing divider and foot roller rows.
                val configs =
                    Single.get().connectDevice.mFunctionConfigMap["SettingSpeedMotor"]
                        ?: mutableListOf()

                items.add(HeadBean(this.tag))
                items.add(LineBean())
                items.add(SimpleTitleBean("\u8c03\u8282\u90e8\u4f4d"))
                items.addAll(configs)
                baseBinderAdapter.setList(items)
            }

            "\u6309\u6469\u901f\u5ea6", "\u901f\u5ea6\u8c03\u8282" -> {
                val items = mutableListOf<Any>()
                val configs =
                    Single.get().connectDevice.mFunctionConfigMap["SettingMassageSpeedArea"]
                        ?: mutableListOf()

                items.add(HeadBean(this.tag))
                items.add(LineBean())
                // The title row is left out in exactly the case where addItemBinder skipped the
                // SimpleTitleBean binder. For example, with the title hidden and two configs, the
                // list is head, line, config, config.
                if (!Single.get().connectDevice.isSpeedHideTitle) {
                    items.add(SimpleTitleBean("\u8c03\u8282\u90e8\u4f4d"))
                }
                items.addAll(configs)
                baseBinderAdapter.setList(items)
            }

            "\u6c1b\u56f4\u8c03\u8282" -> {
                // Only the header is unconditional, and each enabled section adds its own divider
                // first. With fragrance and light on and volume off, the list is head, line,
                // fragrance, line, light.
                val items = mutableListOf<Any>()
                items.add(HeadBean(this.tag))

                if (Single.get().connectDevice.atmosphereShowFragrance) {
                    items.add(LineBean())
                    items.add(FragranceBean())
                }

                if (Single.get().connectDevice.atmosphereShowVolume) {
                    items.add(LineBean())
                    items.add(VolumeBean())
                }

                if (Single.get().connectDevice.atmosphereShowLight) {
                    items.add(LineBean())
                    items.add(LightBean())
                }

                // setList replaces any earlier data in the adapter with this list.
                baseBinderAdapter.setList(items)

            }

        }
    }

}
