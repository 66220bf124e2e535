/*
 * Wraps the User Messaging Platform consent state in one process-wide instance. Callers first run
 * getConsentFromUserChoiceData from an activity. That call refreshes the consent info, may show a
 * form, and then reports through the listener with a FormError, or null when there is none. After
 * that, getCanRequestForAdmobAdsEpisode tells whether ads may be requested. The privacy-options
 * status check and form give an entry point where users can change an earlier choice.
 */
package com.example.earthepisode.AdsClasses

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class AdmobConsentManager private constructor(context: Context) {
    /**
     * Taken from the context passed on the first factory call; contexts passed on later calls are
     * ignored.
     */
    private val admobGetFromUserConsentInformationData: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    fun interface ConsentGatheringListener {
        fun consentGatheringCompletingInterface(consentInformationError: FormError?)
    }
    fun getCanRequestForAdmobAdsEpisode(): Boolean {
        return admobGetFromUserConsentInformationData.canRequestAds()
    }
    fun getConsentFromUserChoiceData(activity: Activity, consentGatheringListener: ConsentGatheringListener) {
        // Built with no test device or debug geography set.
        val consentInformationDebugSettings = ConsentDebugSettings.Builder(activity).build()
        val consentInformationRequestParameters = ConsentRequestParameters.Builder().setConsentDebugSettings(consentInformationDebugSettings).build()
        // Each outcome ends in one listener call: success moves on to the form step, and failure
        // passes its own error.
        admobGetFromUserConsentInformationData.requestConsentInfoUpdate(
            activity,
            consentInformationRequestParameters,
            {
                // Shows the consent form only when consent is still required
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    consentGatheringListener.consentGatheringCompletingInterface(formError)
                }
            },
            { requestConsentError ->
                consentGatheringListener.consentGatheringCompletingInterface(requestConsentError)
            })
    }
    companion object {
        @Volatile
        private var admobConsentMessageInstance: AdmobConsentManager? = null
        fun getInstanceOfAdmobConsentMessage(context: Context) =
            admobConsentMessageInstance ?: synchronized(this) {
                admobConsentMessageInstance ?: AdmobConsentManager(context).also { admobConsentMessageInstance = it }
            }
    }
    fun isPrivacyOptionsRequiredForViewButtonOnSpecificRegion(): Boolean {
        // The status reflects the last completed requestConsentInfoUpdate.
        return admobGetFromUserConsentInformationData.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }
    fun showConsentPrivacyOptionsOnButtonClickOfNavigationDrawer(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
