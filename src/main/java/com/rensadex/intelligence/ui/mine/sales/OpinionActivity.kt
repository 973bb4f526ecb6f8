/*
 * Screen for sending a feedback report or viewing one already sent, chosen by the "id" extra. With
 * id 0 it wires the editable form. Submitting then validates through the view model and uploads
 * any local images. Setting uploadCompleteImg makes the observer request submission, and
 * submitSuccess finishes the screen. With a nonzero id it asks the view model for the detail and
 * fills a read-only form when it arrives. imageList is shared by detail loading, the grid adapter
 * and the picker, and resultLauncher must be registered in initData before selectChair can launch
 * it.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DebouncingUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityOpinionBinding
import com.rensadex.intelligence.jectpack.viewmodel.OpinionViewModel
import com.rensadex.intelligence.ktx.getPictureSelectorStyle
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.adapter.GridImageAdapter
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.community.GlideEngine
import com.rensadex.intelligence.ui.connect.DeviceSelectActivity
import com.rensadex.intelligence.ui.dialog.bottom.PermissionDialog
import com.rensadex.intelligence.ui.dialog.middle.LoadingDialog
import com.rensadex.intelligence.ui.dialog.top.PermissionTopDialog
import com.rensadex.intelligence.ui.mine.bean.OpinionBean
import com.rensadex.intelligence.ui.view.FullyGridLayoutManager
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.ext.colorRes
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.ext.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 *  问题反馈
 */
class OpinionActivity : HBaseNfcActivity(), GridImageAdapter.OnItemClickListener {
    init {
        setFullScreen(false)
    }

    /**
     * The first access inflates the layout and installs it as the content view, so the first read
     * in initView is what shows the screen; the lifecycle owner lets LiveData-backed bindings
     * refresh.
     */
    private val binding: ActivityOpinionBinding by lazy {
        DataBindingUtil.setContentView<ActivityOpinionBinding>(this, R.layout.activity_opinion).apply {
            lifecycleOwner = this@OpinionActivity
        }
    }

    /**
     * Registered in initData; selectChair launches it and relies on that registration having
     * happened.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Filled from the detail's URLs or by the picker; checkPicture reassigns it to the adapter's
     * current data before uploading.
     */
    private var imageList: MutableList<LocalMedia> = ArrayList()
    private var loadingDialog: LoadingDialog? = null
    private val viewModel: OpinionViewModel by viewModel()
    private lateinit var imageAdapter: GridImageAdapter

    private var type: Int = -1      //类型：1功能异常 2产品建议
    /**
     * Zero means a new report; any other value switches the screen to detail mode in initView.
     */
    private var id: Int = 0     //反馈详情id
    private var status: Int = -1    //详情状态  -1为反馈页面

    override fun startObserve() {
        //获取选中的椅子型号
        viewModel.uploadModel.observe(this) {
            // An empty model string is ignored, so the placeholder text and its colour stay until
            // a real model is chosen.
            if (it.isNotEmpty()) {
                binding.opinionDeviceName.text = it
                binding.opinionDeviceName.setTextColor(colorRes(R.color.text_color_title, this@OpinionActivity))
            }
        }

        //关联图片上传成功,所有信息准备好了，提交申请
        viewModel.uploadCompleteImg.observe(this) {
            // Set either after uploadMultiPicture finishes or directly by checkPicture when there
            // are no local files, so submission only starts once images are handled.
            if (it == true) {
                viewModel.requestSubmitFeedback()
            }
        }
        //申请结果
        viewModel.submitSuccess.observe(this) {
            if (it) finish()
        }

        //是否关闭loading
        viewModel.loadingDialogCancel.observe(this) {
            // Any emitted value dismisses the dialog; in detail mode loadingDialog stays null
            // because addListener never runs.
            loadingDialog?.dismiss()
        }

        viewModel.canEnabled.observe(this) {
            binding.opinionApplyButton.isEnabled = it
        }

        // lookDetailData must run first because it fills imageList, which initImageView then uses
        // to decide whether the image section is shown.
        viewModel.opinionDetail.observe(this) {
            it?.let { detailBean ->
                lookDetailData(detailBean)
                initImageView(binding)
            }
        }
    }

