/*
 * A bare View subclass that adds no drawing, state or behaviour.
 */
package com.rensadex.intelligence.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class IdentifyCodeView(context: Context, attr: AttributeSet?) : View(context, attr) {

}
