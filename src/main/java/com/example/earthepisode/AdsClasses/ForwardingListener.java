/*
 * Passes each form callback's v8.e_2 argument, together with the stored ConsentGatheringListener,
 * on to AdmobConsentManager.deliverConsentResultFromForm.
 */
package com.example.earthepisode.AdsClasses;

public final class ForwardingListener implements v8.b_2.a_2 {

    public final AdmobConsentManager.ConsentGatheringListener listener;

    public ForwardingListener(AdmobConsentManager.ConsentGatheringListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(v8.e_2 formError) {
        AdmobConsentManager.deliverConsentResultFromForm(this.listener, formError);
    }
}
