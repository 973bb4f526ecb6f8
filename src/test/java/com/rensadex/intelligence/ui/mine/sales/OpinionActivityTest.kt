/*
 * Tests the opinion form that opens from the first row of the feedback screen. openForm() signs
 * in, builds the feedback screen, taps row 0 and builds the form from the intent it started. It
 * returns the feedback controller too, so a test can pause and resume that screen. One test fills
 * model, type and description, submits, and expects the record in the feedback history. The other
 * leaves the model out and expects a refusal with nothing stored on the server.
 */
package com.rensadex.intelligence.ui.mine.sales

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensadex.intelligence.AppTest
import com.rensadex.intelligence.R
import com.rensadex.intelligence.latestToast
import com.rensadex.intelligence.signIn
import com.rensadex.intelligence.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.opinionsOf

class OpinionActivityTest : AppTest() {

    /** Opens the feedback screen and, from its first row ("功能异常"), the opinion form. */
    private fun openForm(phone: String): Pair<ActivityController<FeedbackActivity>, OpinionActivity> {
        signIn(phone)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val rows = feedback.get().findViewById<RecyclerView>(R.id.rv_opinion_feedback)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val form = Robolectric.buildActivity(OpinionActivity::class.java, shadowOf(feedback.get()).nextStartedActivity).setup().get()
        return feedback to form
    }

    @Test
    fun submittedOpinionShowsInHistory() {
        val (feedback, form) = openForm("13900000021")
        form.findViewById<View>(R.id.opinion_device_name).performClick()
        // The model picker is started for a result. Answering it with RESULT_OK and a chair_model
        // extra is how the form receives the chosen model.
        val select = shadowOf(form).nextStartedActivityForResult
        shadowOf(form).receiveResult(select.intent, Activity.RESULT_OK, Intent().putExtra("chair_model", "RT8900"))
        form.findViewById<RadioButton>(R.id.rb_app).performClick()
        form.findViewById<EditText>(R.id.opinion_problem_des).setText("按摩中途停止")
        form.findViewById<View>(R.id.opinion_apply_button).performClick()
        waitFor { form.isFinishing }
        // The history is read only after this pause and resume, which the test relies on to
        // refresh the record list once the form has finished.
        feedback.pause().resume()
        val history = feedback.get().findViewById<RecyclerView>(R.id.rv_feedback_record)
        waitFor { history.adapter?.itemCount == 1 }
        // Layout creates the view holder for row 0, which the reads below need.
        history.measure(0, 0); history.layout(0, 0, 1000, 1000)
        val row = history.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("按摩中途停止", row.findViewById<TextView>(R.id.item_record_desc).text.toString())
        // The record keeps the type of the feedback row that opened the form.
        assertEquals("功能异常", row.findViewById<TextView>(R.id.tv_record_type_msg).text.toString())
    }

    @Test
    fun incompleteFormIsRefused() {
        val (_, form) = openForm("13900000022")
        form.findViewById<EditText>(R.id.opinion_problem_des).setText("没有选择型号")
        form.findViewById<View>(R.id.opinion_apply_button).performClick()
        // No model was chosen, so the submit is refused with a toast and the form stays open.
        assertEquals("数据填写不完善", latestToast())
        assertFalse(form.isFinishing)
        // The server holds no opinion for this user, so the refusal happened before any request
        // was stored.
        assertEquals(0, opinionsOf(server.users["13900000022"]!!).size)
    }
}
