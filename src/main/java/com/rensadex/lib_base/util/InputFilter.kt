/*
 * Installs android.text.InputFilter chains on edit boxes and reports refusals through one shared
 * LiveData, which a screen observes to show a toast. Each setup replaces the box's whole filters
 * array, so only the last setup called on a box stays in force.
 */
package com.rensadex.lib_base.util

import android.text.InputType
import android.widget.EditText
import androidx.lifecycle.MutableLiveData

/**
 * Input limits for edit boxes. A refused input posts its reason to toast.
 */
object InputFilter {
    /**
     * The filters set this with setValue, which works because they run on the main thread as text
     * is edited.
     */
    val toast = MutableLiveData<String>()

    /** Nickname: letters (Chinese included) and digits only, at most maxLength characters. */
    fun mFilter(editText: EditText, maxLength: Int) {
        // Filters run in array order, each seeing the previous one's output. The length limit
        // therefore counts only characters that passed the letter-or-digit check.
        editText.filters = arrayOf(
            android.text.InputFilter { source, start, end, _, _, _ ->
                val kept = source.subSequence(start, end).filter { Character.isLetterOrDigit(it) }
                // null accepts the edit unchanged. Returning kept replaces the inserted text with
                // just its letters and digits.
                if (kept.length == end - start) null else kept.also { toast.value = "仅支持中英文和数字" }
            },
            android.text.InputFilter { source, start, end, dest, dstart, dend ->
                val keep = maxLength - (dest.length - (dend - dstart))
                if (keep >= end - start) null
                else source.subSequence(start, start + keep.coerceAtLeast(0)).also { toast.value = "最多输入${maxLength}个字" }
            }
        )
    }

    @JvmName("mFilterExt")
    fun EditText.mFilter(maxLength: Int) = mFilter(this, maxLength)

    /** Whole numbers of at most maxLength digits. */
    fun mNumberFilter(editText: EditText, maxLength: Int) {
        // TYPE_CLASS_NUMBER gives a digit keyboard, and LengthFilter caps the count at maxLength.
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(android.text.InputFilter.LengthFilter(maxLength))
    }

    /** Numbers with at most intDigits digits before the point and one after it, e.g. 120.9. */
    fun setupDecimalInputFilter(editText: EditText, intDigits: Int) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // With intDigits 3, the texts 120.9, 12. and the empty text all match, while 1209 and
        // 12.34 do not.
        val pattern = Regex("\\d{0,$intDigits}(\\.\\d?)?")
        editText.filters = arrayOf(android.text.InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            // The whole text after the edit is checked. Returning an empty string drops the
            // inserted characters.
            if (pattern.matches(result)) null else ""
        })
    }
}
