/*
 * Declares an empty ViewModel subclass with no state or methods.
 */
package com.rensadex.intelligence.jectpack.livedata

import androidx.lifecycle.ViewModel

class TextLiveData : ViewModel()
