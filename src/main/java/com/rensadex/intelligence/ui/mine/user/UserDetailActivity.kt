/*
 * Shows and edits the signed-in user's profile: phone, nickname, gender, birthday, height, weight
 * and address rows, the avatar, WeChat binding, account security and logout. Each profile field is
 * held in UserDetailViewModel LiveData. Observers copy new values into fixed positions of
 * detailItemList and refresh that adapter row, while row taps open bottom dialogs that write the
 * chosen value back into the LiveData and call modifyUserInfo. Avatar changes go through the
 * camera permission, then a gallery pick or camera capture, then a square UCrop, and the cropped
 * file is handed to the view model. A WeChat code arriving through ShareData is either reported as
 * an authorization failure or sent for binding.
 */
package com.rensadex.intelligence.ui.mine.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.mpaas.mas.adapter.api.MPLogger
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityUserDetailBinding
import com.rensadex.intelligence.jectpack.lifecycle.AvatorObserver
import com.rensadex.intelligence.jectpack.livedata.ShareData
import com.rensadex.intelligence.jectpack.viewmodel.UserDetailViewModel
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.FlashActivity
import com.rensadex.intelligence.ui.alone.CommH5Activity
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.dialog.bottom.BottomAvatarSelectDialog
import com.rensadex.intelligence.ui.dialog.bottom.BottomBirthdayDialog
import com.rensadex.intelligence.ui.dialog.bottom.BottomCancelSureDialog
import com.rensadex.intelligence.ui.dialog.bottom.BottomEditTextDialog
import com.rensadex.intelligence.ui.dialog.bottom.BottomSingleSelectDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.login.LoginActivity
import com.rensadex.intelligence.ui.mine.adapter.DetailItemAdapter
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.sharedpreferences.putSpValue
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleRegular
import com.rensadex.lib_net.constant.token
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserDetailActivity : HBaseNfcActivity() {
    private lateinit var avatarObserver: AvatorObserver
    private val binding by binding<ActivityUserDetailBinding>(R.layout.activity_user_detail)
    private val viewModel: UserDetailViewModel by viewModel()

    /**
     * Both launchers are lateinit and assigned in initData, so initData must have run before
     * gotoPhoto launches either one.
     */
    private lateinit var getContent: ActivityResultLauncher<Intent>
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    /**
     * Both files live in the app's external Pictures directory under fixed names, so each new
     * capture or crop overwrites the previous one. photoFile is set in gotoPhoto just before the
     * camera launch and is read back in the takePicture callback.
     */
    private lateinit var cropPhotoFile: File
    private lateinit var photoFile: File

    init {
        // Runs during construction, before onCreate, so the base activity already has the
        // non-full-screen setting when it builds its window.
        setFullScreen(false)
    }

    /**
     * Row order is a contract: startObserve writes to indices 0 to 5 by number (phone, nickname,
     * gender, birthday, height, weight), so inserting or reordering rows here shifts every one of
     * those writes. The phone row has no click action, and the address row only opens a web page
     * and has no observer.
     */
    private val detailItemList: MutableList<DetailItem> = mutableListOf(
        DetailItem("手机号", null, null, null),
        DetailItem("昵称", null, "请填写昵称") {
            // Passes the current nickname, which is null until it has loaded; the dialog then
            // opens with that null input.
            nickNameDialog(viewModel.nickname.value)
        },
        DetailItem("性别", null, "请选择性别") {
            // Falls back to 0 if gender has not loaded yet when the row is tapped; height and
            // weight below behave the same way.
            genderDialog(viewModel.gender.value ?: 0)
        },
        DetailItem("生日", null, "请选择生日") {
            birthdayDialog()
        },
        DetailItem(
            RensadexApplication.CONTEXT.getString(R.string.item_height),
            null,
            RensadexApplication.CONTEXT.getString(R.string.edit_hint)
        ) { heightDialog(viewModel.height.value ?: 0) },
        DetailItem(
            RensadexApplication.CONTEXT.getString(R.string.item_weight),
            null,
            RensadexApplication.CONTEXT.getString(R.string.edit_hint)
        ) { weightDialog(viewModel.weight.value ?: 0) },
        DetailItem("我的地址", null, "") {
            // Reports the event first, then opens the address page in H5Activity with full screen
            // turned off.
            ReportUtil.commonEventReport("My_address")
            startActivity(Intent(this, H5Activity::class.java).apply {
                putExtras(
                    bundleOf(
                        "Url" to "https://web.prod.vendor.example/rt-intelligent-base-web/#/pages/service_center/addressList",
                        "IS_FULL_SCREEN" to false,
                    )
                )
            })
        },
    )

    private lateinit var adapter: DetailItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the system is recreating this activity. It then relaunches
        // FlashActivity in a fresh task, and the clear-task flag removes this one.
        if (savedInstanceState != null) {
            startActivity(Intent(this, FlashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    override fun startObserve() {
        //头像信息变更,立即刷新
        viewModel.avatar.distinctUntilChanged().observe(this) {
            // Because of distinctUntilChanged, the same avatar value emitted again does not reload
            // the image. A failed load shows the default avatar.
            Glide.with(this@UserDetailActivity).load(it).circleCrop()
                .error(R.mipmap.default_avator)
                .into(binding.userDetailAvatar)
        }
        //手机号变更
        viewModel.phoneNum.distinctUntilChanged().observe(this) {
            // adapter is lateinit and assigned in initView, so these row observers rely on
            // initView having run before the first value arrives.
            detailItemList[0].content = it
            adapter.notifyItemChanged(0)
        }
        //昵称变更
        viewModel.nickname.distinctUntilChanged().observe(this) {
            detailItemList[1].content = it
            adapter.notifyItemChanged(1)
        }
        //性别变更
        viewModel.gender.distinctUntilChanged().observe(this) {
            // A stored 1 shows "男" and a 0 shows "女". A null or any other value leaves the row
            // blank, so its hint shows.
            detailItemList[2].content = when (it) {
                1 -> "男"
                0 -> "女"
                else -> ""
            }
            adapter.notifyItemChanged(2)
        }
        //生日变更
        viewModel.birthday.distinctUntilChanged().observe(this) {
            detailItemList[3].content = it
            adapter.notifyItemChanged(3)
        }

        //身高变更
        viewModel.height.distinctUntilChanged().observe(this) {
            // A zero height is skipped, so the row keeps its earlier text or hint instead of
            // showing "0". For example, 172 is shown as "172" followed by the height unit string.
            if (it != 0) {
                detailItemList[4].content =
                    if (it == 0) "" else it.toString() + getString(R.string.height_unit)
                adapter.notifyItemChanged(4)
            }
        }
        //体重变更
        viewModel.weight.distinctUntilChanged().observe(this) {
            // Weight may be an Int or a Float. For example, 65 shows "65" and 65.5f shows "65.5",
            // each followed by the weight unit. Zero is skipped, as with height.
            if (it != 0) {
                detailItemList[5].content =
                    if (it?.toInt() == 0) "" else it.toString() + getString(R.string.weight_unit)
                adapter.notifyItemChanged(5)
            }
        }
        //是否绑定微信
        viewModel.wxBind.distinctUntilChanged().observe(this) {
            // Only the unbound state (0) changes the label here. The bound state (1) is shown by
            // the wxNickname observer below.
            if (it != null) {
                if (it == 0) {
                    binding.bindItemContent.text = "去绑定"
                    binding.bindItemContent.setTextColor(getColor(R.color.app_color_979bae))
                }
            }
        }

        //微信昵称变更
        viewModel.wxNickname.distinctUntilChanged().observe(this) {
            val value = viewModel.wxBind.value
            // The WeChat nickname replaces the label only while the account is bound (wxBind is
            // 1).
            if (value != null && value == 1) {
                binding.bindItemContent.text = it
                binding.bindItemContent.setTextColor(getColor(R.color.app_color_18224c))
            }
        }

        //微信code回调
        ShareData.mWxCode.observe(this) {
            // An empty value means nothing is pending, including the reset written at the end of
            // this block.
            if (it.isEmpty()) return@observe
            // "-1" (authorization failed) shows a toast; any other value is a real code passed on for binding.
            if (it == "-1") {
                // The toast is launched on the main dispatcher through a new scope that is not
                // tied to this activity's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    this@UserDetailActivity.showThirdPartyAuthFailedToast()
                }
            } else {
                logd("微信登录code已获取", "微信绑定")
                viewModel.phoneBindWx(it)
            }
            // Clearing the shared value after handling stops a later observer, or this one on
            // re-subscription, from binding the same code again.
            ShareData.mWxCode.value = ""
        }

    }

    override fun initData() {
        // Built with the activity's result registry and a callback that hands its result to
        // uploadSinglePicture. It is registered as a lifecycle observer so it follows this
        // activity's lifecycle.
        avatarObserver = AvatorObserver(activityResultRegistry) {
            viewModel.uploadSinglePicture(it)
        }
        lifecycle.addObserver(avatarObserver)


        getContent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data: Intent? = result.data
                    if (data?.data != null) {

                        val sourceUriData: Uri = data.data!!
                        // Gallery picks and camera shots crop into the same cropphoto.jpg
                        // destination.
                        cropPhotoFile = File(
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "cropphoto.jpg"
                        )
                        val imageUri = Uri.fromFile(cropPhotoFile)
                        startCrop(sourceUriData, imageUri)
                    }
                }
            }
        takePicture =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
                if (isSuccess) {
                    // 相片拍摄成功
                    logd("相片拍摄成功", "示例应用")
                    cropPhotoFile =
                        File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropphoto.jpg")
                    val imageUri = Uri.fromFile(cropPhotoFile)
                    // The source is the file that gotoPhoto shared with the camera through
                    // FileProvider; the camera has written the picture into it.
                    val sourceUri = Uri.fromFile(photoFile)
                    startCrop(sourceUri, imageUri)
                } else {
                    // 相片拍摄失败
                    logd("相片拍摄失败", "示例应用")
                }
            }
    }

    /**
     * Produces a square avatar: a 1:1 aspect ratio, output at most 500x500, the decoded source
     * capped at 1000 px, a circular dimmed overlay and hidden bottom controls. The result comes
     * back through onActivityResult under UCrop.REQUEST_CROP, not through a registered launcher.
     */
    private fun startCrop(imageUri: Uri, destinationUri: Uri) {
        val options = UCrop.Options()
        options.setCircleDimmedLayer(true) // 设置裁剪图为圆形
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        options.setCompressionQuality(80) // 设置裁剪图质量 (0 ~ 100)
        options.setMaxBitmapSize(1000) // 设置裁剪图最大尺寸
        options.setHideBottomControls(true) // 隐藏底部控制按钮
        UCrop.of(imageUri, destinationUri)
            .withAspectRatio(1f, 1f) // 设置裁剪比例，这里是 1:1
            .withMaxResultSize(500, 500) // 设置裁剪后的最大尺寸
            .withOptions(options)
            .start(this, UCrop.REQUEST_CROP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the crop request forwards the output URI. On success the
        // result intent is assumed to be non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            logd("相片裁剪成功", "示例应用")
            if (resultUri != null) {
                viewModel.handleSelectedImage(resultUri)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable? = data?.let { UCrop.getError(it) }
            logd("相片裁剪失败" + cropError, "示例应用")
        }
    }

    override fun initView() {
        binding.include.navTitle.textStyleMedium()
        binding.tvAccountManager.textStyleMedium()
        binding.tvWxbind.textStyleRegular()
        binding.bindItemContent.textStyleRegular()
        binding.tvAccountSafe.textStyleRegular()
        binding.userDetailLogout.textStyleMedium()
        binding.clAccountSafe.setOnClickListener {
            startActivity(Intent(this, SecurityActivity::class.java))
            ReportUtil.commonEventReport("Security")
        }
        binding.ivDress.setOnClickListener {
            startActivity(Intent(this, CommH5Activity::class.java).apply {
                putExtra(
                    "Url",
                    "https://web.prod.vendor.example/rt-intelligent-base-web/#/pages/daily_sign/personalStyleNew"
                )
            })
            ReportUtil.commonEventReport("My_Personalized_Dress_Up")
        }


        // The toolbar's back action closes this screen.
        binding.includeBean = IncludeBean("设置") {
            finish()
        }
        Glide.with(this).load(R.mipmap.content_btn_photo_default)
            .error(R.mipmap.content_btn_photo_default)
            .circleCrop()
            .into(binding.avatarMask)
        // The adapter gets the same list instance, so the in-place edits made in startObserve
        // appear once notifyItemChanged is called.
        adapter = DetailItemAdapter(null).apply {
            this.setList(detailItemList)
        }
        binding.rcUserDetailItem.adapter = adapter
        binding.rcUserDetailItem.isNestedScrollingEnabled = true
        binding.avatarMask.setOnClickListener {
            // Both avatar options, gallery and camera, sit behind the camera permission. While the
            // system request is pending, an explanatory top dialog stays visible, and it is
            // dismissed on either outcome.
            if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                avatarDialog()
            } else {
                val dialog = PermissionTopDialog(2, this)
                dialog.show()
                XXPermissions.with(this)
                    .permission(listOf(Permission.CAMERA))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            dialog.dismiss()
                            // With a partial grant the dialog just closes and the avatar picker
                            // does not open.
                            if (allGranted) {
                                avatarDialog()
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            dialog.dismiss()
                        }
                    })
            }

        }
        binding.userDetailLogout.setOnClickListener {
            logoutDialog()
            ReportUtil.commonEventReport("Exit_current_login")
        }
        binding.bindItemContent.setOnClickListener {
            val value = viewModel.wxBind.value
            // Any value other than 1, including null before the state has loaded, is treated as
            // unbound and starts binding.
            if (value == null || value != 1) {
                //去绑定
                viewModel.goWxBind()
                ReportUtil.commonEventReport("WeChat_binding")
            } else {
                unbindDialog()
            }
        }

    }

    //挑选昵称
    private fun nickNameDialog(nickname: String?) {
        try {
            BottomEditTextDialog(
                title = "修改昵称",
                input = nickname,
                sureAction = {
                    viewModel.nickname.value = it
                    viewModel.modifyUserInfo()
                }
            ).show(supportFragmentManager, "nickName")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //挑选身高
    private fun heightDialog(height: Number) {
        BottomEditTextDialog(
            title = getString(R.string.item_height),
            input = height.toString(),
            sureAction = {
                if (viewModel.height.value != it?.toInt()) {
                    viewModel.height.value = it?.toInt()
                    viewModel.modifyUserInfo()
                }
            },
            justifyContentConfirm = {
                if (!it.isNullOrEmpty() && (it.toIntOrNull()?.let { h -> h in 50..<251 } == true)) {
                    return@BottomEditTextDialog true
                }
                if (it.isNullOrEmpty()) {
                    toastInMiddle(getString(R.string.toast_height_limit), this)
                } else {
                    toastInMiddle(getString(R.string.toast_height_limit), this)
                }
                return@BottomEditTextDialog false
            }

        ).show(supportFragmentManager, "setHeight")
    }

    //挑选体重
    private fun weightDialog(weight: Number) {
        BottomEditTextDialog(
            title = getString(R.string.item_weight),
            input = weight.toString(),
            sureAction = {
                var weightFinal: Number? = 0
                if (!it.isNullOrEmpty()) {
                    // "65" becomes Int 65, "65.5" or ".5" becomes a Float, and any other text
                    // leaves weightFinal at 0. A float that parses as infinite becomes null.
                    if (it.matches("""-?\d+""".toRegex())) {
                        weightFinal = it.toInt()
                    } else if (it.matches("""-?\d*\.\d+([eE][+-]?\d+)?""".toRegex())) {
                        weightFinal = it.toFloatOrNull()?.takeIf { value -> !value.isInfinite() }
                    }
                }
                if (viewModel.weight.value != weightFinal) {
                    viewModel.weight.value = weightFinal
                    viewModel.modifyUserInfo()
                }
            },
            justifyContentConfirm = {
                if (!it.isNullOrEmpty() && (it.toFloatOrNull()?.let { w -> w in 30f..120.9f } == true)) {
                    return@BottomEditTextDialog true
                }
                if (it.isNullOrEmpty()) {
                    toastInMiddle(getString(R.string.toast_weight_limit), this)
                } else {
                    toastInMiddle(getString(R.string.toast_weight_limit), this)
                }
                return@BottomEditTextDialog false
            }
        ).show(supportFragmentManager, "setWeight")
    }

    //头像挑选
    fun avatarDialog() {
        // The dialog reports 0 for a gallery pick and any other value for the camera, as handled
        // in gotoPhoto.
        BottomAvatarSelectDialog(
            selectAction = {
                gotoPhoto(it)
            }
        ).show(supportFragmentManager, "avatar")
    }


    //挑选生日
    private fun birthdayDialog() {
        // The dialog opens at the stored birthday, which may be null. Only a chosen date that
        // differs from the stored one is saved.
        val birthdayDialog = BottomBirthdayDialog(viewModel.birthday.value) { birthday ->
            //刷新生日
            if (viewModel.birthday.value != birthday) {
                viewModel.birthday.value = birthday
                viewModel.modifyUserInfo()
            }
        }
        birthdayDialog.show(supportFragmentManager, "birthday")
    }

    //性别
    private fun genderDialog(gender: Int = 0) {
        // Dialog index 0 is "男" (gender 1) and index 1 is "女" (gender 0), so both directions use
        // one minus the value. A stored 0 preselects index 1, and picking index 0 stores 1.
        BottomSingleSelectDialog(
            "选择你的性别",
            1 - gender,
            mutableListOf("男", "女"),
        { index ->
            val cacheGender = 1 - index
            // Saves when no gender is stored yet or the choice differs from the stored one.
            if (viewModel.gender.value == null || viewModel.gender.value != cacheGender) {
                viewModel.gender.value = cacheGender
                viewModel.modifyUserInfo()
            }
        }).show(supportFragmentManager, "gender")

    }

    //退出登录
    private fun logoutDialog() {
        val singleSelectDialog: BottomCancelSureDialog = BottomCancelSureDialog(
            "确定要退出当前账户吗？",
            "退出后需要重新登录\n并连接设备，才可按摩",
            sureText = "确定退出",
            cancelText = "我再想想",
            sureAction = {
                try {
                    // The in-memory token is cleared and the now-empty value is written to the
                    // "user_tokenrelease" preference. Then the MPLogger user id is cleared and
                    // LoginActivity opens in a cleared task, so back cannot return here. The
                    // report event fires even if one of these steps throws.
                    token = ""
                    putSpValue("user_tokenrelease", token)
                    //mPaas登出
                    MPLogger.setUserId(null)
                    //系统登出
                    startActivity(Intent(this, LoginActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                    logv(e.message.toString(), "退出登录异常")
                }
                ReportUtil.commonEventReport("Exit_Current_Login_Confirm_Exit")
            },
            cancelAction = { }
        )
        singleSelectDialog.show(supportFragmentManager, "logout")

    }

    //解除微信绑定
    private fun unbindDialog() {
        // Unbinding and its report run only when the user confirms; cancel does nothing.
        val cancelSureDialog = BottomCancelSureDialog(
            "确定要解除微信绑定吗？",
            "解除微信账号后，将无法继续使用它登录\n该示例应用账号",
            sureText = "确定解绑",
            cancelText = "我再想想",
            sureAction = {
                viewModel.unbindWx()
                ReportUtil.commonEventReport("WeChat_binding_confirm_unbinding")
            },
            cancelAction = { }
        )
        cancelSureDialog.show(supportFragmentManager, "unbindwx")
    }


    private fun gotoPhoto(types: Int) {
        // 0 opens the system image picker. Any other value creates photoFile and passes the camera
        // a content URI for it, built from the package name plus ".fileprovider" as the
        // FileProvider authority.
        if (types == 0) {
            val intent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            getContent.launch(intent)
        } else {
            photoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatorphoto.jpg")
            val authority = application.packageName + ".fileprovider"
            val uri = FileProvider.getUriForFile(this, authority, photoFile)
            takePicture.launch(uri)
        }
    }
}
