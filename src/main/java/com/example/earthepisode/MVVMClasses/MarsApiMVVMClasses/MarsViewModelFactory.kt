/*
 * Lets a ViewModelProvider create MarsViewModelClass with the given repository. Each create call
 * builds a new view model, whatever modelClass is requested.
 */
package com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile.MarsRepository

class MarsViewModelFactory(private val marsRepositoryClass: MarsRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MarsViewModelClass(marsRepositoryClass) as T
    }
}
