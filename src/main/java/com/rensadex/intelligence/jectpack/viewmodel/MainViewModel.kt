/*
 * Holds a MainRepository but declares no state or methods of its own.
 */
package com.rensadex.intelligence.jectpack.viewmodel

import androidx.lifecycle.ViewModel

import com.rensadex.intelligence.jectpack.repository.MainRepository

class MainViewModel(val repository: MainRepository) : ViewModel() {
}
