/*
 * Runs three login routes that meet in LoginViewModel. The first is one-click login, whose token
 * listener is built in initData and handed to OneKeyLoginUtil. The second is a phone number
 * followed by an SMS code, shown as two steps of one layout. The third is WeChat, whose
 * authorization code arrives through ShareData.mWxCode. Steps change in reaction to the view
 * model's LiveData: getIdentifyOk opens the code step, wxNeedBindPhone turns the phone step into a
 * binding step, and isLoginOk chooses the next page.
 */
package com.rensadex.intelligence.ui.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.fastjson.JSON
import com.king.view.splitedittext.SplitEditText
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivityLoginBinding
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.viewmodel.LoginViewModel
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.base.activity.HBaseVMActivity
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 登录：进入时先拉起一键登录授权页；关掉授权页后可用手机号 + 短信验证码或微信登录。
 * 首次登录去完善资料，否则进首页。
 */
open class LoginActivity : HBaseVMActivity() {

    init {
        isFullScreen = false
    }

    protected val binding: ActivityLoginBinding by binding(R.layout.activity_login)
    protected val viewModel: LoginViewModel by viewModel()
    private var authHelper: PhoneNumberAuthHelper? = null
    /**
     * A plain field, so it starts false each time the activity is created and the user must tick
     * again.
     */
    private var agreed = false

