/*
 * Looks up warranty details for a device code and shows them with a coloured status badge. A code
 * reaches the view model either from the input field's search action or from a scan screen
 * launched through resultLauncher. Both paths set isShow before calling getWarrantyInfo, and the
 * mWarrantyInfo observer clears it and renders either a WarrantyResult or an ApiException message.
 * The scan button first requests camera and storage permissions. On denial, openPermissionDialog
 * and secondPermissionDialog use permissionTopDialog and permissionType to send the user to the
 * app's system settings and to ask again for storage on the next resume.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityWarrantyBinding
import com.rensadex.intelligence.jectpack.viewmodel.WarrantyViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ktx.toastWithIcon
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.alone.BrowserActivity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.mine.bean.WarrantyResult
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal
import com.rensadex.lib_base.util.NetworkUtils
import com.rensadex.lib_base.util.StatusBarUtil
import com.rensadex.lib_net.exception.ApiException
import com.rensadex.module.scan.ScanActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class WarrantyActivity : HBaseNfcActivity(), TextView.OnEditorActionListener {

    private val mViewModel: WarrantyViewModel by viewModel()
    /**
     * Lazy, so the first access to binding calls setContentView and inflates the layout; later
     * accesses reuse the same binding.
     */
    private val binding: ActivityWarrantyBinding by lazy {
        DataBindingUtil.setContentView<ActivityWarrantyBinding>(this, R.layout.activity_warranty)
            .apply { lifecycleOwner = this@WarrantyActivity }
    }
    /**
     * Assigned only in the scan click handler, so the permission dialog callbacks that dismiss it
     * are reached only after a scan attempt.
     */
    lateinit var permissionTopDialog: PermissionTopDialog
    /**
     * Set to 1 when the first denial dialog cannot simply be dismissed, telling
     * secondPermissionDialog to re-check storage permission; reset to 0 once that follow-up dialog
     * is shown.
     */
    var permissionType = 0

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun initData() {
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is created here rather than in the click handler.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result without an intent, such as a back press out of the scan screen, leaves the
            // input and the view model untouched.
            it.data?.let {
                val stringExtra = it.getStringExtra("res")
                binding.warrantyInput.setText(stringExtra)
                binding.isShow = true
                // Relies on the scan screen returning the code under the "res" extra; the same
                // value fills the input field and is queried.
                mViewModel.getWarrantyInfo(stringExtra!!)
            }
        }
    }

    /**
     * Starts className with the given pairs copied into the intent as extras.
     */
    private fun Context.toIntent(className: Class<*>, vararg pairs: Pair<String, Any?>) {
        val intent = Intent(this, className)
        intent.putExtras(*pairs)
        startActivity(intent)
    }

    /**
     * The first matching branch wins, so String is tested before CharSequence, and arrays and
     * lists before Serializable. A null value or a type matching no branch adds no extra.
     */
    private fun Intent.putExtras(vararg pairs: Pair<String, Any?>) {
        for ((n, v) in pairs) {
            when (v) {
                is Int -> putExtra(n, v)
                is Byte -> putExtra(n, v)
                is Char -> putExtra(n, v)
                is Short -> putExtra(n, v)
                is Boolean -> putExtra(n, v)
                is Long -> putExtra(n, v)
                is Float -> putExtra(n, v)
                is Double -> putExtra(n, v)
                is String -> putExtra(n, v)
                is CharSequence -> putExtra(n, v)
                is Parcelable -> putExtra(n, v)
                is Array<*> -> putExtra(n, v as Serializable)
                is ArrayList<*> -> putExtra(n, v as Serializable)
                is Serializable -> putExtra(n, v)
                is BooleanArray -> putExtra(n, v)
                is ByteArray -> putExtra(n, v)
                is ShortArray -> putExtra(n, v)
                is CharArray -> putExtra(n, v)
                is IntArray -> putExtra(n, v)
                is LongArray -> putExtra(n, v)
                is FloatArray -> putExtra(n, v)
                is DoubleArray -> putExtra(n, v)
                is Bundle -> putExtra(n, v)
                is Intent -> putExtra(n, v as Parcelable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Being recreated: start over from the splash screen in a fresh task
            val intent = Intent(this, FlashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun initView() {
        binding.includeBean = IncludeBean("质保服务") { finish() }
        binding.include.wrap.setBackgroundColor(getColor(android.R.color.transparent))
        binding.include.navTitle.textStyleMedium()
        // A width of -1 is MATCH_PARENT; the height equals the status bar, so includeTop acts as a
        // spacer under a transparent bar.
        val layoutParams = ConstraintLayout.LayoutParams(-1, StatusBarUtil.getStatusBarHeight(this))
        binding.includeTop.layoutParams = layoutParams
        binding.warrantyScan.setOnClickListener {
            permissionTopDialog = PermissionTopDialog(2, this)
            permissionTopDialog.show()
            XXPermissions.with(this).permission(
                listOf(
                    (Manifest.permission.CAMERA),
                    (Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    (Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            ).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    // The scan screen opens only when all three requested permissions are reported
                    // granted; a partial grant leaves the top dialog showing.
                    if (permissions?.size == 3) {
                        permissionTopDialog.dismiss()
                        resultLauncher.launch(Intent(this@WarrantyActivity, ScanActivity::class.java))
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // Picks the dialog by how many permissions were denied. With all three denied,
                    // the dialog is not dismissable, which leads to the later storage follow-up.
                    if (permissions?.size == 3) this@WarrantyActivity.openPermissionDialog(getString(R.string.permission_camera), false)
                    else if (permissions?.size == 2) this@WarrantyActivity.openPermissionDialog(getString(R.string.permission_storage_req), true)
                    else if (permissions?.size == 1) this@WarrantyActivity.openPermissionDialog(getString(R.string.permission_camera), true)
                }
            })
        }
        binding.warrantyEvaluate.setOnClickListener {
            toIntent(EvaluateActivity::class.java)
        }

        binding.warrantyService.textStyleNormal()
        binding.warrantyService.setOnClickListener {
            toIntent(BrowserActivity::class.java, "url" to "WARRANTY", "title" to "质保服务说明")
        }
        binding.warrantyInput.setOnEditorActionListener(this)
    }

    private fun openPermissionDialog(content: String, canDismiss: Boolean) {
        // Both callbacks share one rule: when canDismiss is true they close the top dialog,
        // otherwise they set permissionType to 1 for a later storage check. The second callback
        // also opens the app's details page in system settings.
        PermissionDialog(
            this@WarrantyActivity, content, {
                if (canDismiss) permissionTopDialog.dismiss() else {
                    permissionType = 1
                    secondPermissionDialog()
                }
            }
        ) {
            if (canDismiss) permissionTopDialog.dismiss() else permissionType = 1
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.parse("package:" + application.packageName)
            startActivity(intent)
        }.show()
    }

    private fun secondPermissionDialog() {
        // Runs on every resume, but acts only after a non-dismissable denial dialog. It then shows
        // the storage dialog once, if storage is still not granted, and clears the flag so it is
        // not repeated.
        if (permissionType == 1) if (!XXPermissions.isGranted(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            openPermissionDialog(getString(R.string.permission_storage_req), true)
            permissionType = 0
        }
    }

    override fun onResume() {
        super.onResume()
        secondPermissionDialog()
    }

    override fun startObserve() {
        mViewModel.mWarrantyInfo.observe(this) {
            // Any emitted value ends the loading state, whether it is a result or an error.
            binding.isShow = false
            if (it is WarrantyResult) {
                binding.warrantyResult = it
                // Statuses -1, 0 and 1 each set their own label, text colour and badge tint. Any
                // other value keeps whatever the badge showed before.
                when (it.status) {
                    -1 -> {
                        binding.status.text = "已过期"
                        binding.status.setTextColor(getColor(R.color.text_unselect))
                        binding.status.background.setTint(resources.getColor(R.color.light_gray, null))
                    }
                    0 -> {
                        binding.status.text = "未开始"
                        binding.status.setTextColor(getColor(R.color.text_unselect))
                        binding.status.background.setTint(resources.getColor(R.color.light_gray, null))
                    }
                    1 -> {
                        binding.status.text = "生效中"
                        binding.status.setTextColor(getColor(R.color.deep_yellow))
                        binding.status.background.setTint(resources.getColor(R.color.light_yellow, null))
                    }
                    else -> {
                    }
                }
            } else if (it is ApiException) {
                // Clearing the result removes stale data from the previous successful lookup
                // before the error message is shown.
                binding.warrantyResult = null
                it.displayMessage!!.toastWithIcon(RensadexApplication.CONTEXT, R.mipmap.dialog_ic_tips)
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Connectivity is checked before the input, so an empty field while offline shows only
            // the network message.
            if (!NetworkUtils.isConnected()) "网络异常，请检查设备网络连接".toastInBottom(this)
            else {
                val s = binding.warrantyInput.text.toString()
                // Only an empty string is rejected; whitespace-only input is sent as typed.
                if (s.isEmpty()) "请输入设备编码".toastInMiddle(this)
                else {
                    binding.isShow = true
                    mViewModel.getWarrantyInfo(s)
                }
            }


        }

        // Returns true for every action, so the field reports all editor actions as handled, not
        // just search.
        return true
    }
}
