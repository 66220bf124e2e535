/*
 * Lets ViewModelProvider create WeatherViewModel with its repository.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.earthepisode.MVVMClasses.WeatherApiMVVMClasses.RepositoryFile.WeatherRepository

class WeatherViewModelFactory(private val weatherRepository: WeatherRepository) : ViewModelProvider.Factory {

    /**
     * Every call returns a new WeatherViewModel, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WeatherViewModel(weatherRepository) as T
    }
}
