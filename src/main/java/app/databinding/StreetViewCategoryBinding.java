/*
 * Holds typed references to the views of the activity_street_view_category layout: a toolbar with
 * back button and title, a CarouselRecyclerview for categories, a sample text, and a small banner
 * slot. inflate creates the hierarchy and calls bind. bind resolves eight required views in order
 * and throws NullPointerException with the resource name of the first that is missing.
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

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class StreetViewCategoryBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    /**
     * Typed as CarouselRecyclerview, so the layout's category_recycler must be that class or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final CarouselRecyclerview categoryRecycler;

    @NonNull
    public final View marginBanner;

    @NonNull
    public final TextView sampleText;

    /**
     * Nested binding made from the smallAd view, through which the banner's inner views are
     * reached.
     */
    @NonNull
    public final AdBannerSmallBinding smallAd;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView toolbarText;

    /**
     * Only bind calls this, after every lookup succeeded, so no field is ever null.
     */
    private StreetViewCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ConstraintLayout bannerConstrait,
            @NonNull CarouselRecyclerview categoryRecycler, @NonNull View marginBanner,
            @NonNull TextView sampleText, @NonNull AdBannerSmallBinding smallAd,
            @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarText) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.categoryRecycler = categoryRecycler;
        this.marginBanner = marginBanner;
        this.sampleText = sampleText;
        this.smallAd = smallAd;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreetViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it without a
     * check.
     */
    @NonNull
    public static StreetViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent;
        // attaching is done by hand just below.
        View root = inflater.inflate(R.layout.activity_street_view_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is assigned before its lookup, so when a lookup returns null and breaks out, id
     * names exactly that view.
     */
    @NonNull
    public static StreetViewCategoryBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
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

            // Looked up under category_recycler while the field is categoryRecycler; renaming one
            // side without the other breaks the binding.
            id = R.id.category_recycler;
            CarouselRecyclerview categoryRecycler = (CarouselRecyclerview) ViewBindings.findChildViewById(rootView, id);
            if (categoryRecycler == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.sampleText;
            TextView sampleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sampleText == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // Banner binding happens before toolbar and toolbar_text are checked, so any failure
            // inside it is reported first.
            AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_text;
            TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all eight lookups passed.
            return new StreetViewCategoryBinding((ConstraintLayout) rootView, back, bannerConstrait,
                    categoryRecycler, marginBanner, sampleText, binding_smallAd, toolbar,
                    toolbarText);
        }
        // For example, if sampleText is missing, id is R.id.sampleText and the message ends in
        // ":id/sampleText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
