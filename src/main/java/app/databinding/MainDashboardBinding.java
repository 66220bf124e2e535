/*
 * Gives typed access to the views of the main dashboard layout, so callers reach each card, text
 * field, list and button through a field instead of looking views up by id. The inflate methods
 * turn the layout resource into a view tree and pass its root to bind. Bind finds each required
 * child by id and hands them all to the private constructor. A lookup that comes back empty stops
 * bind at that view and raises a NullPointerException carrying the view's resource name. The small
 * ad banner is wrapped in its own AdBannerSmallBinding rather than kept as a bare view, so its
 * inner views are reached through that nested object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

/**
 * View Binding implementation for R.layout.activity_main_dashboard
 */
@SuppressWarnings ("unused")
public final class MainDashboardBinding implements ViewBinding {
    // Kept private and typed as ConstraintLayout; callers reach it only through getRoot, which is
    // what ViewBinding users attach to a window or parent.
    private final ConstraintLayout rootView;
    public final ConstraintLayout bannerConstrait;
    public final CardView cardEarthCam;
    public final CardView cardEarthMap;
    public final CardView cardIconSatelliteFinder;
    public final CardView cardSolarSystem;
    public final CardView cardStreetView;
    public final CardView cardWhereAmI;
    public final ImageView clouds;
    public final TextView currentAddress;
    public final TextView currentDate;
    public final TextView currentDay;
    public final ConstraintLayout currentLocationButton;
    public final TextView currentTemperature;
    public final RecyclerView dashboardModulesRecycler;
    public final ImageView drawerIcon;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final LottieAnimationView inappPurchase;
    public final ConstraintLayout landmarks;
    public final ConstraintLayout liveEarthMapButton;
    // Holds a nested binding built from the view with id mainActivitysmallAd, not the view itself;
    // the banner's own child views are reached through this object.
    public final AdBannerSmallBinding mainActivitysmallAd;
    public final ConstraintLayout mainModulesConstraint;
    public final View marginBanner;
    public final ImageView marker;
    public final ConstraintLayout satelliteFinder;
    public final ConstraintLayout streetViewButton;
    public final TextView text;
    public final ConstraintLayout weatherCard;
    public final ConstraintLayout webcams;

    // Private, so bind is the only path to an instance; because bind constructs only after every
    // lookup succeeded, no field of a constructed object is null.
    private MainDashboardBinding(ConstraintLayout rootView, ConstraintLayout bannerConstrait,
            CardView cardEarthCam, CardView cardEarthMap, CardView cardIconSatelliteFinder,
            CardView cardSolarSystem, CardView cardStreetView, CardView cardWhereAmI, ImageView clouds,
            TextView currentAddress, TextView currentDate, TextView currentDay,
            ConstraintLayout currentLocationButton, TextView currentTemperature,
            RecyclerView dashboardModulesRecycler, ImageView drawerIcon, Guideline guideline1,
            Guideline guideline2, LottieAnimationView inappPurchase, ConstraintLayout landmarks,
            ConstraintLayout liveEarthMapButton, AdBannerSmallBinding mainActivitysmallAd,
            ConstraintLayout mainModulesConstraint, View marginBanner, ImageView marker,
            ConstraintLayout satelliteFinder, ConstraintLayout streetViewButton, TextView text,
            ConstraintLayout weatherCard, ConstraintLayout webcams) {
        this.rootView = rootView;
        this.bannerConstrait = bannerConstrait;
        this.cardEarthCam = cardEarthCam;
        this.cardEarthMap = cardEarthMap;
        this.cardIconSatelliteFinder = cardIconSatelliteFinder;
        this.cardSolarSystem = cardSolarSystem;
        this.cardStreetView = cardStreetView;
        this.cardWhereAmI = cardWhereAmI;
        this.clouds = clouds;
        this.currentAddress = currentAddress;
        this.currentDate = currentDate;
        this.currentDay = currentDay;
        this.currentLocationButton = currentLocationButton;
        this.currentTemperature = currentTemperature;
        this.dashboardModulesRecycler = dashboardModulesRecycler;
        this.drawerIcon = drawerIcon;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.inappPurchase = inappPurchase;
        this.landmarks = landmarks;
        this.liveEarthMapButton = liveEarthMapButton;
        this.mainActivitysmallAd = mainActivitysmallAd;
        this.mainModulesConstraint = mainModulesConstraint;
        this.marginBanner = marginBanner;
        this.marker = marker;
        this.satelliteFinder = satelliteFinder;
        this.streetViewButton = streetViewButton;
        this.text = text;
        this.weatherCard = weatherCard;
        this.webcams = webcams;
    }

