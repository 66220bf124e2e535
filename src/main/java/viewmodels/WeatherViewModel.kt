/*
 * Passes forecast requests to WeatherRepository and exposes the repository's own LiveData, so the
 * screen observes the answers the repository posts.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository
import com.example.earthepisode.Models.WeatherModel.WeatherResponse

class WeatherViewModel(private val weatherRepository: WeatherRepository) : ViewModel() {

    val weatherViewModelLiveData: MutableLiveData<WeatherResponse> = weatherRepository.weatherLiveData

    /** Asks the forecast for this point; the answer arrives through weatherViewModelLiveData. */
    fun getWeatherFromViewModel(latitude: Double, longitude: Double, context: Context) {
        // The repository cancels any call still running before it enqueues this one, so the answer
        // for the last point asked is the one that arrives.
        weatherRepository.getWeatherFromRepository(latitude, longitude)
    }
}
