/*
 * Runs a product search screen. A keyword from the intent extras, or one typed and confirmed with
 * Enter, goes to MallViewModel.getProgramList along with the current page. Results come back
 * through the programList LiveData into a two-column MallProgramAdapter, which shows a
 * screen-sized empty view when the list is empty. Tapping a result opens ProgramDetailActivity and
 * closes the search.
 */
package com.rensadex.intelligence.ui.mall

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.rensadex.intelligence.R
import com.rensadex.intelligence.databinding.ActivitySearchBinding
import com.rensadex.intelligence.jectpack.viewmodel.MallViewModel
import com.rensadex.intelligence.ui.base.HBaseNfcActivity
import com.rensadex.intelligence.ui.mall.adapter.MallProgramAdapter
import com.rensadex.lib_base.ext.getDp
import com.rensadex.lib_base.ext.logv
import com.rensadex.lib_base.util.ScreenUtils
import com.rensadex.lib_base.util.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchActivity : HBaseNfcActivity() {
    private val viewModel by viewModel<MallViewModel>()
    /**
     * Lazy, so the first access to binding sets the content view and attaches this activity as
     * lifecycle owner.
     */
    private val binding: ActivitySearchBinding by lazy {
        DataBindingUtil.setContentView<ActivitySearchBinding>(
            this,
            R.layout.activity_search
        ).apply {
            lifecycleOwner = this@SearchActivity
        }
    }

    /**
     * Assigned in initView. The programList observer calls it, so initView must run before the
     * first list value arrives.
     */
    private lateinit var adapter: MallProgramAdapter

    init {
        setFullScreen(true)
    }

    override fun initView() {
        binding.apply {
            /**
             * 动态Margin 操作状态栏
             */
            headView.apply {
                // Moves the header below the status bar by using the status bar height as its top
                // margin, since init requests full screen.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = StatusBarUtil.getStatusBarHeight(headView.context)
                layoutParams = params
            }
            btnBack.setOnClickListener {
                finish()
            }
            adapter = MallProgramAdapter(null).apply {
                rcSearchProgram.adapter = this

                // Looks up the tapped item in viewModel.programList by position, which only
                // matches because the observer feeds that same list to the adapter.
                setOnItemClickListener { adapter, view, position ->
                    val bundel = Bundle()
                    bundel.putString(
                        "detail",
                        viewModel.programList.value!![position].detail_url
                    )//商品详情 url
                    bundel.putString(
                        "pid",
                        viewModel.programList.value!![position].program_id.toString()
                    )
                    bundel.putString(
                        "pn",
                        viewModel.programList.value!![position].store_name
                    )
                    startActivity(
                        Intent(this@SearchActivity, ProgramDetailActivity::class.java).putExtras(bundel)
                    )
                    // Closing the search here means Back from the detail screen skips the search
                    // page.
                    finish()
                }
            }
            val emptyView = layoutInflater.inflate(R.layout.search_res_empty_view, null)
            emptyView.findViewById<TextView>(R.id.title).text = "未搜索到哦～ \n请更换关键词后再试吧"
            emptyView.setOnClickListener { }
            // Sized to the screen minus 20dp in width and 150dp in height, centred horizontally.
            // It is inflated without a parent, so these params are set here.
            emptyView.layoutParams = FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth() - 20.getDp().toInt(),
                ScreenUtils.getScreenHeight() - 150.getDp().toInt()
            ).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL
            }
            adapter.setEmptyView(emptyView)
            binding.rcSearchProgram.apply {
                layoutManager = GridLayoutManager(context, 2)
            }
            try {
                // extras!! throws when the intent has no extras. The catch only logs the message,
                // so the screen still opens with an empty box and no request.
                val keyword = intent.extras!!.getString("keyword")
                if (!keyword.isNullOrEmpty()) {
                    binding.editRes.setText(keyword)
                    viewModel.getProgramList(
                        mutableMapOf(
                            "page" to viewModel.pageInfo.page,
                            "keyword" to keyword
                        )
                    )
                }
            } catch (e: Exception) {
                e.message.toString().logv("加载结果")
            }
            // Only the ACTION_DOWN of Enter searches, so one key press sends one request. The page
            // info is reset first so the new keyword starts from its first page. Returning false
            // leaves the key for the EditText to handle too.
            binding.editRes.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    hidSoftInput(v)
                    viewModel.pageInfo.reset()
                    viewModel.getProgramList(
                        mutableMapOf(
                            "page" to viewModel.pageInfo.page,
                            "keyword" to binding.editRes.text
                        )
                    )
                }
                false
            }
        }
    }

    override fun startObserve() {
        viewModel.isLoading.observe(this, Observer {
            if (it) {
                binding.rcSearchProgram.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            } else {
                // Keeps the loading view up for 1.5 seconds after loading ends before the list
                // reappears. Observers run on the main thread, so myLooper is the main looper
                // here.
                Handler(Looper.myLooper()!!).postDelayed(Runnable {
                    binding.rcSearchProgram.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                }, 1500)
            }
        })
        viewModel.programList.observe(this, Observer {
            // Replaces the adapter's items with each new value rather than appending them.
            adapter.setList(it)
        })
    }

    override fun initData() {
    }
}
