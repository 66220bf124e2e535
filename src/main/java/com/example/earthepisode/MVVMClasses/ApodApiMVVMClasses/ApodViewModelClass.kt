/*
 * Exposes APOD data to the UI. On creation it starts the repository's fetch and publishes the
 * repository's own LiveData, so whatever the repository posts appears here.
 */
package com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.earthepisode.MVVMClasses.ApodApiMVVMClasses.RepositoryFile.ApodRepository
import apodmodels.ApodModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApodViewModelClass(private val repositoryClass:ApodRepository):ViewModel(){


    /**
     * Same object as repositoryClass.apodLiveData, since only the reference is assigned.
     */
    val viewModelLiveData: MutableLiveData<ApodModel>

    init {
        viewModelScope.launch(Dispatchers.IO) {
            repositoryClass.getApodApiDataFromRepository()
        }

        viewModelLiveData = repositoryClass.apodLiveData
    }
}
