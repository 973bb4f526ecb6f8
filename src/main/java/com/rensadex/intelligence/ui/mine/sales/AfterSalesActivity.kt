/*
 * Shows the after-sales menu as a list of four items, each pairing a title and icon with a click
 * action that opens the warranty or parts-price screen, starts a phone call, or opens online
 * service. The first three items send an analytics event first, with the connected device's title
 * and chair power state attached. The phone item runs a permission flow: it dials at once if
 * CALL_PHONE is granted; otherwise it shows an explanatory top dialog while requesting the
 * permission and, on denial, offers a way to this app's system settings page.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.WxUtil
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityAfterSalesBinding
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomTelephoneDialog
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.mine.bean.AfterSalesItem
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.module.device.ChairState
import com.rensadex.module.device.Single

class AfterSalesActivity : HBaseNfcActivity() {
    /**
     * Lazy, so the first access to binding calls setContentView and inflates the layout; setting
     * the lifecycle owner lets LiveData used in the layout update the views.
     */
    private val binding: ActivityAfterSalesBinding by lazy {
        DataBindingUtil.setContentView<ActivityAfterSalesBinding>(
            this,
            R.layout.activity_after_sales
        ).apply {
            lifecycleOwner = this@AfterSalesActivity
        }
    }

    private var firstRequestPermission = 1

    init {
        // Runs from the initializer, during construction and before onCreate.
        setFullScreen(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system recreates this screen, restart the app from the splash screen
        if (savedInstanceState != null) {
            val intent = Intent(this, FlashActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the existing task, including this screen, so the
            // splash screen starts as the root of a fresh task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * List order is display order; the lambda is each item's action, and the online-service item
     * reports through ReportUtil.reportOnlineClick instead of mPaaSUpload.
     */
    private fun getSalesItemList(): ArrayList<AfterSalesItem> {
        val list = ArrayList<AfterSalesItem>()
        list.add(AfterSalesItem("质保服务", R.mipmap.after_sales_content_ic_warranty) {
            mPaaSUpload("质保服务")
            startActivity(Intent(this, WarrantyActivity::class.java))
        })
        list.add(AfterSalesItem("配件价格查询", R.mipmap.after_sales_content_ic_parts) {
            mPaaSUpload("配件价格查询")
            startActivity(Intent(this, PartPriceActivity::class.java))
        })
        list.add(AfterSalesItem("电话客服", R.mipmap.after_sales_content_ic_telephones) {
            mPaaSUpload("电话客服")
            telephoneDialog()
        })
        list.add(AfterSalesItem("在线客服", R.mipmap.after_sales_content_ic_wechat) {
            ReportUtil.reportOnlineClick()
            WxUtil.wxOnlineService()
        })

        return list
    }

    /**
     * Maps the title to an event name and attaches two params, for example a connected device with
     * isChairOn true gives run_mode "开机".
     */
    private fun mPaaSUpload(title: String) {
        try {
            var event = ""
            when (title) {
                "质保服务" -> {
                    event = "warrantyw_click"
                }

                "报修服务" -> {
                    event = "repair_click"
                }

                "电话客服" -> {
                    event = "hotline_click"
                }

                "帮助中心" -> {
                    event = "help_click"
                }

                "配件价格查询" -> {
                    event = "accessories_click"
                }
            }
            val deviceUpdateMap = mutableMapOf<String, String>()
            // The initialization check guards the read of connectDevice; with no device, both
            // params are sent blank.
            if (!Single.get().isConnectDeviceInitialized()) {
                deviceUpdateMap["massage_device"] = ""

            } else {
                deviceUpdateMap["massage_device"] = Single.get().connectDevice.title ?: ""
            }
            if (!Single.get().isConnectDeviceInitialized()) {
                deviceUpdateMap["run_mode"] = ""
            } else {
                deviceUpdateMap["run_mode"] =
                    if (ChairState.get().isChairOn.value == true) "开机" else "关机"

            }

            ReportUtil.eventReport(event, params = deviceUpdateMap)

        } catch (e: Exception) {
            logv("${e.message}", "事件上报")
        }
    }

    override fun initView() {
        // The header shows the title, and its back action closes this screen.
        binding.includeBean = IncludeBean("售后服务") {
            finish()
        }
        val navTitle = binding.include.navTitle
        navTitle.textStyleMedium()
        binding.rcAfterSales.isNestedScrollingEnabled = true
        // Each call builds a new item list for a new adapter.
        binding.rcAfterSales.adapter = AfterSalesItemAdapter(getSalesItemList())
    }

    /**
     * 拨打电话弹框
     */
    private fun telephoneDialog() {
        // This lambda holds the call logic that the bottom dialog is given.
        BottomTelephoneDialog {
            val phoneNumber = "4000000000"

            // ACTION_CALL dials directly, so it is only started once CALL_PHONE is granted.
            if (XXPermissions.isGranted(this, Permission.CALL_PHONE)) {
                val intent1 = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                startActivity(intent1)
            } else {
                val permissionTopDialog = PermissionTopDialog(4, this)
                // The top dialog stays visible while the system permission request is open and is
                // dismissed on every outcome.
                permissionTopDialog.show()
                XXPermissions.with(this).permission(listOf(Permission.CALL_PHONE))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            permissionTopDialog.dismiss()
                            val intent1 = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
                            startActivity(intent1)
                        }

                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                            // Both callbacks dismiss the top dialog; the second also opens this
                            // app's details page in system settings.
                            PermissionDialog(
                                this@AfterSalesActivity,
                                resources.getString(R.string.permission_call_phone),
                                {
                                    permissionTopDialog.dismiss()
                                },
                                {
                                    permissionTopDialog.dismiss()
                                    val intent = Intent()
                                    intent.action =
                                        "android.settings.APPLICATION_DETAILS_SETTINGS"
                                    intent.data = Uri.parse("package:${application.packageName}")
                                    startActivity(intent)
                                }).show()
                        }
                    })
            }

        }.show(supportFragmentManager, "telephone")
    }

    override fun initData() {

    }

    override fun startObserve() {

    }
}
