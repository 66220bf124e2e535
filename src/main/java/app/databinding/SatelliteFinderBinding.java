/*
 * Keeps typed references to the views of the satellite finder layout: an osmdroid MapView, text
 * views, two image views named for the current satellite and its needle, a toolbar and an included
 * ad banner. The inflate methods create the layout and pass its root to bind. bind looks up 15
 * child views in a fixed order. It builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. The private constructor only stores
 * what bind found, so each instance is tied to one inflated view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for activity_satellite_finder
 */
public final class SatelliteFinderBinding {

    /**
     * Private, and returned only through getRoot and getRootLayout. It is bind's argument cast to
     * ConstraintLayout, so the layout's top element must be a ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * The public field is named aaaa, but the constructor parameter and bind's local variable are
     * called mainLayout. All three refer to the view with id R.id.aaaa.
     */
    @androidx.annotation.NonNull public final ConstraintLayout aaaa;
    @androidx.annotation.NonNull public final TextView angels;
    @androidx.annotation.NonNull public final ImageView back;
    @androidx.annotation.NonNull public final ConstraintLayout bannerConstrait;
    @androidx.annotation.NonNull public final TextView directions;
    @androidx.annotation.NonNull public final Guideline guideline1;
    @androidx.annotation.NonNull public final ImageView imageView2;
    /**
     * An osmdroid MapView that bind only finds and casts; this class does not configure it.
     */
    @androidx.annotation.NonNull public final MapView mapView;
    /**
     * Typed as a plain View, and bind does no cast for it, so any view type with this id is
     * accepted.
     */
    @androidx.annotation.NonNull public final View marginBanner;
    @androidx.annotation.NonNull public final TextView satellite;
    @androidx.annotation.NonNull public final ImageView satelliteCurrent;
    @androidx.annotation.NonNull public final ImageView satelliteCurrentNeedle;
    /**
     * Holds the AdBannerSmallBinding that bind builds from the included view with id smallAd, not
     * the included view itself.
     */
    @androidx.annotation.NonNull public final AdBannerSmallBinding smallAd;
    @androidx.annotation.NonNull public final ConstraintLayout toolbar;
    @androidx.annotation.NonNull public final TextView toolbarText;

    /**
     * Private, so bind is the only caller, and it passes no null argument. The order of parameters
     * must match bind's argument list. Several TextViews, ImageViews and ConstraintLayouts sit
     * side by side, so a swap would compile and quietly bind fields to the wrong views.
     */
    private SatelliteFinderBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout mainLayout,
            @androidx.annotation.NonNull TextView angels,
            @androidx.annotation.NonNull ImageView back,
            @androidx.annotation.NonNull ConstraintLayout bannerConstrait,
            @androidx.annotation.NonNull TextView directions,
            @androidx.annotation.NonNull Guideline guideline1,
            @androidx.annotation.NonNull ImageView imageView2,
            @androidx.annotation.NonNull MapView mapView,
            @androidx.annotation.NonNull View marginBanner,
            @androidx.annotation.NonNull TextView satellite,
            @androidx.annotation.NonNull ImageView satelliteCurrent,
            @androidx.annotation.NonNull ImageView satelliteCurrentNeedle,
            @androidx.annotation.NonNull AdBannerSmallBinding smallAd,
            @androidx.annotation.NonNull ConstraintLayout toolbar,
            @androidx.annotation.NonNull TextView toolbarText) {
        this.rootView = rootView;
        // The one place where the mainLayout parameter is stored under the field name aaaa.
        this.aaaa = mainLayout;
        this.angels = angels;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.directions = directions;
        this.guideline1 = guideline1;
        this.imageView2 = imageView2;
        this.mapView = mapView;
        this.marginBanner = marginBanner;
        this.satellite = satellite;
        this.satelliteCurrent = satelliteCurrent;
        this.satelliteCurrentNeedle = satelliteCurrentNeedle;
        this.smallAd = smallAd;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    @androidx.annotation.NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View.
        return getRootLayout();
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SatelliteFinderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attach. LayoutInflater needs a parent to build the root's layout
        // params, so the root has none from its XML attributes until it is added to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SatelliteFinderBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false. Passing parent still lets LayoutInflater build layout
        // params for the root. The attach is done by hand below because an attaching inflate would
        // return parent rather than the root that bind needs.
        final View root = inflater.inflate(R.layout.activity_satellite_finder, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, even though
        // parent is declared nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SatelliteFinderBinding bind(@androidx.annotation.NonNull View rootView) {
        // i tracks the id being looked up. The first failed null check falls out of every nested
        // if to the throw at the end, where i names that view. Example: if aaaa and angels are
        // found but back is not, the message names R.id.back.
        int i = R.id.aaaa;
        // findChildViewById searches below rootView's children, not rootView itself. The cast
        // throws ClassCastException if a view with this id has another type.
        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.aaaa);
        if (mainLayout != null) {
            i = R.id.angels;
            TextView angels = (TextView) ViewBindings.findChildViewById(rootView, R.id.angels);
            if (angels != null) {
                i = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
                if (back != null) {
                    i = R.id.bannerConstrait;
                    ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bannerConstrait);
                    if (bannerConstrait != null) {
                        i = R.id.directions;
                        TextView directions = (TextView) ViewBindings.findChildViewById(rootView, R.id.directions);
                        if (directions != null) {
                            i = R.id.guideline1;
                            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
                            if (guideline1 != null) {
                                i = R.id.imageView2;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView2);
                                if (imageView2 != null) {
                                    i = R.id.mapView;
                                    MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
                                    if (mapView != null) {
                                        i = R.id.marginBanner;
                                        View marginBanner = ViewBindings.findChildViewById(rootView, R.id.marginBanner);
                                        if (marginBanner != null) {
                                            i = R.id.satellite;
                                            TextView satellite = (TextView) ViewBindings.findChildViewById(rootView, R.id.satellite);
                                            if (satellite != null) {
                                                i = R.id.satellite_current;
                                                ImageView satelliteCurrent = (ImageView) ViewBindings.findChildViewById(rootView, R.id.satellite_current);
                                                if (satelliteCurrent != null) {
                                                    i = R.id.satellite_current_needle;
                                                    ImageView satelliteCurrentNeedle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.satellite_current_needle);
                                                    if (satelliteCurrentNeedle != null) {
                                                        i = R.id.smallAd;
                                                        // Found as a plain View first and passed to
                                                        // AdBannerSmallBinding.bind only after the null
                                                        // check, so a missing include is reported under
                                                        // smallAd.
                                                        View smallAd = ViewBindings.findChildViewById(rootView, R.id.smallAd);
                                                        if (smallAd != null) {
                                                            AdBannerSmallBinding smallAdBinding = AdBannerSmallBinding.bind(smallAd);
                                                            i = R.id.toolbar;
                                                            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                i = R.id.toolbarText;
                                                                TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarText);
                                                                if (toolbarText != null) {
                                                                    // Reached only when all 15 lookups succeeded.
                                                                    // Casting rootView throws ClassCastException if the
                                                                    // layout root is not a ConstraintLayout.
                                                                    return new SatelliteFinderBinding((ConstraintLayout) rootView, mainLayout,
                                                                            angels, back, bannerConstrait, directions, guideline1, imageView2,
                                                                            mapView, marginBanner, satellite, satelliteCurrent,
                                                                            satelliteCurrentNeedle, smallAdBinding, toolbar, toolbarText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check. getResourceName turns the numeric id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
