/*
 * Shows a list of Children as buttons in a three-column grid. Each cell is aligned by its column,
 * and the button whose cate_name equals the selected string is shown as pressed. Button clicks go
 * to the adapter's item-click handling with the holder's current position.
 */
package com.rensadex.intelligence.ui.dialog.bottom

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensadex.intelligence.R
import com.rensadex.intelligence.ui.mall.bean.Children

@SuppressLint("ClickableViewAccessibility")
class SeriesAdapter(
  data: MutableList<Children>
) : BaseQuickAdapter<Children, BaseViewHolder>(
  R.layout.gv_item_series, data
) {
  /**
   * Compared with each item's cate_name; it is empty until setSelected is called, and a change
   * shows only when items are bound again.
   */
  private var mSelected = ""
  fun setSelected(str: String){
    mSelected = str
  }
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
    super.onBindViewHolder(holder, position, payloads)
    val itemView = holder.getView<LinearLayout>(R.id.item_view)
    // Align items by column in a three-column grid
    when {
      position == 0 -> {
        itemView.gravity = Gravity.START
      }
      // The column comes from position mod 3: 3 gives 0 and START, 4 gives (4+2)%3 = 0 and CENTER,
      // 5 gives (5+1)%3 = 0 and END.
      position % 3 == 0 -> {
        itemView.gravity = Gravity.START
      }
      (position + 2) % 3 == 0 -> {
        itemView.gravity = Gravity.CENTER
      }
      (position + 1) % 3 == 0 -> {
        itemView.gravity = Gravity.END
      }
    }
  }
  override fun convert(holder: BaseViewHolder, item: Children) {
    val categoryName = holder.getView<Button>(R.id.category_name)
    categoryName.setOnClickListener {
      val itemView = categoryName.rootView
      setOnItemClick(itemView,holder.layoutPosition)
    }
    // Both branches set the state because holders are reused and would otherwise keep an earlier
    // item's pressed look.
    if(item.cate_name == mSelected){
      categoryName.isPressed = true
    }else{
      categoryName.isPressed = false
    }
    holder.setText(R.id.category_name,item.cate_name)

  }


}
