/*
 * Exposes EPIC image lists to the UI. Creating the view model starts the repository fetch and
 * republishes the repository's LiveData object, so posts there reach observers here.
 */
package com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.earthepisode.MVVMClasses.EpicApiMVVMClasses.RepositoryFile.EpicRepository
import epicmodels.EpicImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EpicViewModelClass(private val epicRepositoryClass: EpicRepository):ViewModel() {

    val epicViewModelLiveData: MutableLiveData<List<EpicImage>>

    init {
        viewModelScope.launch(Dispatchers.IO) {
            epicRepositoryClass.getEpicDataFromRepository()
        }

        // Assigning after the launch is harmless, because this object already exists and receives
        // later posts.
        epicViewModelLiveData = epicRepositoryClass.epicLiveData
    }
}
