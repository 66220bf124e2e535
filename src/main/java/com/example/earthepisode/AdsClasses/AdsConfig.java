/*
 * Holds ad settings in one mutable object: six nullable ad unit id strings, an int counter, a
 * double time value and two flags. Every accessor only reads or writes its field, with no checks
 * or conversions. It can be built either empty, to be filled through the setters, or all at once
 * through the ten-argument constructor.
 */
package com.example.earthepisode.AdsClasses;

import androidx.annotation.Nullable;

public final class AdsConfig {
    @Nullable
    public String appid_admob_inApp;
    @Nullable
    public String banner_admob_inApp;
    @Nullable
    public String interstitial_admob_inApp;
    @Nullable
    public String app_open_admob_inApp;
    @Nullable
    public String splash_app_open_admob_inApp;
    @Nullable
    public String native_admob_inApp;
    /**
     * current_counter and next_ads_time are public, so callers can change them either directly or
     * through their setters, and both ways reach the same field.
     */
    public int current_counter;
    public double next_ads_time;
    /**
     * shouldShowAdmob is the only private field, so it can only be reached through
     * isShouldShowAdmob and setShouldShowAdmob; shouldShowAdmobAppOpenAdd is public like the rest.
     */
    private boolean shouldShowAdmob;
    public boolean shouldShowAdmobAppOpenAdd;


    @Nullable
    public final String getAppid_admob_inApp() {
        return this.appid_admob_inApp;
    }

    public final void setAppid_admob_inApp(@Nullable String appid_admob_inApp) {
        this.appid_admob_inApp = appid_admob_inApp;
    }

    @Nullable
    public final String getBanner_admob_inApp() {
        return this.banner_admob_inApp;
    }

    public final void setBanner_admob_inApp(@Nullable String banner_admob_inApp) {
        this.banner_admob_inApp = banner_admob_inApp;
    }

    @Nullable
    public final String getInterstitial_admob_inApp() {
        return this.interstitial_admob_inApp;
    }

    public final void setInterstitial_admob_inApp(@Nullable String interstitial_admob_inApp) {
        this.interstitial_admob_inApp = interstitial_admob_inApp;
    }

    @Nullable
    public final String getApp_open_admob_inApp() {
        return this.app_open_admob_inApp;
    }

    public final void setApp_open_admob_inApp(@Nullable String app_open_admob_inApp) {
        this.app_open_admob_inApp = app_open_admob_inApp;
    }

    @Nullable
    public final String getSplash_app_open_admob_inApp() {
        return this.splash_app_open_admob_inApp;
    }

    public final void setSplash_app_open_admob_inApp(@Nullable String splash_app_open_admob_inApp) {
        this.splash_app_open_admob_inApp = splash_app_open_admob_inApp;
    }

    @Nullable
    public final String getNative_admob_inApp() {
        return this.native_admob_inApp;
    }

    public final void setNative_admob_inApp(@Nullable String native_admob_inApp) {
        this.native_admob_inApp = native_admob_inApp;
    }

    public final int getCurrent_counter() {
        return this.current_counter;
    }

    public final void setCurrent_counter(int current_counter) {
        this.current_counter = current_counter;
    }

    public final double getNext_ads_time() {
        return this.next_ads_time;
    }

    public final void setNext_ads_time(double next_ads_time) {
        this.next_ads_time = next_ads_time;
    }

    public final boolean isShouldShowAdmob() {
        return this.shouldShowAdmob;
    }

    public final void setShouldShowAdmob(boolean shouldShowAdmob) {
        this.shouldShowAdmob = shouldShowAdmob;
    }

    public final boolean isShouldShowAdmobAppOpenAdd() {
        return this.shouldShowAdmobAppOpenAdd;
    }

    public final void setShouldShowAdmobAppOpenAdd(boolean shouldShowAdmobAppOpenAdd) {
        this.shouldShowAdmobAppOpenAdd = shouldShowAdmobAppOpenAdd;
    }

    /**
     * The empty constructor leaves every string null, current_counter at 0, next_ads_time at 0.0
     * and both flags false.
     */
    public AdsConfig() {
    }

    /**
     * Arguments are assigned in the same order as the fields are declared, so swapping two of the
     * same type, such as two id strings, compiles but stores them in the wrong fields.
     */
    public AdsConfig(@Nullable String appid_admob_inApp, @Nullable String banner_admob_inApp, @Nullable String interstitial_admob_inApp, @Nullable String app_open_admob_inApp, @Nullable String splash_app_open_admob_inApp, @Nullable String native_admob_inApp, int current_counter, double next_ads_time, boolean shouldShowAdmob, boolean shouldShowAdmobAppOpenAdd) {
        super();
        this.appid_admob_inApp = appid_admob_inApp;
        this.banner_admob_inApp = banner_admob_inApp;
        this.interstitial_admob_inApp = interstitial_admob_inApp;
        this.app_open_admob_inApp = app_open_admob_inApp;
        this.splash_app_open_admob_inApp = splash_app_open_admob_inApp;
        this.native_admob_inApp = native_admob_inApp;
        this.current_counter = current_counter;
        this.next_ads_time = next_ads_time;
        this.shouldShowAdmob = shouldShowAdmob;
        this.shouldShowAdmobAppOpenAdd = shouldShowAdmobAppOpenAdd;
    }

}
