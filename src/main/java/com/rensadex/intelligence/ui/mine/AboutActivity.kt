/*
 * Shows the app's about screen, with its version label, agreement and privacy links, version
 * history, license center and an update-check row. The update click path first clears the upgrade
 * red dot, reporting it to the repository on a background coroutine. It then debounces and
 * compares the installed version with the remote one held in PromotionInfo. Finally it either
 * installs an already downloaded apk recorded in shared preferences or asks for storage permission
 * and then opens the update dialog. The preference key "update_version" stores the file name of
 * the downloaded apk and is reset when that file no longer exists in the app's external "apk"
 * folder.
 */
package com.rensadex.intelligence.ui.mine

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DebouncingUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.databinding.ActivityAboutBinding
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.alone.BrowserActivity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.middle.VersionUpdateDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.upgrade.UploadVersionManager
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.lib_base.ext.changeVisible
import com.rensadex.lib_base.ext.getVersionName
import com.rensadex.lib_base.ext.gone
import com.rensadex.lib_base.ext.sharedpreferences.getSpValue
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_net.bean.RensadexResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import java.io.File

class AboutActivity : HBaseNfcActivity() {
    /**
     * Lazy, so the layout is inflated and set as content on first access in initView; setting
     * lifecycleOwner lets LiveData bindings follow this activity's lifecycle.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityAboutBinding>(this, R.layout.activity_about)
            .apply { lifecycleOwner = this@AboutActivity }
    }

    init {
        setFullScreen(false)
    }

    override fun initView() {
        binding.includeBean = IncludeBean("") { finish() }
        binding.include.navTitle.textStyleMedium()
        binding.aboutVersion.textStyleMedium()
        binding.aboutVersion.text = getVersionName().toString()
        // The red dot is visible only while the upgrade counter is positive; the !! requires the
        // LiveData to already hold a value when this screen opens.
        binding.vRedPoint.changeVisible(PromotionInfo.get().upgradeRedNum.value!! > 0)
        binding.textUserAgreement.textStyleSemiBold()
        binding.textUserAgreement.setOnClickListener {
            startActivity<BrowserActivity>("url" to "AGREEMENT", "title" to "")
        }
        binding.textPrivacyPolicy.textStyleSemiBold()
        binding.textPrivacyPolicy.setOnClickListener {
            startActivity<BrowserActivity>("url" to "PRIVACY", "title" to "")
        }

        binding.clCheckVersion.setOnClickListener {
            ReportUtil.commonEventReport("About_Update")
            // The red dot is cleared on every click while the counter is positive, before the
            // debounce check, so even a throttled click hides it.
            if (PromotionInfo.get().upgradeRedNum.value!! > 0) {
                binding.vRedPoint.gone()
                val promotionsRepository: PromotionsRepository by inject()
                // The request runs on the IO dispatcher, so the counter is updated with postValue
                // rather than setValue. Only a Success result zeroes is_red and the counter;
                // otherwise the counter keeps its value and the dot shows again when the screen is
                // next opened.
                lifecycleScope.launch(Dispatchers.IO) {
                    val addUpgrade = promotionsRepository.addUpgradeVersionInfo(1)
                    if (addUpgrade is RensadexResult.Success) {
                        PromotionInfo.get().upgradeVersionInfo.value!!.is_red = 0
                        PromotionInfo.get().upgradeRedNum.postValue(0)
                    }
                }
            }
            // A click within 500 ms of the previous accepted click under the "version" key is
            // dropped.
            if (!DebouncingUtils.isValid("version", 500)) {
                return@setOnClickListener
            }
            if (PromotionInfo.get().upgradeVersionInfo.value == null) {
                "".toastInBottom(this)
                return@setOnClickListener
            }
            // Both versions are split on dots into string parts, so "2.3.1" becomes ["2","3","1"],
            // and the parts are compared in compareVersions.
            val local = getVersionName().split(*charArrayOf('.'))
            val remote = PromotionInfo.get().upgradeVersionInfo.value!!.new_version.split(*charArrayOf('.'))

            if (!compareVersions(local, remote)) {
                "您已更新到最新版本".toastInMiddle(this)
                return@setOnClickListener
            }
            // Stops here while a download is already in progress.
            if (UploadVersionManager.get().confirmDownloading()) {
                "正在更新中，请稍侯~".toastInMiddle(this)
                return@setOnClickListener
            }
            val originName =
                PromotionInfo.get().upgradeVersionInfo.value!!.url_info.origin_name
            val apk = File(RensadexApplication.CONTEXT.getExternalFilesDir("apk")!!.absolutePath + "/" + originName)
            // Clears a preference entry that names a deleted apk, so the next check downloads
            // again instead of installing a missing file.
            if (!apk.exists() && getSpValue("update_version", "") == originName) {
                putSpValue("update_version", "")
            }
            // The preference equals the current remote file name only after that apk was
            // downloaded, so the apk is installed directly from the external "apk" folder.
            if (getSpValue("update_version", "") == originName) {
                //本地是否有存在apk
                UploadVersionManager.get()
                    .installApk(RensadexApplication.CONTEXT.getExternalFilesDir("apk")!!.absolutePath + "/" + originName)
            } else {
                checkStoragePermission()//更新
            }
        }
        binding.clVersionIntroduce.setOnClickListener {
            startActivity<HistoryVersionActivity>()
            ReportUtil.commonEventReport("About_Introduction")
        }
        binding.clLicenseCenter.setOnClickListener {
            startActivity<LicenseCenterActivity>()
            ReportUtil.commonEventReport("About_Qualification")
        }
    }

    /**
     * Returns true only when remote is strictly newer. Parts are compared as integers from left to
     * right, and the first differing part decides: local 1.9.0 against remote 1.10.0 gives 9 < 10,
     * so the result is true. Lists of different lengths, such as 1.2 against 1.2.1, return false,
     * and a non-numeric part makes toInt throw NumberFormatException.
     */
    private fun compareVersions(local: List<String>, remote: List<String>): Boolean {
        // 确保两个版本号每个部分的数量相同
        if (local.size != remote.size) {
            return false // 版本号结构不同，不进行比较
        }

        for (i in local.indices) {
            val localPart = local[i].toInt()
            val remotePart = remote[i].toInt()
            if (localPart > remotePart) {
                return false // remote版本更旧
            } else if (localPart < remotePart) {
                return true // remote版本更新
            }
        }
        return false // 版本号完全相同
    }

