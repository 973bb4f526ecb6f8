/*
 * Builds a row of text buttons from a list of FunctionConfig items, placed inside one padded inner
 * layout with its own background, whose share of the row grows with the item count. Styling comes
 * from XML attributes read once in init, and each assignment to list rebuilds every child through
 * initView. isShowGear and optionExtendMethod are read while building, so they must be set before
 * list; actionItemClick is read only when a button is clicked. A button's text switches to
 * fontSelectedColor only when its selected state is set, which this class never does itself.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.core.view.setPadding

import com.rensadex.intelligence.R
import com.rensadex.intelligence.RensadexApplication
import com.rensadex.lib_base.ext.dp
import com.rensadex.module.device.bean.FunctionConfig

class GearPositionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each assignment discards all buttons and rebuilds them from the new items.
     */
    var list: List<FunctionConfig> = ArrayList()
        set(value) {
            field = value
            initView()
        }

    var totalWeight = 5f //显示区域的Weight

    var fontNormalColor = Color.WHITE//字体颜色默认

    var fontSelectedColor = Color.WHITE//字体选中颜色默认

    var fontSize = 15f

    /**
     * Despite the colour default, init stores drawable resource ids here and in
     * gearPositionStatusBack, which initView passes to getDrawable and setBackgroundResource.
     */
    var gearParentBack = Color.WHITE

    var gearPositionStatusBack = Color.WHITE

    var actionItemClick: (Int) -> Unit = {}

    /**
     * Items for which this returns true get no button; the argument is the item's position in
     * list.
     */
    var isShowGear: (Int) -> Boolean = { false }

    /**
     * Receives each created button and its list index right after the button is added, for
     * per-item customisation.
     */
    var optionExtendMethod: (View, Int) -> Unit = { _, _ -> }


    init {
        val ta = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.GearPositionView,
            defStyleAttr,
            0
        )
        totalWeight = ta.getFloat(R.styleable.GearPositionView_totalWeight, totalWeight)
        fontNormalColor =
            ta.getColor(R.styleable.GearPositionView_fontNormalColor, context.getColor(R.color.text_color_title))
        fontSelectedColor =
            ta.getColor(R.styleable.GearPositionView_fontSelectedColor, context.getColor(R.color.white))
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // The dimension comes back in pixels, and dividing by scaledDensity turns it into sp: 45px
        // at scaledDensity 3 gives 15sp, and the default round-trips back to 15.
        fontSize = ta.getDimension(R.styleable.GearPositionView_fontSize, fontSize * scaledDensity) / scaledDensity

        gearParentBack =
            ta.getResourceId(R.styleable.GearPositionView_gearParentBack, R.drawable.shape_normal_radio_nor)
        gearPositionStatusBack =
            ta.getResourceId(R.styleable.GearPositionView_gearPositionStatusBack, R.drawable.selector_dialog_item_bg)
        // A view created in code without attributes builds nothing until list is assigned.
        if (attributeSet != null) {
            initView()
        }
    }

    fun initView() {
        removeAllViews()
        // weightSum is the larger of the item count and totalWeight: with 3 items and totalWeight
        // 5 the inner layout takes 3/5 of the width, and with 7 items it fills the whole row.
        weightSum = if (list.size > totalWeight) {
            list.size.toFloat()
        } else {
            totalWeight
        }
        val LL = LinearLayout(context)
        // Zero width plus a weight lets the weight alone decide the inner layout's width.
        LL.layoutParams = LayoutParams(0.dp.toInt(), LayoutParams.MATCH_PARENT)
        (LL.layoutParams as LayoutParams).weight = list.size.toFloat()
        LL.background = RensadexApplication.CONTEXT.getDrawable(gearParentBack)
        LL.gravity = Gravity.CENTER
        LL.setPadding(4.dp.toInt())
        addView(LL)
        list.forEachIndexed { index, it ->
            if (!isShowGear.invoke(index)) {
                val button = AppCompatButton(context)
                button.layoutParams = LayoutParams(0.dp.toInt(), LayoutParams.MATCH_PARENT, 1f)
                button.gravity = Gravity.CENTER
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)//设置字体大小
                // Clearing the transformation method keeps the theme from upper-casing the title,
                // and removing the state list animator drops the pressed elevation animation.
                button.transformationMethod = null
                button.stateListAnimator = null
                button.text = it.title
                button.setTypeface(null, Typeface.NORMAL)
                button.setBackgroundResource(gearPositionStatusBack)
                val colors = intArrayOf(
                    fontNormalColor,
                    fontSelectedColor
                )
                // A negated attribute means not selected, so unselected buttons use
                // fontNormalColor and selected ones use fontSelectedColor.
                val states =
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected)
                    )
                val color = ColorStateList(states, colors)
                button.setTextColor(color)
                button.setOnClickListener {
                    // The property is read at click time, so a later reassignment of
                    // actionItemClick still takes effect.
                    actionItemClick.invoke(index)
                }
                ViewCompat.setElevation(button, 0f)
                LL.addView(button)
                optionExtendMethod.invoke(button,index)
                invalidate()
            }
        }
    }

}
