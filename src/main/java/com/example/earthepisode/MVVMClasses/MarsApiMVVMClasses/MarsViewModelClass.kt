/*
 * Exposes Mars photo responses to the UI by starting MarsRepository's fetch on creation and
 * sharing its marsLiveData object as viewModelLiveData.
 */
package com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.earthepisode.MVVMClasses.MarsApiMVVMClasses.RepositoryFile.MarsRepository
import marsmodels.MarsPhotosResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarsViewModelClass(private val marsRepositoryClass: MarsRepository):ViewModel() {


    val viewModelLiveData:MutableLiveData<MarsPhotosResponse>

    init {
        // Dispatchers.IO keeps the repository call off the main thread. Only the call is launched
        // here, and nothing reads a result from it.
        viewModelScope.launch(Dispatchers.IO) {
            marsRepositoryClass.getMarsApiDataFromRepository()
        }

        viewModelLiveData = marsRepositoryClass.marsLiveData
    }
}