    /**
     * initData and startObserve do nothing; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun startObserve() {
    }

    /**
     * 检测是否有存储权限
     */
    private fun checkStoragePermission() {
        // When both storage permissions are already held, the update dialog opens directly under
        // the tag "checkUpload".
        if (XXPermissions.isGranted(
                this,
                listOf(
                    Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE
                )
            )
        ) {
            VersionUpdateDialog(
                1)
                .show(supportFragmentManager, "checkUpload") // 执行更新任务
        } else {
            // The top dialog stays visible during the system permission request, and each callback
            // path dismisses it.
            val permissionTopDialog = PermissionTopDialog(3, this)
            permissionTopDialog.show()
            XXPermissions.with(this)
                .permission(
                    listOf(
                        Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE
                    )
                )
                .request(object : OnPermissionCallback {
                    // Opens the same update dialog as the granted branch above, without looking at
                    // the all flag.
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        permissionTopDialog.dismiss()
                        //执行更新任务
                        VersionUpdateDialog(
                            1
                        ).show(supportFragmentManager, "checkUpload")
                    }

                    // On denial, a dialog explains the storage need. Its cancel action only
                    // dismisses the top dialog, and its confirm action also opens this app's
                    // system details settings page, built from the package name, so the permission
                    // can be granted there.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        val permission = resources.getString(R.string.permission_storage_upgrade)
                        // 提示弹窗
                        PermissionDialog(this@AboutActivity, permission, { permissionTopDialog.dismiss() }) {
                            permissionTopDialog.dismiss()
                            startActivity(Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.parse("package:" + this@AboutActivity.application.packageName)
                            })
                        }.show()
                    }
                })
        }
    }
}
