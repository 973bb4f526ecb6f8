/*
 * Shows a web page in a WebView, taking its URL and full-screen flag from the launching intent and
 * exposing a "community" JavaScript bridge to it. When TempInfo's h5IntoScanFlag becomes 1, it
 * asks for camera and storage permissions, then launches ScanActivity through resultLauncher. The
 * scan's "res" extra is passed back into the page as a JSON code through evaluateJavascript.
 * Denied permissions open PermissionDialog, and permissionType carries a pending storage prompt
 * over to onResume. A no-network overlay appears when connectivity drops and offers a retry.
 */
package com.rensadex.intelligence.ui.alone

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSONObject
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.TempInfo
import com.rensadex.intelligence.databinding.ActivityH5Binding
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.mall.interfaces.CommunityJsBridge
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.module.scan.ScanActivity
import java.io.File

class H5Activity : HBaseNfcActivity() {

    var isLoaded = false
    var isShare = false
    /**
     * Assigned in initData from the "Url" extra and read by initView, so initData has to run
     * first.
     */
    private lateinit var loadUrl: String

    private var takePicture: ActivityResultLauncher<Uri>? = null
    private var photoFile: File? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val REQUEST_CODE_CHOOSE = 110
    private val mSelected: MutableList<Uri> = mutableListOf()
    /**
     * The first access to binding calls setContentView, so the layout is inflated when binding is
     * first used, not when the activity is created.
     */
    val binding: ActivityH5Binding by lazy {
        DataBindingUtil.setContentView<ActivityH5Binding>(this, R.layout.activity_h5).apply {
            this.lifecycleOwner = this@H5Activity
        }
    }

    /**
     * Sets the default before initData, which may override it with the IS_FULL_SCREEN extra.
     */
    init {
        setFullScreen(false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            logv("mSelected:$mSelected ", "Matisse")
        }
    }


    override fun initData() {
        intent.extras?.apply {
            loadUrl = "${getString("Url")}"
            logv("打开H5页面:${loadUrl}", "H5Activity")
            setFullScreen(this.getBoolean("IS_FULL_SCREEN"))
        }
        // Registered in initData because AndroidX only accepts result registrations before the
        // activity is started. A scan result whose "res" extra is 6901234 reaches the page as
        // getScanBarCode({"code":"6901234"}). A result with no data intent is dropped.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.data != null) {
                var intent = it.data
                var value = intent?.getStringExtra("res")
                val jso = JSONObject()
                jso["code"] = value
                binding.h5Webview.evaluateJavascript("javascript:massageProgram.getScanBarCode($jso)",
                    ValueCallback<String?> {
                        //此处为 js 返回的结果
                    })
            }
        }
    }

    override fun initView() {
        binding.h5Webview.loadUrl(loadUrl)
        val mView = binding.h5Webview
        // Page scripts reach CommunityJsBridge as the global object "community".
        binding.h5Webview.addJavascriptInterface(CommunityJsBridge(this, mView), "community")

        // Returning true consumes every touch, so the WebView under the overlay can't be used
        // while it is visible.
        binding.noNet.mb.setOnTouchListener { _, _ -> true }
        // The overlay is hidden only when NetworkUtils reports a connection, and then the page is
        // reloaded and stepped back in its history.
        binding.noNet.retry.setOnClickListener {
            if (NetworkUtils.isConnected()) {
                binding.noNet.mb.visibility = View.GONE
                binding.h5Webview.reload()
                binding.h5Webview.goBack()
            } else {
                "网络异常，请检查设备网络连接".toastInBottom(this)
            }
        }
    }


    override fun startObserve() {
        NetInfo.get().run {
            // Only false is handled here, so the overlay is shown on disconnect and hidden only by
            // the retry button.
            netConnectState.observe(this@H5Activity) {
                logv("$it", "网路变化")
                if (!it) binding.noNet.mb.visibility = View.VISIBLE
            }
        }
        TempInfo.get().run {
            // The flag works as a one-shot trigger. It is reset to 0 after launching, and 0 or
            // null passing back through this observer does nothing.
            h5IntoScanFlag.observe(this@H5Activity) {
                if (it != null) {
                    if (it == 1) {
                        gotoScanActivity()
                        h5IntoScanFlag.value = 0
                    }
                }
            }
        }
    }

    private fun gotoScanActivity() {
        // The top dialog stays up during the system request and is closed on a full grant or by
        // the PermissionDialog buttons.
        permissionTopDialog = PermissionTopDialog(2, this)
        permissionTopDialog.show()
        val permissionList =
            listOf(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
        XXPermissions.with(this).permission(permissionList)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if (permissions != null) {
                        // The scanner opens only when all three permissions arrive granted
                        // together. A partial grant leaves the top dialog open.
                        if (permissions.size == 3) {
                            permissionTopDialog.dismiss()
                            resultLauncher.launch(Intent(this@H5Activity, ScanActivity::class.java))
                        }
                    }

                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (permissions != null) {
                        // The size of the denied list picks the message: 3 means everything was
                        // denied, so the camera text is shown and a storage prompt follows; 2
                        // means only storage was denied; 1 means only the camera was denied.
                        if (permissions.size == 3) {
                            openPermissionDialog(getString(R.string.permission_camera), false)
                        }
                        if (permissions.size == 2) {
                            openPermissionDialog(getString(R.string.permission_storage_req), true)
                        }
                        if (permissions.size == 1) {
                            openPermissionDialog(getString(R.string.permission_camera), true)
                        }
                    }

                }
            })
    }

    lateinit var permissionTopDialog: PermissionTopDialog

    var permissionType = 0

    /**
     * When canDismiss is false, both callbacks set permissionType to 1 so that a storage prompt
     * follows. The first callback shows it at once, and the second leaves it for onResume after
     * the user returns from the app's settings page.
     */
    private fun openPermissionDialog(content: String, canDismiss: Boolean) {
        PermissionDialog(this,
            content,
            {
                if (canDismiss) {
                    permissionTopDialog.dismiss()
                } else {
                    permissionType = 1
                    secondPermissionDialog()
                }
            },
            {
                if (canDismiss) {
                    permissionTopDialog.dismiss()
                } else {
                    permissionType = 1
                }
                startActivity(Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.parse("package:${RensadexApplication.APPLICATION.packageName}")
                })
            }).show()
    }

    /**
     * Runs on every onResume but acts only while permissionType is 1 and storage is still not
     * granted. Resetting it to 0 lets the follow-up dialog appear only once.
     */
    internal fun secondPermissionDialog() {
        if (permissionType == 1) {
            if (!XXPermissions.isGranted(
                    this, Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
                )
            ) {
                val title = getString(R.string.permission_storage_req)
                openPermissionDialog(title, true)
                permissionType = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()
        secondPermissionDialog()
    }

    /**
     * The WebView is detached from its parent before destroy. super.onDestroy sits in finally, so
     * it still runs if this teardown throws.
     */
    override fun onDestroy() {
        val mWebView = binding.h5Webview
        try {
            mWebView.stopLoading()
            val parent: ViewParent? = mWebView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(mWebView)
            }
            mWebView.removeAllViewsInLayout()
            mWebView.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            mWebView.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }


}
