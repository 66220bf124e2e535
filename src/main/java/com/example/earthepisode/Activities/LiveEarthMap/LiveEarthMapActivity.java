/*
 * Shows a menu screen whose buttons open other screens: an earth map, landmark countries, a
 * satellite finder, planet distances and the current location. Each launch goes through the
 * interstitial-ad mediation helper, and a banner area is shown or hidden depending on the ad
 * configuration. onCreate inflates the view binding and sets it as the content view before wiring
 * the click listeners and the banner, because both read views from that layout. The listeners use
 * the shared binding field, while the banner code looks views up by id. Both the toolbar back
 * button and the system back key go through onBackPressed, which also hands off to the back-press
 * ad mediation.
 */
package com.example.earthepisode.Activities.LiveEarthMap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.earthepisode.Activities.LiveEarthMap.LandMarksModule.LandMarksCountries;
import com.example.earthepisode.Activities.LiveEarthMap.PlanetsModule.PlanetsDistance;
import com.example.earthepisode.AdsClasses.AdUnits;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import i4.AdMediation;
import i4.AdsConfig;

import m5.ActivityLiveEarthMapBinding;

public class LiveEarthMapActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate and null before that, so buttonClickListener must not run earlier.
     */
    public ActivityLiveEarthMapBinding binding;

    //banner Ad
    private void initBannerAd() {

        // When AdsConfig allows ads, the banner constraint layout and ad container are passed to
        // the AdUnits banner-priority helper. Otherwise both the banner layout and the smallAd
        // view are set to GONE, so no empty ad space stays on screen.
        AdsConfig adsConfig = new AdsConfig(this);
        if (adsConfig.shouldShowAds()) {
            // findViewById here depends on setContentView having already run in onCreate; before
            // that these lookups would return null.
            ConstraintLayout ADLayOut = findViewById(R.id.bannerConstrait);
            LinearLayout adContainer = findViewById(R.id.adContainer);
            BaseAdView mAdView1 = null;
             mAdView1 = new AdView(this);
            mAdView1.setAdSize(AdSize.BANNER);
            mAdView1.setAdUnitId(AdUnits.banner_admob_inApp);
            //Ad priority for banner
            AdUnits.EarthEpisode_SetPriority_ForBanner_Admob_And_Max(adContainer,ADLayOut,this);
        } else {


            LinearLayout smallAd = findViewById(R.id.smallAd);
            ConstraintLayout bannerAd = findViewById(R.id.bannerConstrait);

            smallAd.setVisibility(View.GONE);
            bannerAd.setVisibility(View.GONE);


        }
    }
    public void buttonClickListener()
    {
        // The on-screen back button calls onBackPressed rather than finish, so it and the system
        // back key share the same ad-mediated exit.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.earthMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each destination click builds an explicit Intent and passes it, with the AdMob
                // and Max interstitial unit ids, to the mediation helper instead of calling
                // startActivity. The same pattern repeats for the other four buttons.
                Intent intent = new Intent(LiveEarthMapActivity.this, EarthMap.class);
                AdMediation.mediationFor_StartActivity_EarthEpisode(LiveEarthMapActivity.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode,intent);
            }
        });
        binding.landmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveEarthMapActivity.this, LandMarksCountries.class);
                AdMediation.mediationFor_StartActivity_EarthEpisode(LiveEarthMapActivity.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode,intent);

            }
        });
        binding.satelliteFinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(LiveEarthMapActivity.this, SatelliteFinder.class);
                AdMediation.mediationFor_StartActivity_EarthEpisode(LiveEarthMapActivity.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode,intent);

            }
        });
        binding.solarSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(LiveEarthMapActivity.this, PlanetsDistance.class);
                AdMediation.mediationFor_StartActivity_EarthEpisode(LiveEarthMapActivity.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode,intent);

            }
        });
        binding.currentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveEarthMapActivity.this, CurrentLocation.class);
                AdMediation.mediationFor_StartActivity_EarthEpisode(LiveEarthMapActivity.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode,intent);

            }
        });
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the mediation call, so the default back handling
        // (normally finishing this activity) starts first. The mediation helper then receives this
        // activity as its context.
        super.onBackPressed();
        AdMediation.mediation_For_BackPressed_EarthEpisode_App(LiveEarthMapActivity.this, AdUnits.admobInterstitialAdEarthEpisode, AdUnits.maxInterstitialEarthEpisode);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and setting the content view must come first: the listener setup dereferences
        // binding, and initBannerAd finds its views by id in this layout.
        binding = ActivityLiveEarthMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        buttonClickListener();
        initBannerAd();
    }
}
