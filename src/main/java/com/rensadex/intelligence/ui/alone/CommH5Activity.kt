/*
 * Hosts a full-screen WebView that loads the address from the "Url" extra and exposes a
 * MallJsInterface to page scripts as "mall". reLogin starts ReLoginActivity, and the "param"
 * string it returns is loaded into the same WebView. A network-state observer raises a
 * touch-blocking overlay when the connection drops, and its retry button reloads only once the
 * device is connected again. When isShare is set, the next onResume calls a page function once and
 * clears the flag.
 */
package com.rensadex.intelligence.ui.alone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivityCommH5Binding
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.login.ReLoginActivity
import com.rensadex.intelligence.ui.mall.interfaces.MallJsInterface
import com.rensadex.lib_base.ext.loge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils

class CommH5Activity: HBaseNfcActivity() {

    /**
     * This is assigned in initData and read in initView. If the intent has no extras it is never
     * set, and reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var loadUrl:String
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityCommH5Binding>(this, R.layout.activity_comm_h5)
            .apply { lifecycleOwner = this@CommH5Activity }
    }
    private lateinit var reLoginLauncher: ActivityResultLauncher<Intent>
    var isShare=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loge("生命周期 onCreate","推送服务")
    }
    override fun initData() {
        val extras=intent.extras
        extras?.let {
            // A missing "Url" becomes the string "null" through toString, and that string is what
            // gets loaded.
            loadUrl=extras.getString("Url").toString()
        }
        // An AndroidX result launcher must be registered before the activity is started, which is
        // why it is created here rather than in reLogin.
        reLoginLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            try {
                it.data?.let{
                    // A result without data is ignored. A missing "param" turns into the text
                    // "null".
                    val res=it.getStringExtra("param").toString()
                    logv("$res ","重新登录-页面返回")
                    binding.rWvComm.loadUrl(res)
                }
            }catch (e:Exception){
                e.printStackTrace()
                loge(
                    "mallError:${
                        e.printStackTrace()
                    }",
                    "mall"
                )

            }
        }
    }
    /**
     * This depends on initData having already set reLoginLauncher. The result comes back in the
     * callback registered there.
     */
    fun reLogin(param:String){
        val intent= Intent(this,ReLoginActivity::class.java)
        intent.putExtra("param",param)
        reLoginLauncher.launch(intent)
    }

    override fun initView() {
        setFullScreen(true)
        binding.rWvComm.run {
            loadUrl(loadUrl)
            // Page scripts reach the interface through the global name "mall".
            addJavascriptInterface(MallJsInterface(this@CommH5Activity),"mall")
        }
        binding.noNet.apply {
            // swallow touches so the page below the no-network overlay can't be used
            mb.setOnTouchListener { view, motionEvent ->  true  }
            retry.setOnClickListener{
                // The overlay is hidden only when connected. Otherwise a toast is shown and the
                // overlay keeps blocking the page.
                if (NetworkUtils.isConnected()){
                    binding.noNet.mb.visibility=View.GONE
                    binding.rWvComm.run {
                        reload()
                        goBack()
                    }
                }else{
                    "网络异常，请检查设备网络连接".toastInBottom(this@CommH5Activity)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loge("生命周期 onNewIntent","推送服务")
    }
    override fun startObserve() {
        // The observer only shows the overlay on false and never hides it on true. Hiding happens
        // only through retry.
        NetInfo.get().netConnectState.observe(this){
            logv(it.toString(),"网路变化")
            if (!it){
                binding.noNet.mb.visibility=View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        shareListener()
        loge("生命周期 onResume","推送服务")
    }

    private fun shareListener(){
        // The flag is reset after one call, so each time isShare is set, confirmShare runs on the
        // page at most once, on the next resume.
        if (isShare){
            binding.rWvComm.evaluateJavascript("javascript:massageProgram.confirmShare()") {}
            isShare=false
        }
    }
}