    override fun initData() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                val result = JSON.parseObject(ret)
                // 600000：取得登录 token；其余成功码（如授权页已拉起）不处理
                if (result.getString("code") == "600000") {
                    // The authorization page is closed before the token is sent; the outcome comes
                    // back through the observers in startObserve.
                    authHelper?.quitLoginPage()
                    viewModel.oneClickLoginByPhone(result.getString("token"))
                }
            }

            override fun onTokenFailed(ret: String) {
                logv("一键登录失败：$ret", "登录")
                // Any failure only logs and closes the page, leaving the phone and WeChat routes
                // on screen.
                authHelper?.quitLoginPage()
            }
        })
        OneKeyLoginUtil.init(this, authHelper!!)
    }

    override fun initView() {
        with(binding) {
            loginTitle.textStyleMedium()
            // Starts on the phone step, titled for binding if wxNeedBindPhone is already true.
            showTelStep()
            loginBack.setOnClickListener {
                // Back from the code step returns to the phone step; from the phone step it leaves
                // the page.
                if (loginGroupIdentify.visibility == View.VISIBLE) showTelStep() else finish()
            }
            // 勾选框与其上的透明按钮都切换同意状态
            val toggleAgree = View.OnClickListener {
                agreed = !agreed
                userAgreeCheckbox.setImageResource(
                    if (agreed) R.mipmap.content_bth_selected else R.mipmap.content_bth_default
                )
            }
            userAgreeCheckbox.setOnClickListener(toggleAgree)
            agreeMask.setOnClickListener(toggleAgree)
            textUserAgreement.setOnClickListener {
                openProtocol("《用户协议》", "https://api.company.example/api/bodydata/v1/userAgreement")
            }
            textPrivacyPolicy.setOnClickListener {
                openProtocol("《隐私政策》", "https://api.company.example/api/bodydata/v1/privacy")
            }
            // Disabled until the text watcher sees a number that isMobileNo accepts.
            loginTelButton.isEnabled = false
            loginTelEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The trimmed number is kept in the view model so showIdentifyStep can print
                    // it.
                    viewModel.phone.value = s.toString().trim()
                    loginTelButton.isEnabled = viewModel.isMobileNo(s.toString().trim())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            loginTelButton.setOnClickListener {
                // Without the tick, checkAgreed shows its reminder and no code is requested.
                if (!checkAgreed()) return@setOnClickListener
                // 微信登录需绑定手机号时，验证码走微信绑定的接口
                if (viewModel.wxNeedBindPhone.value == true) {
                    viewModel.checkWxSendPhoneCode()
                } else {
                    viewModel.getIdentifyByPhone("login")
                }
            }
            loginTvContact.setOnTextInputListener(object : SplitEditText.OnTextInputListener {
                override fun onTextInputChanged(text: String, length: Int) {
                }

                // Fires once every box of the split field is filled. The code then goes to binding
                // or to login by the same wxNeedBindPhone test as the send button.
                override fun onTextInputCompleted(text: String) {
                    if (viewModel.wxNeedBindPhone.value == true) {
                        viewModel.wxBindPhone(text)
                    } else {
                        viewModel.getTokenByPhone(text)
                    }
                }
            })
            imgLoginWx.setOnClickListener {
                if (checkAgreed()) viewModel.wxLogin()
            }
        }
    }

    override fun startObserve() {
        viewModel.getIdentifyOk.observe(this) {
            if (it) showIdentifyStep()
        }
        viewModel.loginByIdentifyFail.observe(this) {
            // A rejected code empties the boxes, so the next completed entry starts a new attempt.
            if (it) binding.loginTvContact.setText("")
        }
        viewModel.toastRemind.observe(this) {
            it.toastInMiddle(this)
        }
        viewModel.oneKeyLoginFail.observe(this) {
            if (it) "一键登录失败，请使用其他方式登录".toastInMiddle(this)
        }
        viewModel.wxNeedBindPhone.observe(this) {
            // Redraws the phone step, now titled for binding and without the other login options.
            if (it) showTelStep()
        }
        // 微信授权回来的 code；空串表示已处理，"-1" 表示未授权
        ShareData.mWxCode.observe(this) {
            if (it.isEmpty() || it == "-1") return@observe
            viewModel.getWxUser(it)
            // Resetting to the empty string keeps the same code from being sent twice when
            // LiveData redelivers its last value, for example to the observer registered after the
            // activity is recreated.
            ShareData.mWxCode.value = ""
        }
        // 1：首次登录，去完善资料；2：老用户，进首页
        viewModel.isLoginOk.observe(this) {
            when (it) {
                1 -> onLoginOk(Intent(this, CompleteUserInfoActivity::class.java))
                2 -> onLoginOk(Intent(this, MainActivity::class.java))
            }
        }
    }

    /**
     * 登录成功后的去向
     */
    protected open fun onLoginOk(next: Intent) {
        // Finishing takes the login page off the back stack; subclasses may override this to go
        // elsewhere.
        startActivity(next)
        finish()
    }

    private fun checkAgreed(): Boolean {
        // Returns the tick state and shows the reminder only when it is false.
        if (!agreed) "请先阅读并同意《用户协议》和《隐私政策》".toastInMiddle(this)
        return agreed
    }

    private fun openProtocol(name: String, url: String) {
        startActivity(Intent(this, CustomProtocolActivity::class.java).apply {
            putExtra("url", url)
            putExtra("name", name)
        })
    }

    private fun showTelStep() {
        with(binding) {
            // Read at call time, so the title and the otherlogin group follow the latest
            // wxNeedBindPhone value.
            val bindPhone = viewModel.wxNeedBindPhone.value == true
            loginTitle.text = if (bindPhone) "绑定手机号" else "手机号登录"
            loginContent.text = "未注册手机号验证通过后将自动注册"
            loginGroupTel.visibility = View.VISIBLE
            loginGroupIdentify.visibility = View.GONE
            otherlogin.visibility = if (bindPhone) View.GONE else View.VISIBLE
        }
    }

    private fun showIdentifyStep() {
        with(binding) {
            loginTitle.text = "输入验证码"
            // Shows the number stored by the text watcher after the fixed +86 prefix.
            loginContent.text = "验证码已发送至 +86 ${viewModel.phone.value}"
            loginGroupTel.visibility = View.GONE
            loginGroupIdentify.visibility = View.VISIBLE
            otherlogin.visibility = View.GONE
            // Clears leftover digits and focuses the field for the new code.
            loginTvContact.setText("")
            loginTvContact.requestFocus()
        }
    }
}
