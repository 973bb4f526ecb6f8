/*
 * Shows one bed side's sleep score and night-sleep duration from the view model's report, and
 * opens two full-screen web pages in H5Activity. Tapping the left or right tab writes 0 or 1 into
 * sideCheck and redraws at once. An observer of sideCheck restyles the tabs. Each new
 * bedDateReport value redraws the current side. Regaining network asks the view model for a new
 * report for the connected device. refreshShowData picks the side's BedSideSleepInfo, and
 * generateSleepTimeStr turns a minute count into styled hours and minutes.
 */
package com.rensadex.intelligence.ui.device.connected.operate.bed

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import com.blankj.utilcode.util.DebouncingUtils
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.FragmentBedDataAreaBinding
import com.rensadex.intelligence.jectpack.viewmodel.DeviceViewModel
import com.rensadex.intelligence.ui.alone.H5Activity
import com.rensadex.intelligence.ui.mine.bean.BedSideSleepInfo
import com.rensadex.lib_base.base.fragment.BaseVMFragment
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.textStyleNormal
import com.rensadex.lib_base.textStyleSemiBold
import com.rensadex.module.device.Single

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

class BedDataAreaFragment : BaseVMFragment<FragmentBedDataAreaBinding>(R.layout.fragment_bed_data_area) {
    /**
     * Created on first access with no locking, so the first access must come from the main thread.
     */
    private val viewModel: DeviceViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    /**
     * Side selector: 0 shows the left side, and any other value shows the right side in
     * refreshShowData. It starts at 0, so the left side is shown first.
     */
    private val sideCheck = MutableLiveData(0)


