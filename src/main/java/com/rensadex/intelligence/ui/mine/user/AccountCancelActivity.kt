/*
 * Walks the user through account cancellation in three panels of one layout: a hint step, a
 * verification-code step and a confirm step, switched by visibility. Button clicks call
 * SecurityViewModel, and the LiveData observers set up in startObserve react to the results by
 * enabling buttons or switching panels. The typed code is kept in captcha between verification and
 * the final deleteUser call.
 */
package com.rensadex.intelligence.ui.mine.user

import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged

import com.bumptech.glide.Glide
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityAccounAcncelBinding
import com.rensadex.intelligence.jectpack.viewmodel.SecurityViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.core.lifecycle.KtxManager

import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountCancelActivity:HBaseNfcActivity(){
    init {
        setFullScreen(false)
    }

    /**
     * Inflation and setContentView run on the first read of mBinding, not when the activity is
     * constructed.
     */
    private val mBinding:ActivityAccounAcncelBinding by lazy {
        DataBindingUtil.setContentView<ActivityAccounAcncelBinding>(this, R.layout.activity_accoun_acncel).apply {
            lifecycleOwner = this@AccountCancelActivity
        }
    }

    private val mViewModel:SecurityViewModel by viewModel()

    /**
     * Holds the last code typed into identifyView. It stays empty until the listener fires and is
     * passed unchanged to deleteUser on confirm.
     */
    private var captcha = ""

    override fun initView() {
        mBinding.includeBean = IncludeBean("注销账号") {
            finish()
        }

        mBinding.include.navTitle.textStyleMedium()

        // The code panel is shown before the send request returns, so the masked-phone text
        // appears even if sending fails.
        mBinding.next.setOnClickListener {
            mBinding.cancelContent.text = "验证码已发送至 ${mViewModel.getHideOldPhone()}"
            mBinding.stepHintView.visibility = View.GONE
            mBinding.completedView.visibility = View.VISIBLE
            mViewModel.getIdentifyByPhone("destroy_phone")
        }

        mBinding.identifyView.addListener {
            captcha = it
            mViewModel.checkIdentify(it)
        }

        mBinding.completed.setOnClickListener {
            // Resetting to -1 lets a second failure value of 0, after an earlier 0, pass
            // distinctUntilChanged and show the code panel again.
            mViewModel.deleteRes.value = -1
            mBinding.stepHintView.visibility = View.GONE
            mBinding.completedView.visibility = View.GONE
            mBinding.stepConfirmView.visibility = View.VISIBLE
        }

        mBinding.confirm.setOnClickListener {
            mViewModel.deleteUser(captcha)
            ReportUtil.reportCancelAccount()
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        mViewModel.getIdentifyOk.distinctUntilChanged().observe(this){

            mBinding.completed.isEnabled = it


        }

        mViewModel.nickname.distinctUntilChanged().observe(this){
            mBinding.name = it
        }

        // A value of 1 moves to LoginActivity and 0 returns to the code panel with completed
        // disabled. -1 and any other value change nothing.
        mViewModel.deleteRes.distinctUntilChanged().observe(this){

            if(it == 1){
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }else if(it == 0){
                mBinding.stepHintView.visibility = View.GONE
                mBinding.completedView.visibility = View.VISIBLE
                mBinding.stepConfirmView.visibility = View.GONE
                mBinding.completed.isEnabled = false
            }
        }

        mViewModel.avatar.distinctUntilChanged().observe(this){
            Glide.with(this).load(it).circleCrop().error(R.mipmap.default_avator).into(mBinding.icon)
        }

        // This observer has no distinctUntilChanged. Each true clears the code input and is then
        // set back to false, so one failure is handled once.
        mViewModel.loginByIdentifyFail.observe(this){
            if(it){
                mViewModel.loginByIdentifyFail.value = false
                mBinding.identifyView.clean()
            }
        }
    }

}
