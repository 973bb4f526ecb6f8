/*
 * Lets a new user set an avatar, nickname and gender, then moves on to MainActivity. Views write
 * their input into UserDetailViewModel LiveData. The observers in startObserve push those values
 * back to the views and call checkComplete, and the resulting completed flag enables the submit
 * button. The avatar comes from a permission check, then BottomAvatarSelectDialog, then gotoPhoto,
 * which opens the gallery or the camera. That image is cropped by UCrop under request code 69, and
 * onActivityResult passes the cropped Uri to handleSelectedImage. The lateinit launchers are set
 * in initData, so gotoPhoto must not run before it.
 */
package com.rensadex.intelligence.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ReportUtil
import com.rensadex.intelligence.databinding.ActivityCompleteUserInfoBinding
import com.rensadex.intelligence.jectpack.lifecycle.AvatorObserver
import com.rensadex.intelligence.jectpack.viewmodel.UserDetailViewModel
import com.rensadex.intelligence.ui.dialog.bottom.BottomAvatarSelectDialog
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.main.MainActivity
import com.rensadex.lib_base.base.activity.HBaseVMActivity
import com.rensadex.lib_base.ext.logd
import com.rensadex.lib_base.util.InputFilter
import com.rensadex.lib_base.util.InputFilter.mFilter
import com.yalantis.ucrop.UCrop
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteUserInfoActivity : HBaseVMActivity() {

    init {
        // Called from the initializer, so it runs at construction, before any lifecycle callback
        // of the base class.
        super.setFullScreen(false)
    }

    /**
     * The first access inflates the layout and makes it the content view. Setting lifecycleOwner
     * lets LiveData expressions in the layout update.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCompleteUserInfoBinding>(
            this,
            R.layout.activity_complete_user_info
        ).apply {
            lifecycleOwner = this@CompleteUserInfoActivity
        }
    }
    private val viewModel: UserDetailViewModel by viewModel()

    private lateinit var getContent: ActivityResultLauncher<Intent>//从相册选择图片
    private lateinit var takePicture: ActivityResultLauncher<Uri>//拍照
    private lateinit var cropPhotoFile: File  // 裁剪照片的文件
    private lateinit var avatarObserver: AvatorObserver
    private var photoFile: File? = null // 用于保存拍照原图的文件引用

    override fun startObserve() {
        // distinctUntilChanged means a repeated value neither redraws nor rechecks. Gender 0
        // selects female and 1 selects male. Any other value, including an unset one, clears both.
        viewModel.gender.distinctUntilChanged().observe(this) {
            viewModel.checkComplete()
            when (it) {
                0 -> {
                    binding.userFemale.selected()
                    binding.userMale.unSelected()
                }

                1 -> {
                    binding.userFemale.unSelected()
                    binding.userMale.selected()
                }

                else -> {
                    binding.userFemale.unSelected()
                    binding.userMale.unSelected()
                }
            }
        }

        viewModel.avatar.distinctUntilChanged().observe(this) {
            Glide.with(this)
                .load(it)
                .error(R.mipmap.content_btn_upload_default)
                .circleCrop()
                .into(binding.completeUpload)
            viewModel.checkComplete()
        }

        viewModel.nickname.distinctUntilChanged().observe(this) {
            // Prevents a loop with afterTextChanged, which stores the trimmed text. Typing "Ann "
            // stores "Ann", the trimmed field also reads "Ann", so setText is skipped and the
            // cursor is not reset.
            if (binding.completeNickname.text.toString().trim() != it) {
                binding.completeNickname.setText(it)
            }
            viewModel.checkComplete()
        }

        viewModel.completed.distinctUntilChanged().observe(this) {
            binding.completeUserButton.isEnabled = it
        }
        // Reacts only to true. The skip button sets it directly, so this also leaves without
        // saving.
        viewModel.isFinish.distinctUntilChanged().observe(this) {
            if (it) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        binding.completeNickname.mFilter(6)
        InputFilter.toast.observe(this) {
        }
    }

    override fun initData() {
        // The registered observer's result is uploaded through uploadSinglePicture with false.
        // addObserver ties it to this activity's lifecycle.
        avatarObserver = AvatorObserver(activityResultRegistry) {
            viewModel.uploadSinglePicture(it, false)
        }
        lifecycle.addObserver(avatarObserver)
        //从相册选择图片
        getContent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only a successful pick with a content Uri goes on to cropping. Cancelling or
                    // getting no data does nothing.
                    val data: Intent? = result.data
                    //裁剪照片
                    if (data != null && data.data != null) {
                        // Every crop overwrites the same cropphoto.jpg in the app-specific
                        // pictures folder.
                        val imageUri = data.data!!
                        // 确保有一个有效的路径保存裁剪后的图像
                        cropPhotoFile = File(
                            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                            "cropphoto.jpg"
                        )
                        val destinationUri = Uri.fromFile(cropPhotoFile)
                        startCrop(imageUri, destinationUri)
                    }
                }
            }

        // 初始化 takePicture
        takePicture =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
                if (isSuccess && photoFile != null) {
                    // photoFile was set by gotoPhoto before the camera was launched. The camera
                    // writes through a FileProvider Uri, but the crop reads the same file through
                    // a file Uri.
                    logd("相片拍摄成功", "SampleApp")
                    // 裁剪照片
                    cropPhotoFile = File(
                        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "cropphoto.jpg"
                    )
                    val destinationUri = Uri.fromFile(cropPhotoFile)
                    val imageUri = Uri.fromFile(photoFile!!)  // 使用之前保存的 photoFile 对象创建 URI
                    startCrop(imageUri, destinationUri)
                } else {
                    logd("相片拍摄失败", "SampleApp")
                }
            }
        ReportUtil.eventReport("user_new")
    }

    private fun startCrop(imageUri: Uri, destinationUri: Uri) {
        // The circular dimmed overlay only masks the view. The saved result is still a square
        // image.
        val options = UCrop.Options().apply {
            // 设置为圆形裁剪
            setCircleDimmedLayer(true)
            // 设置压缩格式
            setCompressionFormat(Bitmap.CompressFormat.PNG)
            // 设置压缩质量（0-100）
            setCompressionQuality(80)
            // 设置最大未压缩大小
            setMaxBitmapSize(1000)
            // 隐藏底部控制器
            setHideBottomControls(true)
        }
        // A 1:1 ratio capped at 500×500 gives a square avatar of at most 500 px per side. Request
        // code 69 must match the check in onActivityResult.
        UCrop.of(imageUri, destinationUri)
            .withAspectRatio(1f, 1f)  // 设置裁剪比例 1:1
            .withMaxResultSize(500, 500)  // 设置结果最大尺寸
            .withOptions(options)
            .start(this, 69)  // 69 是自定义码，用于结果回调
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UCrop returns here rather than through a registered launcher, so the request code
        // identifies it. data is assumed non-null on success.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            // 裁剪成功，获取 Uri
            val resultUri = UCrop.getOutput(data!!)
            logd("相片裁剪成功", "SampleApp")
            resultUri?.let {
                viewModel.handleSelectedImage(it)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪出错
            logd("相片裁剪失败" + data?.let { UCrop.getError(it) }, "SampleApp")
        }
    }

    override fun initView() {
        // Skipping marks the flow finished without calling modifyUserInfo.
        binding.completeJump.setOnClickListener {
            viewModel.isFinish.value = true
            ReportUtil.eventReport("information_skip")
        }
        //上传头像
        binding.completeUpload.setOnClickListener {
            avatarDialog()
        }
        binding.completeNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The stored nickname is trimmed, so leading and trailing spaces never count
                // toward completion.
                viewModel.nickname.value = s.toString().trim()
            }
        })
        binding.userFemale.setOnClickListener {
            // These 0 and 1 values match the cases handled by the gender observer.
            viewModel.gender.value = 0
        }
        binding.userFemale.setTitle("女")
        binding.userMale.setOnClickListener {
            viewModel.gender.value = 1
        }
        binding.userMale.setTitle("男")
        binding.completeUserButton.setOnClickListener {
            // Checked again here, so a click while completed is false or unset does nothing.
            if (viewModel.completed.value == true) {
                viewModel.modifyUserInfo()
                ReportUtil.eventReport("Information_complete")
            }
        }

    }

    private fun avatarDialog() {
        // Camera permission gates the whole dialog, so even choosing from the gallery needs it.
        if (XXPermissions.isGranted(
                this@CompleteUserInfoActivity,
                android.Manifest.permission.CAMERA
            )
        ) {
            val dialog = BottomAvatarSelectDialog {
                gotoPhoto(it)
            }
            dialog.show(supportFragmentManager, "avatar")
        } else {
            // The top dialog stays visible while the system request is pending. Each outcome below
            // dismisses it.
            val topDialog = PermissionTopDialog(2,this)
            topDialog.show()
            XXPermissions.with(this)
                .permission(listOf(android.Manifest.permission.CAMERA))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        topDialog.dismiss()
                        val dialog = BottomAvatarSelectDialog {
                            gotoPhoto(it)
                        }
                        dialog.show(supportFragmentManager, "avatar")
                    }

                    // Both buttons dismiss the top dialog. The action button opens this app's
                    // system details page through a "package:" Uri, where the permission can be
                    // granted by hand.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        val permissionDialog = PermissionDialog(
                            this@CompleteUserInfoActivity,
                            resources.getString(R.string.permission_camera),
                            actionCancel = {
                                topDialog.dismiss()
                            }, action = {
                                topDialog.dismiss()
                                val intent = Intent()
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.data =
                                    Uri.parse("package:" + application.packageName)
                                startActivity(intent)
                            }
                        )
                        permissionDialog.show()
                    }
                })

        }
    }

    // types 为 0 时从相册选择，否则拍照
    fun gotoPhoto(types: Int) {
        // Any value other than 0 takes the camera path.
        if (types == 0) {
            val intent =
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            // Its result reaches the getContent callback in initData, which starts the crop.
            getContent.launch(intent)
        } else {
            // 存储拍照原图的 File 对象
            photoFile =
                File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatorphoto.jpg")
            // FileProvider.getUriForFile requires a provider declared with this exact authority
            // and a path covering the pictures folder. Each capture overwrites avatorphoto.jpg.
            val authority = "${application.packageName}.fileprovider"
            val imageUri =
                FileProvider.getUriForFile(
                    this,
                    authority,
                    photoFile!!
                )
            takePicture.launch(imageUri)
        }
    }
}
