/*
 * Lets ViewModelProvider build MoreAppViewModel with a repository passed in from outside.
 */
package com.obrinex.ads.moreapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MoreAppViewModelFactory(private val repository: MoreAppRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(MoreAppViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MoreAppViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