    // Returns the same ConstraintLayout that bind cast and stored, narrowing the ViewBinding
    // return type so callers need no cast.
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container and must be added to one by the caller.
    @NonNull
    public static MainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    @NonNull
    public static MainDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater so it returns the layout's own root rather than
        // the parent; parent only supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
        if (attachToParent) {
            // Attachment happens here, after inflation, so the returned binding wraps the inflated
            // root whichever way the flag is set.
            parent.addView(root);
        }
        // Binding runs after any addView, so if a required view is missing the exception is raised
        // with the root already inside parent.
        return bind(root);
    }

    // Works on any view tree built from this layout, whether freshly inflated or already on
    // screen. ViewBindings.findChildViewById searches the subtrees of rootView's children, never
    // rootView itself, and returns null when rootView is not a ViewGroup, in which case the first
    // lookup fails and its id is reported.
    @NonNull
    public static MainDashboardBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message can name the missing view.
        int id;
        // Every break leaves this block and skips the return, landing on the code that reports id;
        // lookups run top to bottom, so only the first missing view is named. For example, if
        // bannerConstrait is found but cardEarthCam is not, id holds R.id.cardEarthCam when the
        // block exits.
        missingId: {
            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.cardEarthCam;
            CardView cardEarthCam = ViewBindings.findChildViewById(rootView, id);
            if (cardEarthCam == null) {
                break missingId;
            }

            id = R.id.cardEarthMap;
            CardView cardEarthMap = ViewBindings.findChildViewById(rootView, id);
            if (cardEarthMap == null) {
                break missingId;
            }

            id = R.id.cardIconSatelliteFinder;
            CardView cardIconSatelliteFinder = ViewBindings.findChildViewById(rootView, id);
            if (cardIconSatelliteFinder == null) {
                break missingId;
            }

            id = R.id.cardSolarSystem;
            CardView cardSolarSystem = ViewBindings.findChildViewById(rootView, id);
            if (cardSolarSystem == null) {
                break missingId;
            }

            id = R.id.cardStreetView;
            CardView cardStreetView = ViewBindings.findChildViewById(rootView, id);
            if (cardStreetView == null) {
                break missingId;
            }

            id = R.id.cardWhereAmI;
            CardView cardWhereAmI = ViewBindings.findChildViewById(rootView, id);
            if (cardWhereAmI == null) {
                break missingId;
            }

            id = R.id.clouds;
            ImageView clouds = ViewBindings.findChildViewById(rootView, id);
            if (clouds == null) {
                break missingId;
            }

            id = R.id.current_address;
            TextView currentAddress = ViewBindings.findChildViewById(rootView, id);
            if (currentAddress == null) {
                break missingId;
            }

            id = R.id.current_date;
            TextView currentDate = ViewBindings.findChildViewById(rootView, id);
            if (currentDate == null) {
                break missingId;
            }

            id = R.id.current_day;
            TextView currentDay = ViewBindings.findChildViewById(rootView, id);
            if (currentDay == null) {
                break missingId;
            }

            id = R.id.current_location_button;
            ConstraintLayout currentLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (currentLocationButton == null) {
                break missingId;
            }

            id = R.id.current_temperature;
            TextView currentTemperature = ViewBindings.findChildViewById(rootView, id);
            if (currentTemperature == null) {
                break missingId;
            }

            id = R.id.dashboardModulesRecycler;
            RecyclerView dashboardModulesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dashboardModulesRecycler == null) {
                break missingId;
            }

            id = R.id.drawer_icon;
            ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
            if (drawerIcon == null) {
                break missingId;
            }

            // Guidelines take no visible space but are still required here, so a layout without
            // them fails binding.
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.inapp_purchase;
            LottieAnimationView inappPurchase = ViewBindings.findChildViewById(rootView, id);
            if (inappPurchase == null) {
                break missingId;
            }

            id = R.id.landmarks;
            ConstraintLayout landmarks = ViewBindings.findChildViewById(rootView, id);
            if (landmarks == null) {
                break missingId;
            }

            id = R.id.live_earth_map_button;
            ConstraintLayout liveEarthMapButton = ViewBindings.findChildViewById(rootView, id);
            if (liveEarthMapButton == null) {
                break missingId;
            }

            id = R.id.mainActivitysmallAd;
            View mainActivitysmallAd = ViewBindings.findChildViewById(rootView, id);
            if (mainActivitysmallAd == null) {
                break missingId;
            }
            // The nested binding is built as soon as the banner view is found, before the
            // remaining lookups, and is stored in place of the raw view.
            AdBannerSmallBinding binding_mainActivitysmallAd = AdBannerSmallBinding.bind(mainActivitysmallAd);

            id = R.id.main_modules_constraint;
            ConstraintLayout mainModulesConstraint = ViewBindings.findChildViewById(rootView, id);
            if (mainModulesConstraint == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.marker;
            ImageView marker = ViewBindings.findChildViewById(rootView, id);
            if (marker == null) {
                break missingId;
            }

            id = R.id.satellite_finder;
            ConstraintLayout satelliteFinder = ViewBindings.findChildViewById(rootView, id);
            if (satelliteFinder == null) {
                break missingId;
            }

            id = R.id.street_view_button;
            ConstraintLayout streetViewButton = ViewBindings.findChildViewById(rootView, id);
            if (streetViewButton == null) {
                break missingId;
            }

            // This id constant is read from the animations library's R class rather than the app's
            // R; the lookup still searches under this root like every other.
            id = com.daimajia.androidanimations.library.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.weatherCard;
            ConstraintLayout weatherCard = ViewBindings.findChildViewById(rootView, id);
            if (weatherCard == null) {
                break missingId;
            }

            id = R.id.webcams;
            ConstraintLayout webcams = ViewBindings.findChildViewById(rootView, id);
            if (webcams == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeeded. The cast assumes the layout's
            // root is a ConstraintLayout; any other root type throws ClassCastException here
            // rather than the missing-view exception.
            return new MainDashboardBinding((ConstraintLayout) rootView, bannerConstrait,
                    cardEarthCam, cardEarthMap, cardIconSatelliteFinder, cardSolarSystem,
                    cardStreetView, cardWhereAmI, clouds, currentAddress, currentDate, currentDay,
                    currentLocationButton, currentTemperature, dashboardModulesRecycler, drawerIcon,
                    guideline1, guideline2, inappPurchase, landmarks, liveEarthMapButton,
                    binding_mainActivitysmallAd, mainModulesConstraint, marginBanner, marker,
                    satelliteFinder, streetViewButton, text, weatherCard, webcams);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // webcams view is reported with a name ending in id/webcams rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception surfaces an absent required view at bind or inflate time instead of as a
        // later null dereference in the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
