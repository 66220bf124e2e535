/*
 * Exposes space video search results to the UI. On construction it runs the repository's
 * getSpaceVideosFromRepository on an IO coroutine and reuses the repository's spaceVideoLiveData,
 * so whatever the repository posts there reaches this view model's observers.
 */
package com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.earthepisode.MVVMClasses.SpaceApiMVVMClasses.RepositoryFile.SpaceVideoRepository
import spacevideomodels.SpaceVideosResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpaceVideoViewModel(private val spaceVideoRepository: SpaceVideoRepository) : ViewModel() {

    val spaceVideoViewModelLiveData: MutableLiveData<SpaceVideosResponse>

    init {
        viewModelScope.launch(Dispatchers.IO) {
            spaceVideoRepository.getSpaceVideosFromRepository()
        }

        spaceVideoViewModelLiveData = spaceVideoRepository.spaceVideoLiveData
    }
}
