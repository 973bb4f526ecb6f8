/*
 * Builds the profile screen: a header with the user's avatar and name, two lists of menu entries,
 * a device card that changes with the default device, and a daily sign-in tip. Data moves one way.
 * updateUserExtend and updateNoticeState fetch from repositories on the IO dispatcher and write
 * into shared PromotionInfo LiveData or the binding. Observers registered in startObserve then
 * redraw the header, reassign the list adapter and rerun initMassageTimeView. Fetches run on
 * resume, when the fragment is shown again, and when the network reports connected while no user
 * is loaded.
 */
package com.rensadex.intelligence.ui.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.databinding.FragmentMineBinding
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.repository.LoginRepository
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.connect.DeviceSelectActivity
import com.rensadex.intelligence.ui.mine.bean.MassageTimeBean
import com.rensadex.intelligence.ui.mine.bean.MineItem
import com.rensadex.intelligence.ui.mine.user.UserDetailActivity
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.textType
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MineFragment : BaseVMFragment<FragmentMineBinding>(R.layout.fragment_mine) {
    /**
     * Remembers which bed side the sleep card shows: 0 selects bed_info.left and 1 selects
     * bed_info.right. It starts at 0 and lives outside the card, so when a new massageTimeBean
     * rebuilds the card, refreshSleepData restores the chosen side.
     */
    private val bedSideCheck = MutableLiveData(0)
    private val mineServiceItemList: ArrayList<MineItem>
        get() {
            return arrayListOf<MineItem>(
                MineItem(
                    "我的订单",
                    R.mipmap.my_content_ic_order,
                    0,
                    "查看已购程序"
                ) {
                    activity?.let {
                        startActivity(Intent(it, OrderActivity::class.java))
                    }
                    ReportUtil.commonEventReport("My_Order")
                },
                MineItem(
                    "我的服务",
                    R.mipmap.my_content_ic_service,
                    0,
                    "查看售后服务进度"
                ) {
                    // Ignores a repeat tap under the key "service_schedule" that comes within 500
                    // ms, so a double tap opens only one page.
                    if (DebouncingUtils.isValid("service_schedule", 500)) {
                        val bundle = Bundle()
                        bundle.putString("Url", "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/service_center/schedule")
                        // The Url and IS_FULL_SCREEN extras go to H5Activity together; the other
                        // H5 entries on this screen use the same pair of keys.
                        bundle.putBoolean("IS_FULL_SCREEN", false)
                        activity?.let {
                            val intent = Intent(it, H5Activity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        ReportUtil.commonEventReport("My_services")
                    }
                }
            )
        }

    private val mineItemList: ArrayList<MineItem>
        get() {
            // Only mass_reminder equal to 1 gives the enabled label; a null bean or any other
            // value gives the disabled label.
            val servicesMsg = if (PromotionInfo.get().massageTimeBean.value?.mass_reminder == 1) "已开启" else "已关闭"
            // Both red-dot LiveData values must already hold a value when this getter runs,
            // because !! throws on null.
            val feedbackNum = PromotionInfo.get().feedbackRedNum.value!!
            val upgradeNum = PromotionInfo.get().upgradeRedNum.value!!
            return arrayListOf(
                MineItem(
                    "按摩提醒",
                    R.mipmap.my_content_ic_warn,
                    0,
                    servicesMsg
                ) {
                    activity?.let {
                        startActivity(Intent(it, WarnActivity::class.java))
                    }
                    ReportUtil.commonEventReport("Massage_Reminder")
                },
                MineItem(
                    "意见反馈",
                    R.mipmap.my_content_ic_feedback,
                    feedbackNum
                ) {
                    val bundle = Bundle()
                    bundle.putString("Url", "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/feedback/index")
                    bundle.putBoolean("IS_FULL_SCREEN", false)
                    activity?.let {
                        val intent = Intent(it, H5Activity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    ReportUtil.commonEventReport("feedback_click")
                }, MineItem(
                    "设置",
                    R.mipmap.my_content_ic_setting,
                    0
                ) {
                    activity?.let {
                        startActivity(Intent(it, UserDetailActivity::class.java))
                    }
                    ReportUtil.commonEventReport("Set")
                }, MineItem("关于", R.mipmap.my_content_ic_about, upgradeNum) {
                    activity?.let {
                        startActivity(Intent(it, AboutActivity::class.java))
                    }
                    ReportUtil.commonEventReport("About")
                }
            )
        }

    override fun initView() {
        binding.mineUserName.textStyleMedium()
        binding.mineUserNameBar.textStyleMedium()
        binding.headView.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // Moves the header down by the status bar height, then reassigns layoutParams so the
            // new margin is applied.
            params.topMargin = StatusBarUtil.getStatusBarHeight(context)
            layoutParams = params
        }

        binding.rcMineItem.isNestedScrollingEnabled = true


        // The service list is fixed at this point, while the main list is replaced again whenever
        // feedback, upgrade or device data changes.
        binding.rcMineServiceItem.adapter = MineItemAdapter(mineServiceItemList)
        binding.rcMineItem.isNestedScrollingEnabled = true
        binding.rcMineItem.adapter = MineItemAdapter(mineItemList)
        //消息
        binding.mineMessage.setOnClickListener {
            // This debounce is keyed on the clicked view itself, unlike the string keys used
            // elsewhere.
            if (!DebouncingUtils.isValid(it, 500)) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            // Only Url is set here; no IS_FULL_SCREEN extra is added.
            bundle.putString("Url", "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/community/receive_msgList")
            activity?.let {
                val intent = Intent(it, H5Activity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ReportUtil.commonEventReport("message")
        }
        binding.vAvatarResponse.setOnClickListener {
            // This handler has no debounce, so fast repeated taps can each start
            // UserDetailActivity.
            activity?.let {
                startActivity(Intent(it, UserDetailActivity::class.java))
            }
        }
        binding.llPersonalPage.setOnClickListener {
            if (!DebouncingUtils.isValid("mine", 500)) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("Url", "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/community/personal_homePage")
            bundle.putBoolean("IS_FULL_SCREEN", true)
            activity?.let {
                val intent = Intent(it, H5Activity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ReportUtil.commonEventReport("Personal_Homepage")
        }
        binding.clSignIn.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("Url", "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/daily_sign/index")
            activity?.let {
                // Sign-in opens CommH5Activity rather than H5Activity and passes only the Url.
                val intent = Intent(it, CommH5Activity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            ReportUtil.commonEventReport("My_page_sign_in")
        }

        binding.nsvContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val nicknameHeight = binding.mineUserAvatar.bottom
            // The fade is scrollY divided by the avatar's bottom edge. With a bottom of 300 px,
            // scrolling 150 px gives an alpha of 0.5, and any scroll past the avatar gives a value
            // above 1.
            binding.mineUserNameBar.alpha = scrollY / nicknameHeight.toFloat()
        })
    }

    /**
     * Binds the bean to the layout, picks the card background, and wires click handlers for one of
     * three cases: no usable device, a chair with massage_state 1, or a bed with massage_state 1.
     */
    private fun initMassageTimeView(dataBinding: FragmentMineBinding, massageTimeBean: MassageTimeBean?) {
        dataBinding.massageTimeBean = massageTimeBean

        val includeMassage = dataBinding.includeMassage
        // Clears any card click handler left from an earlier bean, because only the bed branch
        // sets a new one.
        includeMassage.clMassageTimeCard.setOnClickListener { }
        // A null bean, flag 0 or massage_state 0 gives the small background. Otherwise device_type
        // 0 gives the chair background and 2 gives the bed background. For example, flag 1, state
        // 1 and type 1 fall to the small background.
        includeMassage.clMassageTimeCard.background = if (massageTimeBean == null || massageTimeBean.flag == 0 || massageTimeBean.massage_state == 0) {
            ContextCompat.getDrawable(requireContext(), R.mipmap.my_card_bg_small)
        } else {
            when (massageTimeBean.device_type) {
                0 -> ContextCompat.getDrawable(requireContext(), R.mipmap.my_card_bg_chiar)
                2 -> ContextCompat.getDrawable(requireContext(), R.mipmap.my_card_bg_bed)
                else -> {
                    ContextCompat.getDrawable(requireContext(), R.mipmap.my_card_bg_small)
                }
            }
        }
        includeMassage.tvDeviceManager.textType(requireContext(), "AlibabaPuHuiTi-2-105-Heavy")
        includeMassage.tvDeviceManager.textStyleMedium()

        // Only flag equal to 1 counts as having a device; a null bean or any other flag takes the
        // add-device path below.
        if (massageTimeBean != null && massageTimeBean.flag == 1) {
            includeMassage.tvDeviceTitle.textType(requireContext(), "AlibabaPuHuiTi-2-105-Heavy")
            // The device image is cached in memory and on disk, so rebuilding the card on each new
            // bean reuses the loaded image.
            Glide.with(this)
                .load(massageTimeBean.default_img)
                .centerInside()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(includeMassage.ivDeviceIcon)

            includeMassage.vHotDeviceManager.setOnClickListener {
                activity?.let {
                    startActivity(Intent(it, DeviceManagerActivity::class.java))
                }
                ReportUtil.commonEventReport("My_Device_management")
            }
            // A chair with massage_state 0 still gets device management but no massage-time
            // handler.
            if (massageTimeBean.device_type == 0 && massageTimeBean.massage_state == 1) {//躺椅
                includeMassage.tvMassageTimeVal.textType(requireContext(), "AlibabaPuHuiTi-2-105-Heavy")
                includeMassage.tvMassageTimeTitle.textStyleMedium()

                includeMassage.vHotMassageTime.setOnClickListener {
                    if (!DebouncingUtils.isValid("massageTime", 500)) {
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    bundle.putString("Url", "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/message_record/index")
                    bundle.putBoolean("IS_FULL_SCREEN", true)
                    activity?.let {
                        val intent = Intent(it, H5Activity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                    ReportUtil.commonEventReport("My_massage_duration")
                }
            } else if (massageTimeBean.device_type == 2 && massageTimeBean.massage_state == 1) {//床
                includeMassage.tvSleepReport.textStyleMedium()
                includeMassage.tvSleepScore.textStyleSemiBold()
                includeMassage.tvSleepReportTime.text = massageTimeBean.bed_info.date
                includeMassage.tvDataLeft.setOnClickListener {
                    // Stores the side before refreshing, so a later card rebuild restores it
                    // through the call at the end of this branch.
                    bedSideCheck.value = 0
                    refreshSleepData(0)
                }
                includeMassage.tvDataRight.setOnClickListener {
                    bedSideCheck.value = 1
                    refreshSleepData(1)
                }
                includeMassage.clMassageTimeCard.setOnClickListener {
                    // The bed's mac is appended unencoded as a query parameter of the sleep-report
                    // page.
                    val url = "https://h5.app-vendor.example/rt-intelligent-base-web/#/pages/MS500/sleepReport?mac=${massageTimeBean.mac}"
                    Bundle().apply {
                        putString("Url", url)
                        putBoolean("IS_FULL_SCREEN", true)
                    }.also {
                        activity?.let { acy ->
                            startActivity(Intent(acy, H5Activity::class.java).apply {
                                putExtras(it)
                            })
                        }
                    }

                }
                // bedSideCheck starts at 0 and is only ever set to 0 or 1, so the !! holds and the
                // last chosen side is shown again.
                refreshSleepData(bedSideCheck.value!!)
            }
        } else {
            includeMassage.clNoDevice.setOnClickListener {
                activity?.let {
                    startActivity(Intent(it, DeviceSelectActivity::class.java))
                }
                ReportUtil.commonEventReport("Massage_duration_not_added")

            }
        }
    }

    /**
     * Reads the current bean from PromotionInfo rather than taking it as an argument, and does
     * nothing when that bean is null. It marks the matching tab as selected, then passes the left
     * or right bed data to handleData with this fragment.
     */
    private fun refreshSleepData(index: Int) = PromotionInfo.get().massageTimeBean.value?.let {
        binding.includeMassage.apply {
            tvDataLeft.isSelected = index == 0
            tvDataRight.isSelected = index == 1
        }
        handleData(binding.includeMassage, this, if (index == 0) it.bed_info.left else it.bed_info.right)
    }

    /**
     * Parses the minute count and splits it into hours and minutes, styling each number bold,
     * tinted and 1.3 times larger. For example, "135" gives hour 2 and min 15, which reads 02时15分.
     * A non-numeric string throws from toInt. %02d only pads, so 1500 minutes shows 25 hours.
     */
    internal fun generateSleepTimeStr(minute: String): SpannedString {
        val hour = minute.toInt() / 60
        val min = minute.toInt() % 60
        return buildSpannedString {
            inSpans(
                ForegroundColorSpan(requireContext().getColor(R.color.app_color_18224c)),
                RelativeSizeSpan(1.3f),
                StyleSpan(Typeface.BOLD)
            ) {
                append(String.format("%02d", hour))
            }
            append("时")
            inSpans(
                ForegroundColorSpan(requireContext().getColor(R.color.app_color_18224c)),
                RelativeSizeSpan(1.3f),
                StyleSpan(Typeface.BOLD)
            ) {
                append(String.format("%02d", min))
            }
            append("分")
        }
    }

    override fun initData() {
        // Shows the default avatar only before any user is known; the user observer replaces it
        // once a user arrives.
        if (ShareData.user.value == null) {
            Glide.with(this)
                .load(R.mipmap.default_avator)
                .circleCrop()
                .into(binding.mineUserAvatar)
        }
    }

    override fun startObserve() {
        // This observer and the network observer use the fragment as lifecycle owner, while the
        // PromotionInfo observers below use viewLifecycleOwner.
        ShareData.user.observe(this) {
            binding.userInfo = it
            Glide.with(this)
                .load(it?.avatar ?: "")
                .error(R.mipmap.default_avator)
                .circleCrop()
                .into(binding.mineUserAvatar)
        }
        NetInfo.get().netConnectState.observe(this) {
            if (it) {
                // After a reconnect, the extended info is fetched again only if no user has been
                // loaded yet.
                if (ShareData.user.value == null) {
                    updateUserExtend()
                }
            }
        }
        //头像
        PromotionInfo.get().avatarUrl.distinctUntilChanged().observe(viewLifecycleOwner) {
            // An empty URL, posted when the avatar decoration is disabled, hides the frame but
            // keeps its layout space.
            if (it.isEmpty()) {
                binding.mineUserAvatarFrame.visibility = View.INVISIBLE
                return@observe
            }
            binding.mineUserAvatarFrame.visibility = View.VISIBLE
            Glide.with(this).load(it).into(binding.mineUserAvatarFrame)
        }
        //feedback
        PromotionInfo.get().feedbackRedNum.distinctUntilChanged()
            .observe(viewLifecycleOwner) { binding.rcMineItem.adapter = MineItemAdapter(mineItemList) }
        //upgrade 红点
        PromotionInfo.get().upgradeVersionInfo.observe(viewLifecycleOwner) {
            // Turns the version info into a red-dot count, using 0 for null. distinctUntilChanged
            // on upgradeRedNum then rebuilds the list only when the count actually changes.
            PromotionInfo.get().upgradeRedNum.value = it?.is_red ?: 0
        }
        PromotionInfo.get().upgradeRedNum.distinctUntilChanged().observe(viewLifecycleOwner) { binding.rcMineItem.adapter = MineItemAdapter(mineItemList) }
        //签到
        PromotionInfo.get().singInInfos.observe(viewLifecycleOwner) {
            binding.tvSignTip.text = it?.signed_msg ?: ""
        }
        //按摩
        PromotionInfo.get().massageTimeBean.distinctUntilChanged().observe(viewLifecycleOwner) {
            // Each distinct bean redraws the card and the list, because the reminder label in
            // mineItemList depends on the same bean.
            initMassageTimeView(binding, it)
            binding.rcMineItem.adapter = MineItemAdapter(mineItemList)
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the notice state each time the fragment resumes.
        updateNoticeState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When a transaction shows this fragment again, onResume is not called, so both fetches
        // are repeated here.
        if (!hidden) {
            updateNoticeState()
            updateUserExtend()
        }
    }

    /**
     * Runs the repository call on the IO dispatcher. On success the data is set on the binding as
     * variable 27. An error is logged on a new main-dispatcher scope, and any other result logs a
     * fixed message.
     */
    private fun updateNoticeState() = lifecycleScope.launch(Dispatchers.IO) {
        // The repository is injected lazily inside the coroutine on each call, rather than held as
        // a field.
        val repository by inject<PromotionsRepository>()
        when (val result = repository.updateNoticeState()) {
            is RensadexResult.Success -> binding.setVariable(27, result.data)
            is RensadexResult.Error -> CoroutineScope(Dispatchers.Main).launch {
                result.toString().logv("promotions")
            }
            else -> "notice state error".logv("promotions")
        }
    }

    /**
     * Fetches the extended user info off the main thread, so every result is handed over with
     * postValue and the observers in startObserve pick it up. An error result is ignored, leaving
     * the previous values in place.
     */
    private fun updateUserExtend() = lifecycleScope.launch(Dispatchers.IO) {
        val repository by inject<LoginRepository>()
        when (val result = repository.getUserinfoExtend()) {
            is RensadexResult.Success -> {
                val userInfo = result.data
                PromotionInfo.get().apply {
                    skinState.postValue(userInfo.personal_skin_state)
                    feedbackRedNum.postValue(userInfo.feedback_red_num)
                    serviceNum.postValue(userInfo.service_num)
                    singInInfos.postValue(userInfo.signin_infos)
                    // Posting the default device here is what triggers initMassageTimeView through
                    // the massageTimeBean observer.
                    massageTimeBean.postValue(userInfo.default_device)
                    massageDurationState.postValue(userInfo.massage_duration_state)
                    if (userInfo.personalizedDressUp_info.avatar_state == 1) {//启用状态
                        avatarUrl.postValue(userInfo.personalizedDressUp_info.avatar_url)
                    } else {
                        avatarUrl.postValue("")
                    }
                }
            }
            is RensadexResult.Error -> {
            }
        }
    }
}
