/*
 * Presents a second menu screen whose buttons open street view categories, webcam categories, a
 * GPS map camera, coordinates and earth events, with a banner area controlled by the ad
 * configuration. onCreate inflates the binding, sets the content view, then wires the listeners
 * and the banner in that order, because both need the layout. Most destinations are launched
 * through the interstitial mediation helper with the shared AdMob and Max unit ids, while the GPS
 * camera is started directly. Back handling is left to the back-press mediation call alone.
 */
package com.example.earthepisode.Activities.LiveStreetView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.earthepisode.Activities.GpsTools.GpsMapCamera;
import com.example.earthepisode.Activities.LiveEarthMap.WebCams.WebCamsCategory;
import com.example.earthepisode.Activities.LiveStreetView.EarthEventModule.EarthEvents;
import com.example.earthepisode.Activities.LiveStreetView.StreetView.StreetViewCategoryActivity;
import com.example.earthepisode.AdsClasses.AdUnits;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import i4.AdMediation;
import i4.AdsConfig;

import m5.ActivityEarthEpisodeBinding;

public class EarthEpisode extends AppCompatActivity {
    /**
     * Assigned in onCreate; the click lambdas dereference it, so it must be set before
     * buttonClickListeners runs.
     */
    public ActivityEarthEpisodeBinding binding;


    private void initBannerAd() {

        // If ads are allowed, the banner layout and ad container go to the AdUnits priority
        // helper. Otherwise bannerConstrait and smallAd are hidden with GONE so they take no
        // layout space.
        AdsConfig adsConfig = new AdsConfig(this);
        if (adsConfig.shouldShowAds()) {
            ConstraintLayout ADLayOut = findViewById(R.id.bannerConstrait);
            LinearLayout adContainer = findViewById(R.id.adContainer);
            BaseAdView mAdView1 = null;
            mAdView1 = new AdView(this);
            mAdView1.setAdSize(AdSize.BANNER);
            mAdView1.setAdUnitId(AdUnits.banner_admob_inApp);


            AdUnits.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(adContainer, ADLayOut, this);
        } else {


            ConstraintLayout bannerAd = findViewById(R.id.bannerConstrait);
            LinearLayout smallAd = findViewById(R.id.smallAd);

            bannerAd.setVisibility(View.GONE);
            smallAd.setVisibility(View.GONE);


        }
    }

    public void buttonClickListeners() {
        // Each lambda routes its explicit Intent through the mediation helper with the
        // interstitial unit ids rather than starting the activity itself.
        binding.streetView.setOnClickListener(view -> {

            Intent intent = new Intent(EarthEpisode.this, StreetViewCategoryActivity.class);
            AdMediation.mediationFor_StartActivity_EarthEpisode(EarthEpisode.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode, intent);
        });
        binding.webcams.setOnClickListener(view -> {
            Intent intent = new Intent(EarthEpisode.this, WebCamsCategory.class);
            AdMediation.mediationFor_StartActivity_EarthEpisode(EarthEpisode.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode, intent);
        });
        binding.gpsCamera.setOnClickListener(view -> {
            Intent intent = new Intent(EarthEpisode.this, GpsMapCamera.class);
            // Started directly with startActivity, so this destination skips the interstitial
            // mediation step that the other buttons use.
            startActivity(intent);

        });
        binding.coordinator.setOnClickListener(view -> {
            Intent intent = new Intent(EarthEpisode.this, Coordinates.class);
            AdMediation.mediationFor_StartActivity_EarthEpisode(EarthEpisode.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode, intent);
        });
        binding.earthEvent.setOnClickListener(view -> {
            Intent intent = new Intent(EarthEpisode.this, EarthEvents.class);
            AdMediation.mediationFor_StartActivity_EarthEpisode(EarthEpisode.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode, intent);
        });
        binding.back.setOnClickListener(view -> {

            // Calls the overridden onBackPressed, so the back button and the system back key end
            // in the same mediation call.
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called: the back interstitial mediation finishes the activity itself, after
        // the ad closes or at once when no ad is shown.
        AdMediation.mediation_For_BackPressed_EarthEpisode_App(EarthEpisode.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist and be the content view before the listeners and the banner
        // lookups run below.
        binding = ActivityEarthEpisodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    buttonClickListeners();
        initBannerAd();

    }
}
