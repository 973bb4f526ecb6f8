/*
 * Fills one bed side's card from BedSideSleepInfo, formatting the night sleep through
 * MineFragment.generateSleepTimeStr.
 */
package com.rensadex.intelligence.ui.mine

import com.rensadex.intelligence.databinding.LayoutMassageTimeIncludeBinding
import com.rensadex.intelligence.ui.mine.bean.BedSideSleepInfo

/**
 * Shows one bed side's sleep score and night sleep on the mine page's card; an empty value shows
 * "--", as on the bed data page.
 */
internal fun handleData(binding: LayoutMassageTimeIncludeBinding, fragment: MineFragment, data: BedSideSleepInfo) {
    binding.tvSleepScore.text = data.sleep_score.ifEmpty { "--" }
    // The empty case is tested first, so generateSleepTimeStr is never given an empty string.
    binding.tvSleepDuration.text =
        if (data.night_sleep.isEmpty()) "--" else fragment.generateSleepTimeStr(data.night_sleep)
}
