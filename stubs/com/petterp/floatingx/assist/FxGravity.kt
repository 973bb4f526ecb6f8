// Stand-in for FloatingX (com.petterp.floatingx.assist): the corner the floating view sits in.
package com.petterp.floatingx.assist

import android.view.Gravity

/**
 * Only one corner exists in this stub; FloatingX also offers the other positions.
 */
enum class FxGravity(val value: Int) {
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM)
}
