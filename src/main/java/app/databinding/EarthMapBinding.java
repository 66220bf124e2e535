/*
 * Keeps typed references to the views of the activity_earth_map layout: the osmdroid MapView, the
 * toolbar, the search row, the zoom and location buttons, the buttons that choose a map view, two
 * guidelines and an included ad banner. The inflate methods create the layout and hand its root to
 * bind. bind can also be called directly on a root inflated elsewhere. bind looks up 25 child
 * views one after another in a fixed order. It returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id. Every field is final and
 * set once in the private constructor, so a binding always reflects the view tree it was built
 * from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

public final class EarthMapBinding {

    /**
     * Private, and returned only by getRoot and getRootLayout. It is the view bind received, cast
     * to ConstraintLayout, so the layout's top element must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView back;

    @androidx.annotation.NonNull
    public final ConstraintLayout bannerConstrait;

    @androidx.annotation.NonNull
    public final ConstraintLayout bottomImage;

    @androidx.annotation.NonNull
    public final ConstraintLayout cons;

    @androidx.annotation.NonNull
    public final ImageView currentLocationButton;

    /**
     * A ConstraintLayout Guideline is a View, so it is looked up like any other child. Removing
     * either guideline from the XML makes bind fail, even though a guideline draws nothing.
     */
    @androidx.annotation.NonNull
    public final Guideline guideline;

    @androidx.annotation.NonNull
    public final Guideline guideline4;

    /**
     * Its id comes from the com.daimajia.androidanimations.library R class, not the app's R. Both
     * the lookup and the error message in bind use that value, so the layout's view must carry the
     * id that constant resolves to.
     */
    @androidx.annotation.NonNull
    public final ImageView icon;

    @androidx.annotation.NonNull
    public final RelativeLayout iconRlt;

    @androidx.annotation.NonNull
    public final ImageView iconSearch;

    /**
     * An osmdroid MapView. bind only finds it and casts it; nothing in this class configures it.
     */
    @androidx.annotation.NonNull
    public final MapView mapView;

    @androidx.annotation.NonNull
    public final ImageView mapbox3d;

    /**
     * Typed only as View, so callers need a cast to use anything beyond View's own methods. bind
     * checks only that a view with this id exists, not its type.
     */
    @androidx.annotation.NonNull
    public final View marginBanner;

    @androidx.annotation.NonNull
    public final ImageView nightView;

    @androidx.annotation.NonNull
    public final ImageView normalView;

    @androidx.annotation.NonNull
    public final ConstraintLayout rlt;

    @androidx.annotation.NonNull
    public final ImageView satelliteView;

    @androidx.annotation.NonNull
    public final TextView search;

    /**
     * Not a raw view. It holds the AdBannerSmallBinding that bind builds from the child with id
     * smallAd, so the banner's inner views are reached through this field.
     */
    @androidx.annotation.NonNull
    public final AdBannerSmallBinding smallAd;

    @androidx.annotation.NonNull
    public final ConstraintLayout toolbar;

    @androidx.annotation.NonNull
    public final TextView toolbarText;

    @androidx.annotation.NonNull
    public final ImageView trafficView;

    /**
     * Like marginBanner, held as a plain View with no cast in bind. Any view type with this id
     * satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View viewwww;

    @androidx.annotation.NonNull
    public final ImageView zoomIn;

    @androidx.annotation.NonNull
    public final ImageView zoomOut;

    /**
     * Private, so bind is the only caller, and it never passes null. Parameters are matched purely
     * by position. With many ImageViews, ConstraintLayouts, TextViews and two Guidelines in the
     * list, a reordered argument in bind would compile and silently bind fields to the wrong
     * views. This list and the argument list in bind must be kept in the same order.
     */
    private EarthMapBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView back,
            @androidx.annotation.NonNull ConstraintLayout bannerConstrait,
            @androidx.annotation.NonNull ConstraintLayout bottomImage,
            @androidx.annotation.NonNull ConstraintLayout cons,
            @androidx.annotation.NonNull ImageView currentLocationButton,
            @androidx.annotation.NonNull Guideline guideline,
            @androidx.annotation.NonNull Guideline guideline4,
            @androidx.annotation.NonNull ImageView icon,
            @androidx.annotation.NonNull RelativeLayout iconRlt,
            @androidx.annotation.NonNull ImageView iconSearch,
            @androidx.annotation.NonNull MapView mapView,
            @androidx.annotation.NonNull ImageView mapbox3d,
            @androidx.annotation.NonNull View marginBanner,
            @androidx.annotation.NonNull ImageView nightView,
            @androidx.annotation.NonNull ImageView normalView,
            @androidx.annotation.NonNull ConstraintLayout rlt,
            @androidx.annotation.NonNull ImageView satelliteView,
            @androidx.annotation.NonNull TextView search,
            @androidx.annotation.NonNull AdBannerSmallBinding smallAd,
            @androidx.annotation.NonNull ConstraintLayout toolbar,
            @androidx.annotation.NonNull TextView toolbarText,
            @androidx.annotation.NonNull ImageView trafficView,
            @androidx.annotation.NonNull View viewwww,
            @androidx.annotation.NonNull ImageView zoomIn,
            @androidx.annotation.NonNull ImageView zoomOut) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.bottomImage = bottomImage;
        this.cons = cons;
        this.currentLocationButton = currentLocationButton;
        this.guideline = guideline;
        this.guideline4 = guideline4;
        this.icon = icon;
        this.iconRlt = iconRlt;
        this.iconSearch = iconSearch;
        this.mapView = mapView;
        this.mapbox3d = mapbox3d;
        this.marginBanner = marginBanner;
        this.nightView = nightView;
        this.normalView = normalView;
        this.rlt = rlt;
        this.satelliteView = satelliteView;
        this.search = search;
        this.smallAd = smallAd;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.trafficView = trafficView;
        this.viewwww = viewwww;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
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
    public static EarthMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attach. LayoutInflater needs a parent to turn the root's XML
        // layout attributes into layout params, so the root has none until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EarthMapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching was requested. Passing parent still lets
        // LayoutInflater create layout params for the root. Attaching happens by hand below
        // because an attaching inflate returns the parent instead of the layout's root, and bind
        // needs the root.
        final View root = inflater.inflate(R.layout.activity_earth_map, parent, false);
        // parent is marked nullable, but attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EarthMapBinding bind(@androidx.annotation.NonNull View rootView) {
        // i is updated before every lookup, so it always names the view being searched for. The
        // first failed null check drops out of all the nested ifs to the throw at the end, where i
        // identifies the missing view. Example: if the first six lookups succeed and guideline4 is
        // absent, i equals R.id.guideline4 and the message names that resource.
        int i = R.id.back;
        // ViewBindings.findChildViewById searches below rootView's children, not rootView itself.
        // The cast throws ClassCastException if a view with this id has a different type.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            i = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bannerConstrait);
            if (bannerConstrait != null) {
                // The id and the field are spelled differently (bottom_image and bottomImage).
                // Renaming the id in the XML means changing this constant in both places it
                // appears here.
                i = R.id.bottom_image;
                ConstraintLayout bottomImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_image);
                if (bottomImage != null) {
                    i = R.id.cons;
                    ConstraintLayout cons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cons);
                    if (cons != null) {
                        i = R.id.current_location_button;
                        ImageView currentLocationButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.current_location_button);
                        if (currentLocationButton != null) {
                            i = R.id.guideline;
                            // Cast to Guideline. Replacing the guideline in the XML with another
                            // view type would throw ClassCastException here instead of the
                            // missing-view exception.
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                            if (guideline != null) {
                                i = R.id.guideline4;
                                Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline4);
                                if (guideline4 != null) {
                                    // Reads the id from the library's R class, so i holds that
                                    // library constant. If this view is missing, the message is
                                    // built from that same value.
                                    i = com.daimajia.androidanimations.library.R.id.icon;
                                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView,
                                            com.daimajia.androidanimations.library.R.id.icon);
                                    if (icon != null) {
                                        i = R.id.icon_rlt;
                                        RelativeLayout iconRlt = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.icon_rlt);
                                        if (iconRlt != null) {
                                            i = R.id.icon_search;
                                            ImageView iconSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_search);
                                            if (iconSearch != null) {
                                                i = R.id.mapView;
                                                // The cast requires the layout to declare an
                                                // osmdroid MapView, or a subclass, under this id.
                                                MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, R.id.mapView);
                                                if (mapView != null) {
                                                    i = R.id.mapbox_3d;
                                                    ImageView mapbox3d = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mapbox_3d);
                                                    if (mapbox3d != null) {
                                                        i = R.id.marginBanner;
                                                        View marginBanner = ViewBindings.findChildViewById(rootView, R.id.marginBanner);
                                                        if (marginBanner != null) {
                                                            i = R.id.night_view;
                                                            ImageView nightView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.night_view);
                                                            if (nightView != null) {
                                                                i = R.id.normal_view;
                                                                ImageView normalView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.normal_view);
                                                                if (normalView != null) {
                                                                    i = R.id.rlt;
                                                                    ConstraintLayout rlt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.rlt);
                                                                    if (rlt != null) {
                                                                        i = R.id.satellite_view;
                                                                        ImageView satelliteView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.satellite_view);
                                                                        if (satelliteView != null) {
                                                                            i = R.id.search;
                                                                            TextView search = (TextView) ViewBindings.findChildViewById(rootView, R.id.search);
                                                                            if (search != null) {
                                                                                i = R.id.smallAd;
                                                                                // Found as a plain View first. It reaches
                                                                                // AdBannerSmallBinding.bind only after the null
                                                                                // check, so a missing include is reported under
                                                                                // smallAd rather than inside the banner's binding.
                                                                                View smallAd = ViewBindings.findChildViewById(rootView, R.id.smallAd);
                                                                                if (smallAd != null) {
                                                                                    AdBannerSmallBinding smallAdBinding = AdBannerSmallBinding.bind(smallAd);
                                                                                    i = R.id.toolbar;
                                                                                    ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        i = R.id.toolbarText;
                                                                                        TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarText);
                                                                                        if (toolbarText != null) {
                                                                                            i = R.id.traffic_view;
                                                                                            ImageView trafficView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.traffic_view);
                                                                                            if (trafficView != null) {
                                                                                                i = R.id.viewwww;
                                                                                                // No cast, unlike most lookups, because the field is
                                                                                                // typed View.
                                                                                                View viewwww = ViewBindings.findChildViewById(rootView, R.id.viewwww);
                                                                                                if (viewwww != null) {
                                                                                                    i = R.id.zoom_in;
                                                                                                    ImageView zoomIn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.zoom_in);
                                                                                                    if (zoomIn != null) {
                                                                                                        i = R.id.zoom_out;
                                                                                                        ImageView zoomOut = (ImageView) ViewBindings.findChildViewById(rootView, R.id.zoom_out);
                                                                                                        if (zoomOut != null) {
                                                                                                            // Reached only when all 25 lookups succeeded.
                                                                                                            // rootView is cast to ConstraintLayout here, which
                                                                                                            // throws ClassCastException if the layout's root has
                                                                                                            // another type.
                                                                                                            return new EarthMapBinding((ConstraintLayout) rootView,
                                                                                                                    back,
                                                                                                                    bannerConstrait,
                                                                                                                    bottomImage,
                                                                                                                    cons,
                                                                                                                    currentLocationButton,
                                                                                                                    guideline,
                                                                                                                    guideline4,
                                                                                                                    icon,
                                                                                                                    iconRlt,
                                                                                                                    iconSearch,
                                                                                                                    mapView,
                                                                                                                    mapbox3d,
                                                                                                                    marginBanner,
                                                                                                                    nightView,
                                                                                                                    normalView,
                                                                                                                    rlt,
                                                                                                                    satelliteView,
                                                                                                                    search,
                                                                                                                    smallAdBinding,
                                                                                                                    toolbar,
                                                                                                                    toolbarText,
                                                                                                                    trafficView,
                                                                                                                    viewwww,
                                                                                                                    zoomIn,
                                                                                                                    zoomOut);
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
        // Reached by falling out of any failed null check. getResourceName turns the numeric id in
        // i into its full resource name, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
