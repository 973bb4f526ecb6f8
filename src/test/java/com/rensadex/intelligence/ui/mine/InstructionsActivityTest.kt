/*
 * Searches the instructions page for a seeded manual. A hit must open InstructionDetailActivity
 * with the document URL, and a miss must hide the results list.
 */
package com.rensadex.intelligence.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.addInstruction

class InstructionsActivityTest : AppTest() {

    /**
     * Depth-first search for the first EditText under v, since the search field is found without
     * an id.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    @Test
    fun aFoundInstructionOpensItsDocumentAndAMissShowsTheListAgain() {
        // The document URL points at the test server's files path.
        val url = "${server.url}/files/a70max.pdf"
        server.addInstruction("按摩椅", "A70Max 使用说明书", url)
        val activity = Robolectric.buildActivity(InstructionsActivity::class.java).setup().get()
        val keys = editText(activity.window.decorView)!!
        val results = activity.findViewById<RecyclerView>(R.id.rv_search_result)

        keys.setText("A70Max")
        activity.findViewById<View>(R.id.btn_search).performClick()
        waitFor { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The detail screen exists only as a started intent, so its class and url extra are
        // checked there.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(InstructionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(url, detail.getStringExtra("url"))

        keys.setText("X9")
        activity.findViewById<View>(R.id.btn_search).performClick()
        // X9 matches nothing, and the results list must become GONE.
        waitFor { results.visibility == View.GONE }
    }
}
