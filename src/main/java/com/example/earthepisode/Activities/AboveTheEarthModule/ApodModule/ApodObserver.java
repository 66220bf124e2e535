/*
 * Routes LiveData updates to one of two activities: the int given at construction picks the
 * handler, and the target activity is captured when the observer is created. One class therefore
 * serves both an APOD result feed and a weather result feed.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.ApodModule;

import androidx.lifecycle.Observer;

import com.example.earthepisode.Activities.Localization.EpisodeBaseClass;
import com.example.earthepisode.Activities.StreetViewModule.WeatherActivity;
import com.example.earthepisode.Models.WeatherModel.WeatherResponse;

import apodmodels.ApodModel;

public final class ApodObserver implements Observer {
    public final int kind;
    public final EpisodeBaseClass target;

    public ApodObserver(EpisodeBaseClass ebc, int i) {
        this.kind = i;
        this.target = ebc;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object observer) {
        int i = this.kind;
        EpisodeBaseClass base = this.target;
        // Only kind 0 reaches the APOD handler. Every other value falls to the weather branch, so
        // there the target must be a WeatherActivity and the observed value a WeatherResponse, or
        // the casts throw ClassCastException.
        switch (i) {
            case 0: {
                ApodActivity.observeApodResponse((ApodActivity) base, (ApodModel) observer);
                return;
            }
            default: {
                WeatherActivity.onWeatherResponse((WeatherActivity) base, (WeatherResponse) observer);
                return;
            }
        }
    }
}
