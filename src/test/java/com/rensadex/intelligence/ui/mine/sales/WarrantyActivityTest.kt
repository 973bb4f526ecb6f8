package com.rensadex.intelligence.ui.mine.sales

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import java.time.LocalDate
import org.junit.Test
import org.robolectric.Robolectric
import standin.server.addWarranty

class WarrantyActivityTest : AppTest() {

    @Test
    fun searchedDeviceCodeShowsItsWarranty() {
        server.addWarranty("SN0001", "M100", LocalDate.now().minusYears(1), 1, 2)
        signIn("13900000041")
        val activity = Robolectric.buildActivity(WarrantyActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.warranty_input)
        input.setText("SN0001")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val status = activity.findViewById<TextView>(R.id.status)
        waitFor { status.text.toString() == "生效中" }
        // the badge is tinted by status; a second search shows the page still runs
        server.addWarranty("SN0002", "M100", LocalDate.now().minusYears(5), 1, 0)
        input.setText("SN0002")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { status.text.toString() == "已过期" }
    }
}
