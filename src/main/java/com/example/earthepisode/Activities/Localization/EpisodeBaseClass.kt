/*
 * Base activity that applies the language stored by LanguageManager to resources whenever it is
 * created. Both subclasses call this before inflating their layouts. updateLanguageInApplication
 * applies a given code without storing it.
 */
package com.example.earthepisode.Activities.Localization

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import localization.LanguageManager

open class EpisodeBaseClass : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val languageManager = LanguageManager(this)
        val savedLanguage = languageManager.language
        languageManager.updateResources(savedLanguage)
    }

    open fun updateLanguageInApplication(languageCode: String) {
        val languageManager = LanguageManager(this)
        languageManager.updateResources(languageCode)

    }
}
