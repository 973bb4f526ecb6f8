/*
 * Given to TabLayoutMediator, this builds each tab's custom view from tab_item and labels it from
 * tabList by page position.
 */
package com.rensadex.module.ui.tablayout

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensadex.module.ui.databinding.TabItemBinding

/**
 * 每个标签用 tab_item 的文字视图，文字取 tabList 同位置的一项
 */
class CustomTabConfiguration(private val context: Context, private val tabList: Array<String>) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // tabList needs an entry for every page position, or indexing it throws.
        tab.customView = TabItemBinding.inflate(LayoutInflater.from(context)).root.apply {
            text = tabList[position]
        }
    }
}
