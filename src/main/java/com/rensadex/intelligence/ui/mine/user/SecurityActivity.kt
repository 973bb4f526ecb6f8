/*
 * Builds the list by inflating one row per entry of items straight into the root layout, and wires
 * each row's click to that entry's action. The list holds a single entry, which opens
 * AccountCancelActivity.
 */
package com.rensadex.intelligence.ui.mine.user

import android.content.Intent
import android.view.ViewGroup
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivitySecuritiesBinding
import com.rensadex.intelligence.databinding.RcItemSecuritiesBinding
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mine.bean.SecurityItem

/**
 * 账号安全：每个 SecurityItem 一行（rc_item_securities），点击执行它的 action。
 */
class SecurityActivity : HBaseNfcActivity() {
    init {
        setFullScreen(false)
    }

    private val binding: ActivitySecuritiesBinding by binding(R.layout.activity_securities)

    /**
     * lazy builds the list on first use in initView, when the activity exists to start the next
     * page.
     */
    private val items by lazy {
        // An image id of 0 sets no drawable, so this row shows no icon.
        listOf(SecurityItem("注销账号", 0) {
            startActivity(Intent(this, AccountCancelActivity::class.java))
        })
    }

    override fun initView() {
        items.forEach { item ->
            RcItemSecuritiesBinding.inflate(layoutInflater, binding.root as ViewGroup, true).apply {
                title.text = item.title
                img.setImageResource(item.img)
                itemAll.setOnClickListener { item.action() }
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
    }
}