    override fun initView() = binding.run {
        tvSleepReport.textStyleMedium()
        tvSleepScore.textStyleSemiBold()
        tvSleepDuration.textStyleSemiBold()
        tvDataLeft.setOnClickListener {
            // The value is set before refreshShowData because that method reads sideCheck.value,
            // and setValue on the main thread takes effect at once.
            sideCheck.value = 0
            refreshShowData()
        }
        tvDataRight.setOnClickListener {
            sideCheck.value = 1
            refreshShowData()
        }
        clSleepReport.setOnClickListener {
            // The connected device's mac is appended as a query parameter; the page needs an
            // attached activity to launch from.
            val url = "https://h5.example/rt-intelligent-base-web/#/pages/MS500/sleepReport" + "?mac=${Single.get().connectDevice.mac}"
            val bundle = Bundle()
            bundle.putString("Url", url)
            bundle.putBoolean("IS_FULL_SCREEN", true)
            // When the fragment is no longer attached, activity is null and the tap does nothing.
            activity?.let { host ->
                startActivity(Intent(host, H5Activity::class.java).putExtras(bundle))
            }
        }

        tvRealTimeData.textStyleMedium()
        clRealData.setOnClickListener {
            // Same launch as the report page, but with no device parameter.
            val url = "https://h5.example/rt-intelligent-base-web/#/pages/MS500/realTimeData"
            val bundle = Bundle()
            bundle.putString("Url", url)
            bundle.putBoolean("IS_FULL_SCREEN", true)
            activity?.let { host ->
                startActivity(Intent(host, H5Activity::class.java).putExtras(bundle))
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // distinctUntilChanged means that tapping the already selected tab does not restyle it.
        // The first emission of 0 marks the left tab selected.
        sideCheck.distinctUntilChanged().observe(viewLifecycleOwner) { side ->
            binding.tvDataLeft.isSelected = side == 0
            binding.tvDataRight.isSelected = side == 1
            // The selected tab gets white text and the other gets the dark app colour.
            if (binding.tvDataLeft.isSelected) {
                binding.tvDataLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvDataRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color_18224c))
            } else {
                binding.tvDataRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.tvDataLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color_18224c))
            }
        }
        viewModel.bedDateReport.observe(viewLifecycleOwner) {
            refreshShowData()
        }
        NetInfo.get().netConnectState.observe(viewLifecycleOwner) {
            // Only a connected state refetches, and at most once per 1500 ms for the
            // "networkHandle" key, which absorbs quick repeated state changes.
            if (it && DebouncingUtils.isValid("networkHandle", 1500)) {
                // The report request needs the device mac and is skipped when it is null or empty.
                if (!Single.get().connectDevice.mac.isNullOrEmpty()) viewModel.runDateReport(Single.get().connectDevice.mac as String)
            }
        }
    }

    private fun refreshShowData() {
        // With no report, both fields show "--". The report time label is left as it was.
        if (viewModel.bedDateReport.value == null) {
            binding.tvSleepScore.text = "--"
            binding.tvSleepDuration.run {
                textStyleMedium()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTextColor(requireContext().getColor(R.color.app_color_18224c))
                text = "--"
            }
        } else {
            binding.tvSleepReportTime.text = viewModel.bedDateReport.value!!.date
            // Each field shows "--" in medium 17sp dark text when its string is empty. Otherwise
            // it uses a normal 13sp base with the number enlarged by spans.
            fun setBedSideData(data: BedSideSleepInfo) {
                binding.tvSleepScore.run {
                    if (data.sleep_score.isEmpty()) {
                        textStyleMedium()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        setTextColor(requireContext().getColor(R.color.app_color_18224c))
                        text = "--"
                    } else {
                        textStyleNormal()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        text = SpannableStringBuilder().apply {
                            val leftSide = length
                            append(data.sleep_score)
                            // The three spans cover the whole score. For "86", they cover 0..2 and
                            // draw it dark, bold and at 13 × 1.3 ≈ 16.9sp.
                            arrayOf(ForegroundColorSpan(requireContext().getColor(R.color.app_color_18224c)), RelativeSizeSpan(1.3f), StyleSpan(Typeface.BOLD)).forEach {
                                setSpan(it, leftSide, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }.run { SpannedString(this) }
                    }
                }
                binding.tvSleepDuration.run {
                    if (data.night_sleep.isEmpty()) {
                        textStyleMedium()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        setTextColor(requireContext().getColor(R.color.app_color_18224c))
                        text = "--"
                    } else {
                        textStyleNormal()
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                        // The grey colour set here shows only on the unspanned unit characters,
                        // because the digits carry their own colour span.
                        setTextColor(requireContext().getColor(R.color.app_color_979bae))
                        text = generateSleepTimeStr(data.night_sleep)
                    }
                }
            }
            // Any side value other than 0 falls to the right-side data.
            val data = when {
                sideCheck.value == 0 -> with(viewModel.bedDateReport.value!!) { this.left }
                else -> with(viewModel.bedDateReport.value!!) { this.right }
            }
            setBedSideData(data)
        }
    }

    /**
     * Expects a whole-number minute string; toInt throws NumberFormatException otherwise. For
     * "125": hour 2, minute 5, giving "02时05分" with "02" and "05" styled.
     */
    private fun generateSleepTimeStr(minute: String): SpannedString {
        val hour = (minute.toInt() / 60)
        val hourLeftMinute = (minute.toInt() % 60)
        return SpannableStringBuilder().apply {
            val leftHour = length
            // %02d pads to two digits but does not cap the value, so 6000 minutes gives "100".
            append(String.format("%02d", hour))
            arrayOf(ForegroundColorSpan(requireContext().getColor(R.color.app_color_18224c)), RelativeSizeSpan(1.3f), StyleSpan(Typeface.BOLD)).forEach {
                setSpan(it, leftHour, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The unit characters are appended after each span's end. SPAN_INCLUSIVE_EXCLUSIVE
            // keeps text added at the end out of the span, so the units stay in the base size.
            append("时")
            val leftMinute = length
            append(String.format("%02d", hourLeftMinute))
            arrayOf(ForegroundColorSpan(requireContext().getColor(R.color.app_color_18224c)), RelativeSizeSpan(1.3f), StyleSpan(Typeface.BOLD)).forEach {
                setSpan(it, leftMinute, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append("分")
        }.run { SpannedString(this) }
    }
}
