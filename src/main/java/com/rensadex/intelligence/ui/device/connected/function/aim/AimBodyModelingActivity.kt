/*
 * Hosts the AIM body-modeling flow: it swaps fragments in fl_aim_content and sets the header title
 * to match. Which fragment is shown is driven by chair-state LiveData, by one-shot flags on
 * AimViewModel, and by the "type" extra read at startup. The currentFragment field is shared
 * between replaceOperateFragment, which sets it, and wantFinishActivity, which picks the
 * back-press behaviour from its runtime type. initView branches on viewModel.type, which only
 * initData fills in, so that choice relies on initData running first.
 */
package com.rensadex.intelligence.ui.device.connected.function.aim

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityAimBodyModelingBinding
import com.rensadex.intelligence.jectpack.viewmodel.AimViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.middle.CommonAtaiTipsDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * aim空间动态建模结果页
 */

class AimBodyModelingActivity : HBaseNfcActivity() {

    init {
        // Called from the constructor, so it runs before any lifecycle callback of this activity.
        setFullScreen(true)
    }

    /**
     * The first access to binding calls setContentView, so the layout is inflated the first time
     * any method or observer touches binding. The lifecycle owner is set so that LiveData bound in
     * the layout updates with this activity.
     */
    private val binding: ActivityAimBodyModelingBinding by lazy {
        DataBindingUtil.setContentView<ActivityAimBodyModelingBinding>(
            this,
            R.layout.activity_aim_body_modeling
        )
            .also {
                it.lifecycleOwner = this
            }
    }

    /**
     * Holds the last fragment passed to replaceOperateFragment. While it is null, back presses do
     * nothing.
     */
    private var currentFragment: Fragment? = null

    private val viewModel: AimViewModel by viewModel()

    // Kept as a field so the same instance can be removed in onDestroy
    private val steTestStepObserver: Observer<Int> = Observer {
        loge("steTestStep当前的值：${it}", "aim test")
        // Values 2 and 3 open strength detection and 5 opens the result page. Every other value is
        // ignored. observeForever also delivers the current value as soon as it is registered.
        when (it) {
            2, 3 -> {
                loge("steTestStep${it} 跳转力度检测页", "aim test")
                replaceOperateFragment(AimAdjustOptionFragment("StrengthDetect"))
            }
            5 -> {
                loge("steTestStep${it} 跳转结果页", "aim test")
                replaceOperateFragment(AimResultFragment())
            }
        }
    }

    companion object {
        const val NEED_SAVE_AIM_INFO_CODE = 666
        const val NEED_SAVE_AIM_INFO_KEY = "need_update"
    }

    override fun startObserve() {
        // observeForever is not tied to this activity's lifecycle, so it keeps firing while the
        // activity is stopped until onDestroy removes it.
        ChairState.get().steTestStep.observeForever(steTestStepObserver)
        ChairState.get().chairStatus.observe(this) {
            if (it == 3) {
                // Closes every activity above MainActivity and keeps MainActivity itself.
                ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
            }
        }
        ChairState.get().connectState.observe(this) {
            // Any connection state other than 2, null included, leaves this flow.
            if (it != 2) {
                ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
            }
        }
        viewModel.gotoAdjustBodyFlag.observe(this) {
            if (it == 1) {
                replaceOperateFragment(AimAdjustBodyFragment())
                // Resetting the flag after acting stops a redelivered 1 from navigating again. The
                // other flags are reset to 0 instead, and any value other than 1 is ignored.
                viewModel.gotoAdjustBodyFlag.value = -1
            }
        }
        viewModel.needBackResultFlag.observe(this) {
            if (it == 1) {
                replaceOperateFragment(AimResultFragment())
                viewModel.needBackResultFlag.value = 0
            }
        }
        viewModel.needSaveAndQuit.observe(this) {
            if (it == 1) {
                saveAndQuit()
                viewModel.needSaveAndQuit.value = 0
            }
        }
        viewModel.gotoRestartBodyDetectFlag.observe(this) {
            if (it == 1) {
                replaceOperateFragment(AimAdjustOptionFragment("AdjustBodyDetect"))
                viewModel.gotoRestartBodyDetectFlag.value = -1
            }
        }
        viewModel.coreAdjustShowFlag.observe(this) {
            binding.clCoreAdjustTip.changeVisible(it)
        }
    }

    override fun initData() {
        viewModel.loop2008Cmd()
        intent.extras?.let {
            // getInt returns 0 when the key is absent. Type 0 matches neither branch in initView,
            // so no fragment is shown until an observer supplies one.
            viewModel.type = it.getInt("type")
        }
    }

