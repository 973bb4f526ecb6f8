/*
 * Shows a list of product-instruction categories whose rows expand to reveal documents, plus a
 * keyword search, with both lists fed by LiveData from InstructViewModel. initData asks for the
 * full list, and startObserve installs a fresh InstructionAdapter each time a non-empty list
 * arrives, then clears the loading flag a second later. A non-empty search result swaps
 * rvSearchResult in for rvInstruction, and clearing or failing a search swaps them back. Tapping a
 * document in either list opens InstructionDetailActivity with "url" and "name" extras. A
 * disconnect shows a touch-blocking error overlay, and its retry button refetches the list only
 * when connected.
 */
package com.rensadex.intelligence.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.bean.IncludeBean
import com.rensadex.intelligence.databinding.ActivityInstructionListBinding
import com.rensadex.intelligence.jectpack.viewmodel.InstructViewModel
import com.rensadex.intelligence.ktx.toastInBottom
import com.rensadex.intelligence.ktx.toastInMiddle
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mine.bean.InstructionBeanItem
import com.rensadex.intelligence.ui.mine.bean.InstructionSearchBeanItem
import com.rensadex.intelligence.ui.mine.bean.InstructionsContent
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.jetpack.lifecycle.NetInfo
import com.rensadex.lib_base.textStyleMedium
import com.rensadex.lib_base.util.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstructionsActivity : HBaseNfcActivity() {
    override fun initData() {
        viewModel.getDeviceInstructions()
    }

    /**
     * Resolved lazily through Koin, so the first access in initView or initData creates or fetches
     * the view model.
     */
    private val viewModel: InstructViewModel by viewModel()
    private val mBinding: ActivityInstructionListBinding by binding(R.layout.activity_instruction_list)

    /**
     * The search button reads the EditText directly, so this string only feeds binding variable
     * 22, which btnDelete resets.
     */
    private var keyWords: String = ""
    /**
     * Assigned only when a non-empty search result arrives, so any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSearchAdapter: InstructionSearchAdapter

    init {
        setFullScreen(false)
    }

    override fun initView() {
        mBinding.include.navTitle.textStyleMedium()
        mBinding.includeBean =
            IncludeBean(
                "产品说明书",
                action = { finish() }
            )
        // binding variables: 22 holds the search keywords, 14 the loading state
        mBinding.setVariable(22, keyWords)

        // Stays true until the first list emission, and then for another second because of the
        // delayed post in startObserve.
        mBinding.setVariable(14, true)

        mBinding.btnSearch.setOnClickListener {
            // Only a zero-length query is rejected, so a query of just spaces is still sent to
            // getDeviceInstructionsByName.
            if (mBinding.searchKeys.text.isEmpty()) {
                toastInMiddle("请输入关键字查询", this@InstructionsActivity)
            } else {
                viewModel.getDeviceInstructionsByName(mBinding.searchKeys.text.toString())
            }
        }
        // Returns to the full list without clearing the adapter, so the old search rows stay
        // attached but hidden.
        mBinding.btnDelete.setOnClickListener {
            keyWords = ""
            mBinding.setVariable(22, keyWords)
            mBinding.rvSearchResult.visibility = View.GONE
            mBinding.rvInstruction.visibility = View.VISIBLE
        }

        mBinding.searchKeys.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only emptying the field acts here; typing never starts a search, it just restores
            // the full list once the text is gone.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.rvSearchResult.visibility = View.GONE
                    mBinding.rvInstruction.visibility = View.VISIBLE
                }
            }
        })
        mBinding.rvInstruction.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mBinding.rvSearchResult.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // The overlay gets a solid background and consumes every touch, so the lists beneath
        // cannot be tapped while it shows.
        mBinding.netError.mb.apply {
            background = resources.getDrawable(R.color.white, null)
            setOnTouchListener { _, _ ->
                true
            }
        }
        // The overlay is hidden only after a connectivity check, which keeps it up when a retry
        // would fail anyway.
        mBinding.netError.retry.setOnClickListener {
            if (NetworkUtils.isConnected()) {
                mBinding.netError.mb.visibility = View.GONE
                viewModel.getDeviceInstructions()
            } else {
                toastInBottom("网络异常，请检查设备网络连接", this)
            }
        }
    }

    override fun startObserve() {
        viewModel.instructions.observe(this) {
            logv("列表结果：$it", "说明书")
            // An empty emission keeps whatever adapter was already attached, while a non-empty one
            // replaces it and so collapses any expanded row.
            if (it.isNotEmpty()) {
                mBinding.rvInstruction.adapter =
                    InstructionAdapter(it, this).apply {
                        setOnItemClickListener { adapter, view, position ->
                            (adapter as InstructionAdapter).setSelectedIndex(position)
                        }
                    }
            }

            // The observer runs on the main thread, so myLooper is non-null there, and the 1000 ms
            // delay keeps the loading view visible a little after the data lands.
            Handler(Looper.myLooper()!!).postDelayed({ mBinding.isLoading = false }, 1000)
        }

        viewModel.searchInstructions.observe(this) { instuctionSearchBean ->
            logv("搜索结果：$instuctionSearchBean", "说明书")
            // A non-empty result rebuilds the search adapter and hides the category list, while an
            // empty one toasts and falls back to the category list.
            if (instuctionSearchBean.isNotEmpty()) {
                mSearchAdapter = InstructionSearchAdapter(instuctionSearchBean, this).apply {
                    setOnItemClickListener { adapter, view, position ->
                        ctx.startActivity(Intent(ctx, InstructionDetailActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putString("url", getItem(position).file_url)
                                putString("name", getItem(position).name)
                            })
                        })
                    }
                }
                mBinding.apply {
                    rvSearchResult.visibility = View.VISIBLE
                    rvInstruction.visibility = View.GONE
                    rvSearchResult.adapter = mSearchAdapter
                }

            } else {
                toastInMiddle("未找到该型号！", this)
                mBinding.rvSearchResult.visibility = View.GONE
                mBinding.rvInstruction.visibility = View.VISIBLE
            }
        }

        // This only ever shows the overlay; it is hidden again by the retry button, not by a later
        // reconnect event.
        NetInfo.get().netConnectState.observe(this, {
            if (!it) mBinding.netError.mb.visibility = View.VISIBLE
        })
    }

    /**
     * Works as an accordion in which at most one category row is expanded and shows its nested
     * document list.
     */
    class InstructionAdapter(data: MutableList<InstructionBeanItem>, val ctx: Activity) :
        BaseQuickAdapter<InstructionBeanItem, BaseViewHolder>(R.layout.rc_instrution_parent, data) {

        /**
         * A value of -1 means no row is expanded; otherwise it holds the adapter position of the
         * open row.
         */
        private var selectedIndex = -1

        /**
         * For example, tapping row 2 sets 2 and tapping it again sets -1, while tapping row 5 with
         * row 2 open sets 5, so row 2 collapses on the full rebind.
         */
        fun setSelectedIndex(index: Int) {
            if (index == selectedIndex) {
                selectedIndex = -1  // 再次点击，收起当前展开的item
            } else {
                selectedIndex = index  // 点击非展开状态的item，展开该item
            }
            notifyDataSetChanged()
        }

        /**
         * Left empty because onBindViewHolder below does all the binding, since it needs the
         * position to compare with selectedIndex.
         */
        override fun convert(holder: BaseViewHolder, item: InstructionBeanItem) {
        }

        /**
         * Overrides the library's binding path entirely, so convert is never what fills these
         * rows.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            val isSelected = selectedIndex == position
            holder.getView<TextView>(R.id.title).apply {
                text = item!!.tag_name
                textStyleMedium()
                setTextColor(if (isSelected) resources.getColor(R.color.item_selected_tc,
                    null) else resources.getColor(R.color.text_color_title, null))
            }

            holder.getView<AppCompatImageView>(R.id.btn_arrow).apply {
                // The arrow's selected state follows the expansion, and the arrow is hidden for
                // categories with no documents.
                this.isSelected = isSelected
                visibility =
                    if (item!!.instructions_contents.isNotEmpty()) View.VISIBLE else View.GONE
            }
            holder.getView<RecyclerView>(R.id.child).apply {
                visibility = if (isSelected) View.VISIBLE else View.GONE
                // The contents are copied into a new MutableList because InstructionChildAdapter
                // takes a MutableList.
                val contents = mutableListOf<InstructionsContent>()
                for (i in item!!.instructions_contents) {
                    contents.add(i)
                }
                // A new child adapter is built on every bind, including the full rebinds from
                // setSelectedIndex; its click handler reads from this row's contents, not from the
                // outer position.
                adapter = InstructionChildAdapter(contents).apply {
                    setOnItemClickListener { adapter, view, position ->
                        logv(contents[position].file_url,
                            "说明书品类")
                        ctx.startActivity(Intent(ctx, InstructionDetailActivity::class.java).apply {
                            putExtras(Bundle().apply {
                                putString("url", contents[position].file_url)
                                putString("name", contents[position].name)
                            })
                        })
                    }
                }
            }
        }
    }

    class InstructionChildAdapter(data: MutableList<InstructionsContent>) :
        BaseQuickAdapter<InstructionsContent, BaseViewHolder>(R.layout.rc_instrution_child, data) {
        /**
         * Each document row shows only its name; file_url is read by the click handler in
         * InstructionAdapter.
         */
        override fun convert(holder: BaseViewHolder, item: InstructionsContent) {
            logv(item.toString(), "说明书信息")
            holder.getView<TextView>(R.id.title).apply {
                text = item.name
            }
        }
    }

    class InstructionSearchAdapter(data: MutableList<InstructionSearchBeanItem>,
                                   val ctx: Activity) :
        BaseQuickAdapter<InstructionSearchBeanItem, BaseViewHolder>(R.layout.rc_item_detail, data) {
        /**
         * Each search row shows only the name; the activity's click handler pulls file_url and
         * name from the same item.
         */
        override fun convert(holder: BaseViewHolder, item: InstructionSearchBeanItem) {
            logv(item.toString(), "搜索结果")
            holder.getView<TextView>(R.id.detail_item_title).apply {
                text = item.name
            }
        }
    }

}
