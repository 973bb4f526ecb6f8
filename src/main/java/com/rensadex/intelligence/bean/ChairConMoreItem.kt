/*
 * Describes one configurable entry by type, icon and title, with callbacks for taps, tip clicks
 * and checked changes. The icon defaults to -1 and every callback defaults to doing nothing.
 */
package com.rensadex.intelligence.bean

import android.view.View

data class ChairConMoreItem(val type: Int = 0, val icon: Int = -1, val title: String = "", val property: String = "",
                            val action: () -> Unit = {}, val onTipClick: ((View) -> Unit)? = null, val onChecked: (Boolean, String) -> Unit = { _: Boolean, _: String -> })