    override fun initView() {
        // The activity is full screen, so the header is pushed down by the status-bar height to
        // keep it below the status bar.
        val layoutParams = binding.headView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(binding.headView.context)
        binding.headView.layoutParams = layoutParams
        binding.include.navTitle.textStyleMedium()
        binding.include.wrap.setBackgroundColor(getColor(R.color.transparent))
        binding.include.navTitle.setTextSize(18F)

        when (viewModel.type) {
            1 -> {
                replaceOperateFragment(AimResultFragment())
            }
            2 -> {
                replaceOperateFragment(AimAdjustOptionFragment("AdjustBodyDetect"))
            }
        }
    }

    override fun onBackPressed() {
        // The default back behaviour is replaced entirely. The activity is never finished here;
        // only dialogs or device commands result.
        wantFinishActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChairState.get().steTestStep.removeObserver(steTestStepObserver)
    }

    private fun wantFinishActivity() {
        // There is no branch for null or for any other fragment type, so a back press in those
        // cases has no effect.
        when (currentFragment) {
            is AimAdjustOptionFragment -> {
                ReportUtil.commonEventReport("AIM_Return")
                // The confirm action sends "SettingDelUser" with 9 and reports the event, but it
                // does not finish the activity itself.
                CommonAtaiTipsDialog(
                    titleResource = R.mipmap.ic_quit_title,
                    contentResource = R.string.quit_aim_tips_content,
                    confirmResource = R.string.text_ok,
                    cancelResource = R.string.text_cancel,
                    confirmAction = {
                        Single.get().connectDevice.sendByProperty("SettingDelUser", 9)
                        ReportUtil.commonEventReport("AIM_Pop-up_Dropout_OK")
                    },
                    cancelAction = {
                        ReportUtil.commonEventReport("AIM_Pop-up_Dropout_NO")
                    }
                ).show(supportFragmentManager, "QuitAim")
            }
            is AimResultFragment -> {
                ReportUtil.commonEventReport("AIM_Result_Return")
                CommonAtaiTipsDialog(
                    titleResource = R.mipmap.ic_information_save_title,
                    contentResource = R.string.information_save_tips_content,
                    confirmResource = R.string.saveAndQuit,
                    cancelResource = R.string.text_cancel,
                    confirmAction = {
                        saveAndQuit()
                        ReportUtil.commonEventReport("AIM_Pop-up_Notsaved_Save")
                    },
                    cancelAction = {
                        ReportUtil.commonEventReport("AIM_Pop-up_Notsaved_Cancel")
                    }
                ).show(supportFragmentManager, "SaveQuit")
            }
            is AimAdjustBodyFragment -> {
                // A null value defaults to 1, so command 5 is sent only when the value is
                // explicitly 2.
                val status = (ChairState.get().shoulderAdjusting.value) ?: 1
                if (status == 2) {
                    Single.get().connectDevice.sendByProperty("SettingAIMCMD", 5)
                }
            }
        }
    }

    private fun saveAndQuit() {
        //保存信息
        Single.get().connectDevice.sendByProperty("SettingAIMCMD", 3)
        //通知上一个页面需要刷新数据
        val intent = Intent()
        intent.putExtra(NEED_SAVE_AIM_INFO_KEY, true)
        // The custom result code 666 is used instead of RESULT_OK, so the caller has to match on
        // this code. Finishing the activity is left to other code.
        setResult(NEED_SAVE_AIM_INFO_CODE, intent)
    }

    private fun replaceOperateFragment(fragment: Fragment) {
        currentFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // for example when the observeForever callback fires in the background. Such a change can
        // be lost on restore.
        transaction.replace(R.id.fl_aim_content, currentFragment!!).commitAllowingStateLoss()
        // For example, AimAdjustOptionFragment("StrengthDetect") gives strength_detect, while
        // "AdjustBodyDetect" and AimAdjustBodyFragment both fall through to body_detect.
        val title = when (fragment) {
            is AimResultFragment -> {
                getString(R.string.aim_dynamic_modeling)
            }
            is AimAdjustOptionFragment -> {
                if (fragment.property == "StrengthDetect") {
                    getString(R.string.strength_detect)
                } else {
                    getString(R.string.body_detect)
                }
            }
            else -> {
                getString(R.string.body_detect)
            }
        }
        // The header back button calls wantFinishActivity, so it follows the same path as the
        // system back press.
        binding.includeBean = IncludeBean(title) { wantFinishActivity() }
    }

}
