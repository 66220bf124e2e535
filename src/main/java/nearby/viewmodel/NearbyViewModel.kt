/*
 * Passes nearby-place queries to NearbyRepository and exposes the repository's nearbyLiveData as
 * it is, so results reach callers through observation rather than a return value.
 */
package nearby.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile.NearbyRepository
import models.NearbyPlacesResponse

class NearbyViewModel(private val nearbyRepositoryClass: NearbyRepository):ViewModel() {
        fun NearByPassDataToRepository(category:String, lat: Double, lng:Double, context:Context){
            nearbyRepositoryClass.getNearByPlacesDataFromRepository(category = category, lat=lat, lng=lng, context)
        }

    val nearbyViewModelLiveData: LiveData<NearbyPlacesResponse> = nearbyRepositoryClass.nearbyLiveData

}
