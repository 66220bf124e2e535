/*
 * Gives typed access to the views of the activity_mars_photos layout: an ImageView, a toolbar
 * ConstraintLayout, a TextView, a RecyclerView and a small ad banner. Inflation produces the view
 * tree, and bind looks up each of the seven required children by id in a fixed order before
 * passing them to the private constructor. The first lookup that finds nothing ends binding with a
 * NullPointerException naming that view's resource. The ad banner is stored as its own nested
 * AdBannerSmallBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

/**
 * View Binding implementation for R.layout.activity_mars_photos
 */
@SuppressWarnings ("unused")
public final class MarsPhotosBinding implements ViewBinding {
    // Private and reached only through getRoot, which returns it typed as ConstraintLayout.
    private final ConstraintLayout rootView;
    public final ImageView back;
    public final ConstraintLayout bannerConstrait;
    public final View marginBanner;
    public final RecyclerView marsRecycler;
    public final AdBannerSmallBinding smallAd;
    public final TextView text;
    public final ConstraintLayout toolbar;

    // Only bind calls this, and only after every lookup succeeded, so no field is null.
    private MarsPhotosBinding(ConstraintLayout rootView, ImageView back,
            ConstraintLayout bannerConstrait, View marginBanner, RecyclerView marsRecycler,
            AdBannerSmallBinding smallAd, TextView text, ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.marginBanner = marginBanner;
        this.marsRecycler = marsRecycler;
        this.smallAd = smallAd;
        this.text = text;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarsPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters only; attachment is done by the
        // addView below when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mars_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarsPhotosBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the failure message can name the missing view.
        int id;
        // A failed lookup breaks out of this block past the return, leaving id set to the view
        // that was not found; if back is present but marsRecycler is missing, id is
        // R.id.mars_recycler.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.mars_recycler;
            RecyclerView marsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (marsRecycler == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // The banner view becomes the root of a nested binding, stored in place of the raw
            // view.
            AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

            // The id constant comes from the animations library's R class, not the app's R.
            id = com.daimajia.androidanimations.library.R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; another root type fails here
            // with ClassCastException.
            return new MarsPhotosBinding((ConstraintLayout) rootView, back, bannerConstrait,
                    marginBanner, marsRecycler, binding_smallAd, text, toolbar);
        }
        // The numeric id is turned into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
