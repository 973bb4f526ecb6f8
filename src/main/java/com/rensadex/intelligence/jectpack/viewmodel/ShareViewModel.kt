/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.ViewModel

class ShareViewModel : ViewModel() {

}
