/*
 * Wraps the activity_land_mark_cities layout in typed fields, one of which is itself a binding for
 * an included small ad layout. inflate builds the tree and passes its root to bind. bind resolves
 * each id under the root in a fixed order and builds the instance only once every one is present.
 * A missing id ends bind with a NullPointerException naming it, and callers take the root from
 * getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class LandMarkCitiesBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    /**
     * This is looked up as R.id.countriesCities_recycler. The underscore is in the id, not in the
     * field name, so search by the id when renaming either one.
     */
    @NonNull
    public final RecyclerView countriesCitiesRecycler;

    /**
     * Typed as plain View, so bind takes it without a cast and accepts any widget carrying this
     * id.
     */
    @NonNull
    public final View marginBanner;

    /**
     * Holds the nested binding built by AdBannerSmallBinding.bind from the include's root view,
     * not that view itself.
     */
    @NonNull
    public final AdBannerSmallBinding smallAd;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView toolbarCountryName;

    private LandMarkCitiesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ConstraintLayout bannerConstrait, @NonNull RecyclerView countriesCitiesRecycler,
            @NonNull View marginBanner, @NonNull AdBannerSmallBinding smallAd, @NonNull ConstraintLayout toolbar,
            @NonNull TextView toolbarCountryName) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.countriesCitiesRecycler = countriesCitiesRecycler;
        this.marginBanner = marginBanner;
        this.smallAd = smallAd;
        this.toolbar = toolbar;
        this.toolbarCountryName = toolbarCountryName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandMarkCitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LandMarkCitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the layout root itself. A non-null parent only supplies layout
        // params, and when attachToParent is true the root is added on the next line, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_land_mark_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandMarkCitiesBinding bind(@NonNull View rootView) {
        // On a missing view, leave the block with its id so it can be reported by name.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bannerConstrait);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.countriesCities_recycler;
            RecyclerView countriesCitiesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.countriesCities_recycler);
            if (countriesCitiesRecycler == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, R.id.marginBanner);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.smallAd;
            // Looks up the include's root by the include id, then binds it separately. Any failure
            // inside AdBannerSmallBinding.bind escapes from this call unchanged, not under an id from
            // this block.
            View smallAd = ViewBindings.findChildViewById(rootView, R.id.smallAd);
            if (smallAd == null) {
                break missingId;
            }
            // This runs before toolbar and toolbarCountryName are checked. A fault inside the ad
            // layout therefore surfaces first, even if those two are also missing.
            AdBannerSmallBinding smallAdBinding = AdBannerSmallBinding.bind(smallAd);

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarCountryName;
            TextView toolbarCountryName = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarCountryName);
            if (toolbarCountryName == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, so a root of another type fails with
            // ClassCastException after all lookups succeed.
            return new LandMarkCitiesBinding((ConstraintLayout) rootView, back, bannerConstrait, countriesCitiesRecycler, marginBanner, smallAdBinding, toolbar, toolbarCountryName);
        }
        // The numeric id becomes its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
