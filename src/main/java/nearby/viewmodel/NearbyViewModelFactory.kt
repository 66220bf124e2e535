/*
 * Creates a NearbyViewModel around the repository given to the factory, whatever modelClass is
 * asked for.
 */
package nearby.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.earthepisode.MVVMClasses.NearbyApiMVVMClasses.RepositoryFile.NearbyRepository

class NearbyViewModelFactory(private val nearbyRepositoryClass: NearbyRepository):ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NearbyViewModel(nearbyRepositoryClass) as T
    }
}
