/*
 * A LinearLayoutCompat subclass with no added attributes, children or behaviour.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

class OperateSingleSelect(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs){
}
