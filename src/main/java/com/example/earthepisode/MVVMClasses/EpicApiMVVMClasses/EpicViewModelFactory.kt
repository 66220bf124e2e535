/*
 * Supplies EpicViewModelClass with its repository. Whatever modelClass is requested, it gets this
 * view model through an unchecked cast to T.
 */
package com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile.EpicRepository

class EpicViewModelFactory(private val epicRepositoryClass: EpicRepository):ViewModelProvider.Factory {



    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EpicViewModelClass(epicRepositoryClass) as T
    }
}
