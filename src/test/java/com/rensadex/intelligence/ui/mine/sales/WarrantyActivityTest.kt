/*
 * Searches two device codes the server holds warranties for. The one dated a year back must show
 * 生效中 and the one five years back 已过期. NATIVE graphics mode lets the test draw a drawable to a
 * bitmap and read a pixel from it. That check makes sure tinting the status badge left the shared
 * grey field drawable, which other pages also use, at its own colour.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import standin.server.addWarranty

@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws drawables to read their colour
class WarrantyActivityTest : AppTest() {

    @Test
    fun searchedDeviceCodeShowsItsWarranty() {
        // The warranty runs from a year before today, so the status depends on the day the test
        // runs only through that one-year offset.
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
        // The tint stays on the badge: the grey field that other pages share keeps its colour.
        val field = activity.getDrawable(R.drawable.shape_f4f4f7_corner_5)!!.apply { setBounds(0, 0, 10, 10) }
        val drawn = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).also { field.draw(Canvas(it)) }
        // The centre pixel (5, 5) lies clear of the rounded corners, so it holds the fill colour
        // alone.
        assertEquals(0xFFF4F4F7.toInt(), drawn.getPixel(5, 5))
    }
}
