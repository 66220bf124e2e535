/*
 * Lets the user search for a place and return it to the calling activity as a GeoName result. Each
 * text change sends a query to the GeoNames service through Retrofit, and GeoNameCallback fills
 * the recycler list with the reply; tapping a row finishes with that entry. The done icon or
 * keyboard action instead geocodes the typed text on the device and returns a GeoName built from
 * it. Both paths put the result under the same extra key.
 */
package com.example.earthepisode.GeoNamingClasses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.earthepisode.AdsClasses.AdsSettings
import app.databinding.GeoNamesBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EarthEpisodeGeoNameActivity : AppCompatActivity(), TextWatcher, TextView.OnEditorActionListener {
    lateinit var binding: GeoNamesBinding
    /**
     * Row limit sent, as a string, with every search query.
     */
    private var maxRowsArea = 100
    var listResultsArea = ArrayList<GeoName>()
    /**
     * Starts true and is set true again whenever a search request fails or returns an error
     * status; doneBtnClick only geocodes while it is true.
     */
    var isGeoNameFailedArea = true

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        binding = GeoNamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.delIcon.setOnClickListener { onBackPressed() }
        binding.doneIcon.setOnClickListener { doneBtnClick() }
        binding.editText.addTextChangedListener(this)
        binding.editText.setOnEditorActionListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Reads the trimmed field text rather than s, so whitespace-only input sends no request, while
     * every non-empty change starts a new asynchronous search.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = binding.editText.text.toString().trim()
        if (query.length > 0) {
            getDataFromGeoNames(query)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Any editor action, whatever its actionId, is treated as pressing done, and returning true
     * marks the event consumed.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        doneBtnClick()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Geocoding here runs synchronously through PlaceGeocoder, so the UI thread waits until the
     * lookup ends.
     */
    private fun doneBtnClick() {
        if (isGeoNameFailedArea) {
            val address = binding.editText.text.toString().trim()
            val adminCodes = AdminCodes("Code")

            val latLng = PlaceGeocoder.getPlaceLocationFromAddress(this, address)
            if (latLng != null) {
                // Only the geocoded coordinates, as strings, and the typed address come from
                // input; every other field is a fixed literal.
                val geoName = GeoName(
                    "Code",
                    latLng.longitude.toString(),
                    1,
                    "toponymName",
                    "countryId",
                    "fcl",
                    100,
                    "countryCode",
                    address,
                    "fclName",
                    adminCodes,
                    "Country Name",
                    "fcodeName",
                    "adminName1",
                    latLng.latitude.toString(),
                    "fcode"
                )
                val intent = Intent()
                // The caller reads this key on this path and on the list-selection path in
                // GeoNameCallback.
                intent.putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", geoName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this, "Location not found", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Builds a service from the shared client on each call and enqueues the request, so the reply
     * arrives later through the callback.
     */
    private fun getDataFromGeoNames(str: String) {
        GeoNamesClient.getInstance(this).create(GeoNamesService::class.java).getGeoResults(
            str,
            maxRowsArea.toString(),
            AdsSettings.geo_naming_search_key
        ).enqueue(GeoNameCallback(this))
    }

    /**
     * Holds the activity directly and writes its list, flag and recycler adapter when a reply
     * arrives.
     */
    class GeoNameCallback(private val activity: EarthEpisodeGeoNameActivity) : Callback<SearchResult> {

        override fun onResponse(call: Call<SearchResult>, response: Response<SearchResult>) {
            if (response.isSuccessful) {
                // Clearing first means a successful reply with no body leaves the list empty while
                // the previous adapter stays attached.
                activity.listResultsArea.clear()
                val resultObject = response.body()
                if (resultObject != null) {
                    try {
                        // The cast throws if geonames is not an ArrayList; the catch below logs it
                        // and the adapter is left unchanged.
                        activity.listResultsArea = resultObject.geonames as ArrayList<GeoName>
                        // Selecting a result hands it back to the calling activity
                        val geoNamesAdapter = GeoNamesAdapter(activity.listResultsArea, activity) { geoName ->
                            val intent = Intent()
                            intent.putExtra("GEONAME_CLASS_TO_ACTIVITY_RESULTS", geoName)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                        activity.binding.recyclerView.adapter = geoNamesAdapter
                    } catch (e: Exception) {
                        Log.e("sfsdfsdfsd", "onResponse: " + e.message)
                    }
                }
            } else {
                // An HTTP error status keeps the on-device geocoding path in doneBtnClick open.
                activity.isGeoNameFailedArea = true
            }
        }

        override fun onFailure(call: Call<SearchResult>, t: Throwable) {
            activity.isGeoNameFailedArea = true
        }
    }
}
