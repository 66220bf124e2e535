/*
 * Binds the activity_gps_tools layout to typed fields covering a toolbar, an ad banner area, and
 * compass and speedometer cards with their labels. inflate builds the hierarchy and hands the root
 * to bind. bind fetches eighteen required views in a fixed order and fails fast, via
 * NullPointerException, on the first id it cannot find. The smallAd view is not stored raw but
 * passed to AdBannerSmallBinding.bind, and the nested binding is kept. Every other field holds the
 * view found under its id when bind ran.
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

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

/**
 * All references are fixed at construction; rebinding a changed hierarchy needs a new call to bind
 * and yields a new instance.
 */
public final class GpsToolsBinding {
    /**
     * Kept private and reachable through getRoot; it is the same object that bind received, cast
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    @NonNull
    public final CardView compass;

    @NonNull
    public final CardView compassIconCard;

    @NonNull
    public final ConstraintLayout contraintCompass;

    @NonNull
    public final ConstraintLayout contraintSpeedometer;

    @NonNull
    public final TextView features;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final View marginBanner;

    /**
     * A nested binding, not a view: its own fields give access to the banner's children, and it is
     * created inside bind from the view with id smallAd.
     */
    @NonNull
    public final AdBannerSmallBinding smallAd;

    @NonNull
    public final CardView speedometer;

    @NonNull
    public final CardView speedometerIconCard;

    /**
     * Its id constant comes from the R class of the com.daimajia.androidanimations library rather
     * than the app's R, so the layout's view must carry that id resource.
     */
    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textSpeedometer;

    @NonNull
    public final TextView textSpeedometerDetail;

    @NonNull
    public final TextView textcompass;

    @NonNull
    public final TextView textcompassDetail;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Private and called from a single place, the end of bind, so each argument has already been
     * checked against null when it is stored.
     */
    private GpsToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ConstraintLayout bannerConstrait, @NonNull CardView compass,
            @NonNull CardView compassIconCard, @NonNull ConstraintLayout contraintCompass,
            @NonNull ConstraintLayout contraintSpeedometer, @NonNull TextView features,
            @NonNull Guideline guideline1, @NonNull View marginBanner,
            @NonNull AdBannerSmallBinding smallAd, @NonNull CardView speedometer,
            @NonNull CardView speedometerIconCard, @NonNull TextView text,
            @NonNull TextView textSpeedometer, @NonNull TextView textSpeedometerDetail,
            @NonNull TextView textcompass, @NonNull TextView textcompassDetail,
            @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.compass = compass;
        this.compassIconCard = compassIconCard;
        this.contraintCompass = contraintCompass;
        this.contraintSpeedometer = contraintSpeedometer;
        this.features = features;
        this.guideline1 = guideline1;
        this.marginBanner = marginBanner;
        this.smallAd = smallAd;
        this.speedometer = speedometer;
        this.speedometerIconCard = speedometerIconCard;
        this.text = text;
        this.textSpeedometer = textSpeedometer;
        this.textSpeedometerDetail = textSpeedometerDetail;
        this.textcompass = textcompass;
        this.textcompassDetail = textcompassDetail;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root received by bind, which for inflate is the newly inflated layout, never the
     * parent container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: with a null parent the root has no container-supplied layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static GpsToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static GpsToolsBinding inflate(@NonNull LayoutInflater inflater,
 @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the layout's own root instead of parent, so bind
        // searches the right tree; the addView below then performs the requested attachment.
        View root = inflater.inflate(R.layout.activity_gps_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any inflated view, for instance one from an include or a fragment. Lookups search
     * the root's descendants via ViewBindings.findChildViewById. A found view whose class does not
     * match the field type throws ClassCastException at its cast.
     */
    @NonNull
    public static GpsToolsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break from this labeled block skips the return and lands on the throw below; because
        // id is reassigned before each lookup, it always holds the id that was not found.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.compass;
            CardView compass = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (compass == null) {
                break missingId;
            }

            id = R.id.compassIconCard;
            CardView compassIconCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (compassIconCard == null) {
                break missingId;
            }

            id = R.id.contraintCompass;
            ConstraintLayout contraintCompass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contraintCompass == null) {
                break missingId;
            }

            id = R.id.contraintSpeedometer;
            ConstraintLayout contraintSpeedometer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contraintSpeedometer == null) {
                break missingId;
            }

            id = R.id.features;
            TextView features = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // Binding the banner here means any exception from AdBannerSmallBinding.bind is raised
            // before speedometer and the views after it are checked.
            AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

            id = R.id.speedometer;
            CardView speedometer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (speedometer == null) {
                break missingId;
            }

            id = R.id.speedometerIconCard;
            CardView speedometerIconCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (speedometerIconCard == null) {
                break missingId;
            }

            // The id comes from the library's R class, so a layout lacking that id fails here and
            // the error message names the resource under the library's package.
            id = com.daimajia.androidanimations.library.R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.textSpeedometer;
            TextView textSpeedometer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSpeedometer == null) {
                break missingId;
            }

            id = R.id.textSpeedometerDetail;
            TextView textSpeedometerDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textSpeedometerDetail == null) {
                break missingId;
            }

            id = R.id.textcompass;
            TextView textcompass = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textcompass == null) {
                break missingId;
            }

            id = R.id.textcompassDetail;
            TextView textcompassDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textcompassDetail == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast last, so a non-ConstraintLayout root is reported only after all
            // eighteen views were found.
            return new GpsToolsBinding((ConstraintLayout) rootView, back, bannerConstrait, compass,
                    compassIconCard, contraintCompass, contraintSpeedometer, features, guideline1,
                    marginBanner, binding_smallAd, speedometer, speedometerIconCard, text,
                    textSpeedometer, textSpeedometerDetail, textcompass, textcompassDetail,
                    toolbar);
        }
        // Builds the message from the failing id, e.g. a missing compass after back and
        // bannerConstrait were found gives a name ending in ":id/compass"; getResourceName itself
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
