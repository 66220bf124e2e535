package localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app language (a language code, English until one is chosen) in SharedPreferences and
 * applies a language to the given context's resources.
 */
class LanguageManager(private val context: Context) {

    private val preferences = context.getSharedPreferences("LanguagePrefs", Context.MODE_PRIVATE)

    var language: String
        get() = preferences.getString("language", "en") ?: "en"
        set(value) = preferences.edit().putString("language", value).apply()

    fun updateResources(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
