/*
 * Lets ViewModelProvider build SpaceVideoViewModel with its repository argument.
 */
package com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile.SpaceVideoRepository

class SpaceVideoViewModelFactory(private val spaceVideoRepository: SpaceVideoRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: every call returns a new SpaceVideoViewModel around the same
     * repository, cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SpaceVideoViewModel(spaceVideoRepository) as T
    }
}