    override fun initData() {
        // A result without data, such as leaving the device list with back, changes nothing;
        // otherwise the chosen model is stored and the form re-validated.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.let {
                val uploadModel = it.getStringExtra("chair_model")
                viewModel.uploadModel.value = uploadModel
                viewModel.checkApplyContent()
            }
        }
    }

    override fun initView() {
        val binding = binding
        //页面类型、id
        intent.extras?.let {
            // Missing keys read as 0, so status keeps -1 only when the intent carries no extras at
            // all.
            viewModel.uploadType.value = it.getInt("type")
            id = it.getInt("id")
            status = it.getInt("status")
        }

        // state is bound into the layout; haveReply starts false and is set again once a detail
        // arrives.
        binding.state = status
        binding.haveReply = false

        //标题
        val title = when (viewModel.uploadType.value) {
            1 -> {
                if (binding.state == -1) {
                    "功能异常"
                } else "功能异常详情"
            }

            2 -> {
                if (binding.state == -1) {
                    "产品建议"
                } else "产品建议详情"
            }

            else -> ""
        }
        // Title depends on type and state, e.g. type 2 with state -1 gives 产品建议, type 2 with any
        // other state gives 产品建议详情, and any other type gives an empty title; the back action
        // finishes the screen.
        binding.includeBean = IncludeBean(title) { finish() }
        binding.include.navTitle.textStyleMedium()
        // While the text can scroll either way, the parent is asked not to intercept the gesture
        // so the field scrolls itself; on ACTION_UP the parent may intercept again, and returning
        // false leaves normal EditText handling intact.
        binding.opinionProblemDes.setOnTouchListener { v, event ->
            // 使EditText触发滚动
            if (binding.opinionProblemDes.canScrollVertically(1) || binding.opinionProblemDes.canScrollVertically(
                    -1
                )
            ) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        binding.feedbackReplyDes.setOnTouchListener { v, event ->
            // 使EditText触发滚动
            if (binding.feedbackReplyDes.canScrollVertically(1) || binding.feedbackReplyDes.canScrollVertically(
                    -1
                )
            ) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
        // Detail mode skips all input listeners and builds the image grid later from the detail
        // observer; a new report builds the empty, editable grid now.
        if (id != 0) {
            viewModel.requestOpinionDetail(id)
        } else {
            addListener()
            initImageView(binding)
        }
    }

    private fun initImageView(binding: ActivityOpinionBinding) {
        //状态判断
        val isVisibility = when (imageList.isEmpty()) {
            true -> {
                //1.可编辑的时候
                binding.state == -1
            }

            false -> true
        }
        binding.view3.setVisible(isVisibility)
        binding.opinionProblemProof.setVisible(isVisibility)
        binding.rvImgPicker.setVisible(isVisibility)

        //图片选择
        if (isVisibility) {
            binding.rvImgPicker.layoutManager = FullyGridLayoutManager(
                this,
                4,
                GridLayoutManager.VERTICAL,
                false
            )
            // selectMax 4 matches the picker's setMaxSelectNum(4); canEdit follows the same state
            // -1 test as the preview's delete option.
            imageAdapter =
                GridImageAdapter(this, imageList).apply {
                    selectMax = 4
                    setOnItemClickListener(this@OpinionActivity)
                    itemWidth = getDp(72)
                    itemHeight = getDp(72)
                    itemRoundedCorner = getDp(8).toInt()
                    customeType = 1
                    closeDrawable = R.mipmap.feedback_ic_delete
                    canEdit = binding.state == -1 //可编辑,有删除按钮
                }
            binding.rvImgPicker.adapter = imageAdapter
        }
    }

    private fun lookDetailData(detailBean: OpinionBean) {
        val binding: ActivityOpinionBinding = binding

        // Only the first reply is shown; when one exists the description block gets a 16dp top
        // margin.
        binding.haveReply = !detailBean.reply_list.isNullOrEmpty()
        //有回复内容
        if (!detailBean.reply_list.isNullOrEmpty()) {
            binding.feedbackReplyDes.setText(detailBean.reply_list!![0].reply_content)
            //修改margin
            val layoutParams = binding.clFeedbackDesc.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = getDp(16).toInt()
        }

        //图片
        if (!detailBean.img_url.isNullOrEmpty()) {
            // img_url holds comma-separated URLs; each becomes a LocalMedia so the same grid and
            // preview can show remote images.
            val arraysUrl = detailBean.img_url!!.split(",")
            for (url in arraysUrl) {
                val localImg: LocalMedia = LocalMedia.generateHttpAsLocalMedia(url)
                imageList.add(localImg)
            }
        }

        //型号
        binding.opinionDeviceName.text = detailBean.model

        //类型
        when (detailBean.affiliation) {
            1 -> {
                binding.rbMessageDevice.isChecked = true
            }

            2 -> {
                binding.rbApp.isChecked = true
            }
        }

        //内容
        binding.opinionProblemDes.setText(detailBean.content)
        binding.opinionProblemDes.setTextColor(getColor(R.color.app_color_979bae))

        binding.s2.visibility = View.GONE
        binding.s3.visibility = View.GONE
        binding.s4.visibility = View.GONE
    }

    private fun addListener() {
        val binding = binding

        // Created only in form mode, so every later loadingDialog call is null-safe.
        loadingDialog = LoadingDialog(this, content = "正在提交，请等待")

        //选择椅子型号
        binding.opinionDeviceSelect.setOnClickListener {
            selectChair()
        }

        //选择椅子型号
        binding.opinionDeviceName.setOnClickListener {
            selectChair()
        }

        //问题描述文字改变监听
        binding.opinionProblemDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stored trimmed, and validation runs on each edit so the button state follows the
                // text.
                viewModel.uploadContent.value = s.toString().trim()
                viewModel.checkApplyContent()
            }
        })

        //反馈类型
        binding.rgOpinionProblem.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                //1：设备 2：APP
                R.id.rb_app -> {
                    // Radio ids map to affiliation codes: app is 2, device is 1.
                    viewModel.uploadAffiliation.value = 2
                    viewModel.checkApplyContent()
                }

                R.id.rb_message_device -> {
                    viewModel.uploadAffiliation.value = 1
                    viewModel.checkApplyContent()
                }
            }
        }

        //提交
        binding.opinionApplyButton.setOnClickListener {
            // Taps arriving too close together are ignored, so one tap cannot trigger two
            // submissions.
            if (!DebouncingUtils.isValid(it)) return@setOnClickListener
            // The dialog is shown before validation; a failed check hides it at once, otherwise it
            // stays until loadingDialogCancel emits.
            loadingDialog?.show()
            if (viewModel.checkApplyContent()) {
                //图片检测、上传
                checkPicture()
            } else {
                loadingDialog?.dismiss()
                toastInMiddle("数据填写不完善", this@OpinionActivity)
            }
        }
    }

    /**
     * Only entries whose realPath names an existing file are uploaded, so remote or removed images
     * are skipped; with none left the upload step is bypassed and the flag set directly.
     */
    private fun checkPicture() {
        val selectImage = java.util.ArrayList<File>()
        imageList = imageAdapter.data
        for (data in imageList) {
            val imageF = File(data.realPath)
            if (imageF.exists()) {
                selectImage.add(imageF)
                logv("图片地址:" + data.realPath, "示例科技")
            }
        }

        if (selectImage.isNotEmpty()) {
            viewModel.uploadMultiPicture(selectImage)
        } else {
            viewModel.uploadCompleteImg.value = true
        }
    }


    //选择椅子型号
    private fun selectChair() {
        // The device list answers through resultLauncher with the "chair_model" extra.
        val intent = Intent(this, DeviceSelectActivity::class.java)
        intent.putExtra("page_title_type", 1)
        resultLauncher.launch(intent)
    }

    //图片预览、删除监听
    override fun onItemClick(v: View?, position: Int) {
        // Opens a preview at the tapped position; deletion is offered only when status is -1 and
        // removes the item from the adapter.
        PictureSelector.create(this)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    //事件回调
                    imageAdapter.remove(position)
                    imageAdapter.notifyItemRemoved(position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    // Returning true marks the long press as handled here, doing nothing further.
                    return true
                }
            })
            .startActivityPreview(position, status == -1, imageAdapter.data)
    }

    override fun openPicture() {
        checkStoragePermission()
    }

    //检查存储权限
    private fun checkStoragePermission() {
        // When both storage permissions are already granted the gallery opens at once, with no
        // dialogs.
        if (XXPermissions.isGranted(
                this,
                listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
            )
        ) {
            //权限已经授予
            openPictureCheck()
            return
        }

        // The top dialog stays visible while the system request is pending and is dismissed on
        // grant or by either button of the denial dialog.
        val permissionTopDialog = PermissionTopDialog(3, this)
        permissionTopDialog.show()
        XXPermissions.with(this)
            .permission(listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    permissionTopDialog.dismiss()
                    openPictureCheck()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Its second action opens this app's system settings page so storage access
                    // can be granted there.
                    PermissionDialog(
                        this@OpinionActivity,
                        getString(R.string.permission_storage_picture),
                        {
                            permissionTopDialog.dismiss()
                        },
                        {
                            permissionTopDialog.dismiss()
                            val intent = Intent()
                            intent.action =
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri =
                                Uri.parse("package:" + application.packageName)
                            intent.data = uri
                            startActivity(intent)
                        }).show()
                }
            })
    }

    private fun openPictureCheck() {

        // Images only, up to four, without a camera entry; the grid's current images are passed in
        // as preselected so the user edits the existing choice.
        val pictureSelector = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getPictureSelectorStyle(this))
            .setMaxSelectNum(4)
            .setImageEngine(GlideEngine.createGlideEngine())

        //回显已选择的图片
        pictureSelector.setSelectedData(imageAdapter.data)
            .isMaxSelectEnabledMask(true)
            //是否显示拍照按钮
            .isDisplayCamera(false)
            //自定义界面
            .setInjectLayoutResourceListener { _, resourceSource ->
                when (resourceSource) {
                    //相册页面自定义布局
                    1 -> {
                        // Sources 1 and 3 get custom layouts; every other source returns 0.
                        R.layout.fragment_custom_layout_selector
                    }
                    //图片列表项自定义布局
                    3 -> {
                        R.layout.ps_item_grid_image
                    }
                    else -> {
                        0
                    }
                }
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {

                    result!!.let {
                        // Old rows are reported removed before the data is replaced, e.g. with 2
                        // old images and a result of 4, positions 0 to 2 (three rows) are removed
                        // and four are inserted.
                        val isNotifyDelete = it.size == imageAdapter.selectMax
                        val size = imageAdapter.data.size
                        imageAdapter.notifyItemRangeRemoved(
                            0, if (isNotifyDelete) size + 1 else size
                        )
                        imageAdapter.data.clear()
                        imageAdapter.data.addAll(it)
                        imageAdapter.notifyItemRangeInserted(0, it.size)
                    }
                }

                override fun onCancel() {
                    // Cancelling only logs; the grid keeps its previous images.
                    logv("onCancel: ", "PictureSelector")
                }
            })


    }
}
