/*
 * Registers an activity-result launcher when the owner is created and handles its result. The
 * returned intent's "TakePhotosActivity_image" extra is treated as a file path, and onSuccess
 * receives the File only if the result is RESULT_OK, the intent and extra are present, and the
 * file exists.
 */
package com.rensadex.intelligence.jectpack.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rensadex.lib_base.ext.logv
import java.io.File

class AvatorObserver(
    private val registry: ActivityResultRegistry,
    private val onSuccess: ((File) -> Unit)
):DefaultLifecycleObserver{
    private lateinit var pictureLaunch : ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration happens in onCreate, so pictureLaunch is unset before then and reading it
        // earlier throws UninitializedPropertyAccessException.
        pictureLaunch = registry.register("key", ActivityResultContracts.StartActivityForResult()) { result ->
            // 页面返回结果回调
            if (result.resultCode==Activity.RESULT_OK) {
                result.data?.let { data ->
                    logv("返回结果 - ${data.getStringExtra("TakePhotosActivity_image")}","示例应用")
                    data.getStringExtra("TakePhotosActivity_image")?.let {
                        val f = File(it)
                        // A missing file is only logged and onSuccess is not called, so callers
                        // get no signal on that path.
                        if (f.exists()){
                            onSuccess.invoke(f)
                        }else{
                            logv("文件不存在，就不上传了","示例应用")
                        }
                    }
                }
            }
        }
    }

    fun gotoPhoto(context: Context,type:Int){
    }
}
