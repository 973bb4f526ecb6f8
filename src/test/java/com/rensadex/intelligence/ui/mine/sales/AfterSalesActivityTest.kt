/*
 * Walks after-sales support from its list into warranty lookup and then evaluation. Privacy
 * consent is first marked as agreed. A tap on the first list item must log a warrantyw_click event
 * through MPLogger. A search for a code the server has no warranty for must end in the not-found
 * toast, and the evaluate button must open the evaluation screen with its title.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.mpaas.mas.adapter.api.MPLogger
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AfterSalesActivityTest : AppTest() {

    @Test
    fun theWarrantyItemIsReportedAndAnUnknownCodeIsNotFoundThenEvaluateOpens() {
        QuinoxlessPrivacyUtil.setUserAgreed(RuntimeEnvironment.getApplication(), true)
        signIn("13900000071")
        val sales = Robolectric.buildActivity(AfterSalesActivity::class.java).setup().get()
        val items = sales.findViewById<RecyclerView>(R.id.rc_after_sales)
        // Measuring and laying the list out at 1000 by 1000 creates its view holders, which
        // findViewHolderForAdapterPosition needs.
        items.measure(0, 0); items.layout(0, 0, 1000, 1000)
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.sales_item_all).performClick()
        // last picks the newest warrantyw_click event, so earlier events in MPLogger.EVENTS do not
        // affect the check.
        assertEquals("", MPLogger.EVENTS.last { it.logId == "warrantyw_click" }.params["massage_device"])

        val warranty = Robolectric.buildActivity(WarrantyActivity::class.java, shadowOf(sales).nextStartedActivity).setup().get()
        val input = warranty.findViewById<EditText>(R.id.warranty_input)
        input.setText("SN9999")
        // Fires the search action as the keyboard's search key would, with a code the server holds
        // no warranty for.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { latestToast() == "未查询到该设备的质保信息" }

        warranty.findViewById<android.view.View>(R.id.warranty_evaluate).performClick()
        val evaluate = Robolectric.buildActivity(EvaluateActivity::class.java, shadowOf(warranty).nextStartedActivity).setup().get()
        assertEquals("客户评价", evaluate.findViewById<TextView>(R.id.nav_title).text.toString())
    }
}
