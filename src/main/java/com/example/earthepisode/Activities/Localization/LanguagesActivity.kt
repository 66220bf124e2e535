/*
 * Lets the user pick one of nine app languages and apply it. initializeView fills the list, notes
 * which screen opened it and marks the saved language code in the adapter. Each row click maps the
 * row's name to a code. Applying updates the resources, stores the code and the list position,
 * then opens the welcome screen when opened from splash and the dashboard otherwise.
 */
package com.example.earthepisode.Activities.Localization

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LanguagesBinding
import com.example.earthepisode.Activities.DashBoard.MainActivity
import com.example.earthepisode.Activities.SplashAndWelcome.EarthMapWelcomeScreen
import com.example.earthepisode.Adapters.LangAdapter.LanguageAdapter
import com.example.earthepisode.AdsClasses.JourneyAnalytics
import com.example.earthepisode.AdsClasses.PurchaseStatus
import localization.LanguageManager

class LanguagesActivity : EpisodeBaseClass() , LanguageAdapter.OnItemClickListener {

    lateinit var binding: LanguagesBinding
    lateinit var languagesList : MutableList<String>
    lateinit var languagesAdapter: LanguageAdapter
    /**
     * Holds a language code such as "en", not a display name. It starts as the saved code and
     * changes only in onItemClick.
     */
    var selectedLanguage : String = ""
    var getActivityType : String = ""
    /**
     * Row of the last click, stored under "CurrentPositionIndexLanguages" on apply; it stays 0 if
     * no row was clicked.
     */
    var currentPosition = 0
    var sharedPref : SharedPreferences?=null
    /**
     * False until the first onItemClick. That first call only sets the flag.
     */
    var notRunFirstTime: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeView()
        buttonClickListeners()

        mediumRectangleBanner()

    }

    private fun getSavedLanguage(): String {

        val languageManager = LanguageManager(this)
        return languageManager.language

    }

    private fun saveCurrentLanguage(language: String) {

        val languageManager = LanguageManager(this)
        languageManager.language = language

    }

    private fun mediumRectangleBanner() {
        val purchaseStatus = PurchaseStatus(this)

        if (purchaseStatus.shouldShowAds()){
            if (purchaseStatus.YearlyPurchasedAds() && purchaseStatus.MonthlyPurchasedAds() && purchaseStatus.WeeklyPurchasedAds()) {

                JourneyAnalytics.EarthEpisode_Medium_Rectangle_Banner_Language(binding.adViewContainer, this)

            } else {
                binding.adViewContainer.visibility = View.GONE

            }

        } else{
            binding.adViewContainer.visibility = View.GONE

        }

    }

    fun buttonClickListeners(){
        // Uses sharedPref, which initializeView sets before onCreate wires this listener. The
        // language is applied and saved before the next screen starts. This activity is not
        // finished, so it stays on the back stack.
        binding.applyLanguageButton.setOnClickListener {

            updateLanguageInApplication(selectedLanguage)

            if (getActivityType == "SplashActivityIntent") {
                JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Apply_From_Splash_Lang_To_Main",this)

                val intent = Intent(this, EarthMapWelcomeScreen::class.java)
                startActivity(intent)
            }else{
                JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Apply_From_Lang_To_Main",this)

                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("ActivityFrom", "Languages")
                }
                startActivity(intent)
            }
            sharedPref!!.edit().putInt("CurrentPositionIndexLanguages", currentPosition).apply()

        }
    }

    fun initializeView(){

        // A missing extra gives "", so any caller without it takes the dashboard branches.
        getActivityType = intent.getStringExtra("ActivityType").orEmpty()

        if (getActivityType == "SplashActivityIntent"){
            Log.d("dfsdsdsds", "initializeView from splash activity : ")
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Languages_Activity_From_Splash",this)
        }else {
            Log.d("dfsdsdsds", "initializeView from main activity : ")
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Languages_Activity_From_Dashboard",this)
        }

        sharedPref = getSharedPreferences(packageName, Context.MODE_PRIVATE)

        binding.languagesRecycler.setHasFixedSize(true)
        binding.languagesRecycler.layoutManager = LinearLayoutManager(this)

        // Each name must match one of the strings compared in onItemClick to get a code.
        languagesList = ArrayList()
        languagesList.add("English")
        languagesList.add("Arabic")
        languagesList.add("Dutch")
        languagesList.add("French")
        languagesList.add("German")
        languagesList.add("Hindi")
        languagesList.add("Spanish")
        languagesList.add("Turkish")
        languagesList.add("Italian")


        languagesAdapter = LanguageAdapter(languagesList,this)
        binding.languagesRecycler.adapter = languagesAdapter

        // The adapter receives the saved code, not a display name such as "English".
        selectedLanguage = getSavedLanguage()

        languagesAdapter.selectedLanguage = selectedLanguage
        languagesAdapter.clickListener = this


    }

    /**
     * super is not called, so this activity stays open while a new welcome or main screen starts,
     * chosen the same way as on apply.
     */
    override fun onBackPressed() {

        if (getActivityType == "SplashActivityIntent"){
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_From_Lang_To_Welcome",this)

            val intent = Intent(this, EarthMapWelcomeScreen::class.java)
            startActivity(intent)
        }else{
            JourneyAnalytics.firebaseAnalyticsForUsersToCheckUserJourney("Back_From_Lang_To_Main",this)

            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("ActivityFrom", "Languages")
            }
            startActivity(intent)

        }

    }


    /**
     * Compares the row text case-sensitively with the nine names. A null or unmatched text leaves
     * selectedLanguage unchanged, but the position is still recorded. For example, tapping
     * "French" at row 3 sets "fr" and currentPosition 3.
     */
    override fun onItemClick(position: Int, text: String?) {
        if (text.equals("English",false)){

            selectedLanguage = "en"


        }else if (text.equals("Arabic",false)){

            selectedLanguage = "ar"


        }else if (text.equals("Dutch",false)){

            selectedLanguage = "nl"


        }else if (text.equals("French",false)){

            selectedLanguage = "fr"


        }else if (text.equals("German",false)){

            selectedLanguage = "de"


        }else if (text.equals("Hindi",false)){

            selectedLanguage = "hi"


        }else if (text.equals("Spanish",false)){

            selectedLanguage = "es"


        }else if (text.equals("Turkish",false)){

            selectedLanguage = "tr"


        }else if (text.equals("Italian",false)){

            selectedLanguage = "it"
        }

        // The unchecked button therefore stays visible until a second click.
        if (notRunFirstTime){

            binding.applyLanguageUnCheckButton.visibility = View.GONE
            binding.applyLanguageButton.visibility = View.VISIBLE

        }else{
            notRunFirstTime = true
        }

        currentPosition = position
    }

    /**
     * The base call applies the code; saving it afterwards lets EpisodeBaseClass.onCreate apply
     * the same language in every activity created later.
     */
    override fun updateLanguageInApplication(languageCode: String) {
        super.updateLanguageInApplication(languageCode)
        saveCurrentLanguage(languageCode)
    }


}
