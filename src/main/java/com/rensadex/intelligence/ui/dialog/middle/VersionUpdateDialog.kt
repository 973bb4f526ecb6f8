/*
 * Shows an app-upgrade prompt whose title and line-by-line body come from PromotionInfo's current
 * upgrade info, with a later button and an update button. The update button asks
 * UploadVersionManager first: if confirmDownloading() is true it only shows a toast and closes,
 * otherwise it starts a download of the info's URL and file name on the IO dispatcher and closes.
 * Building the view also sets is_pop to 0 on the shared info. When type is 0 it also calls
 * PromotionsRepository.addUpgradeVersionInfo(0) in the background. The upgrade info must hold a
 * value before the view is created, because these reads use !!.
 */
package com.rensadex.intelligence.ui.dialog.middle

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.PromotionInfo
import com.rensadex.intelligence.databinding.DialogVersionUpdateBinding
import com.rensadex.intelligence.jectpack.repository.PromotionsRepository
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.upgrade.UploadVersionManager
import com.rensadex.lib_base.ext.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * type decides whether building the view also calls addUpgradeVersionInfo(0): the default 0 does,
 * and any other value skips it.
 */
class VersionUpdateDialog(val type: Int = 0) : BaseDialog(false) {
    /**
     * Assigned in onCreateView before setContent runs, since setContent adds its rows to
     * binding.llVersionDesc.
     */
    private lateinit var binding : DialogVersionUpdateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initDialog(307.dp.toInt())
        binding = DialogVersionUpdateBinding.inflate(inflater, container, false)
        with(binding) {
            tvNextTime.setOnClickListener {
                dismiss()
            }
            tvRightNow.setOnClickListener {
                if (UploadVersionManager.get().confirmDownloading()) {
                    toastInMiddle("正在更新中，请稍侯~",requireActivity())
                    dismiss()
                    return@setOnClickListener
                }
                // The URL and file name are read again inside the coroutine, so they come from
                // whatever upgrade info is current when it runs.
                lifecycleScope.launch(Dispatchers.IO) {
                    UploadVersionManager.get()
                        .download(
                            PromotionInfo.get().upgradeVersionInfo.value!!.url_info.url,
                            PromotionInfo.get().upgradeVersionInfo.value!!.url_info.origin_name
                        )
                }
                dismiss()
            }
            tvTitle.text = PromotionInfo.get().upgradeVersionInfo.value!!.pop_info.title
            val content = PromotionInfo.get().upgradeVersionInfo.value!!.pop_info.contents
            setContent(content)
            PromotionInfo.get().upgradeVersionInfo.value?.is_pop = 0
            if (type == 0) {
                // The repository is resolved through Koin only on this branch, so type values
                // other than 0 never touch it.
                val promotionsRepository: PromotionsRepository by inject()
                lifecycleScope.launch(Dispatchers.IO) {
                    promotionsRepository.addUpgradeVersionInfo(0)
                }
            }
        }

        return binding.root
    }

    // One TextView per line; the first two characters of each line are bold
    private fun setContent(content: String) {
        // A trailing newline yields a final empty string, which still adds an empty TextView with
        // its top margin.
        val list: List<String> = content.split("\n")
        for (c in list) {
            val tv = TextView(requireContext())
            tv.textSize = 15f
            tv.setTextColor(requireContext().getColor(R.color.app_color_18224c))
            // The length check keeps setSpan's 0 to 2 range inside the line, so "1.Fix" gets a
            // bold "1.". Lines of zero or one character get no text at all.
            if (c.length >= 2) {
                val builder = SpannableStringBuilder()
                val spannable = SpannableString(c)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spannable)
                tv.text = builder

            }
            val lp: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 11dp top margin also applies to the first row, so it sits 11dp below the
            // container's top.
            lp.topMargin = 11.dp.toInt()
            binding.llVersionDesc.addView(tv, lp)
        }

    }
}
