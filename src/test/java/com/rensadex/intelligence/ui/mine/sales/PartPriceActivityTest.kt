/*
 * Seeds part prices for two models and checks that picking the second model in the sheet lists
 * that model's parts. The test waits until the screen's view model holds both models before
 * opening the sheet, because the sheet takes the models loaded by then. It then selects wheel
 * position 1 and confirms. The screen must show RT8900 with its two parts, 机芯 first.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.jectpack.viewmodel.PartPriceViewModel
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import standin.server.addPartPrice

class PartPriceActivityTest : AppTest() {

    @Test
    fun pickedModelListsItsPartPrices() {
        server.addPartPrice("RT6600", "靠背气囊", "80")
        server.addPartPrice("RT8900", "机芯", "1200")
        server.addPartPrice("RT8900", "脚部滚轮", "150")
        signIn("13900000031")
        val activity = Robolectric.buildActivity(PartPriceActivity::class.java).setup().get()
        // The model sheet takes the models the screen has loaded when it opens.
        val models = ViewModelProvider(activity)[PartPriceViewModel::class.java].modelList
        // Three price entries cover two models, so a list of size 2 shows the models have loaded.
        waitFor { models.value?.size == 2 }
        activity.findViewById<View>(R.id.price_device).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = (activity.supportFragmentManager.findFragmentByTag("partPrice") as DialogFragment).requireView()
        // Position 1 is the second model, RT8900, in the order the prices were seeded.
        sheet.findViewById<WheelPicker>(R.id.device_wheel).setSelectedItemPosition(1)
        sheet.findViewById<View>(R.id.confirm).performClick()
        // Runs the confirm's pending work before the name and the list are read.
        ShadowLooper.idleMainLooper()
        assertEquals("RT8900", activity.findViewById<TextView>(R.id.price_device).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.rc_part_price)
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // The first row is the first part seeded for RT8900.
        assertEquals("机芯", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.part_price_name).text.toString())
    }
}
