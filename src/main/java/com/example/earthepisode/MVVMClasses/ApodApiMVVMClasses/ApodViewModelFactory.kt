/*
 * Builds ApodViewModelClass around the repository passed in, because that view model has no
 * no-argument constructor for a provider to call.
 */
package com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile.ApodRepository

class ApodViewModelFactory(private val repositoryClass:ApodRepository):ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ApodViewModelClass(repositoryClass) as T
    }
}
