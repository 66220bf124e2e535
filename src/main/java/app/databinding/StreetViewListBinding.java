/*
 * Wraps the activity_street_view_list layout in typed fields, including a nested binding for the
 * included small ad. inflate builds the tree and passes its root to bind. bind checks each
 * required id in order and constructs the instance only when all are found. The first missing id
 * stops it with a NullPointerException carrying that id's resource name.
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

public final class StreetViewListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    @NonNull
    public final TextView categoryName;

    /**
     * This is bound from R.id.category_place_recycler. The id's underscores do not carry into the
     * field name, so renaming one does not rename the other.
     */
    @NonNull
    public final RecyclerView categoryPlaceRecycler;

    /**
     * Plain View, taken without a cast, so any widget with this id satisfies bind.
     */
    @NonNull
    public final View marginBanner;

    @NonNull
    public final AdBannerSmallBinding smallAd;

    @NonNull
    public final ConstraintLayout toolbar;

    private StreetViewListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ConstraintLayout bannerConstrait, @NonNull TextView categoryName,
            @NonNull RecyclerView categoryPlaceRecycler, @NonNull View marginBanner, @NonNull AdBannerSmallBinding smallAd,
            @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.categoryName = categoryName;
        this.categoryPlaceRecycler = categoryPlaceRecycler;
        this.marginBanner = marginBanner;
        this.smallAd = smallAd;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreetViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreetViewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag makes inflate return the layout root for bind. A non-null parent only
        // supplies layout params, and attaching happens on the next lines, where a null parent
        // with attachToParent true would fail.
        View root = inflater.inflate(R.layout.activity_street_view_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreetViewListBinding bind(@NonNull View rootView) {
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

            id = R.id.categoryName;
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, R.id.categoryName);
            if (categoryName == null) {
                break missingId;
            }

            id = R.id.category_place_recycler;
            RecyclerView categoryPlaceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.category_place_recycler);
            if (categoryPlaceRecycler == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, R.id.marginBanner);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, R.id.smallAd);
            if (smallAd == null) {
                break missingId;
            }
            // Only the include's root is checked in this block. An error raised inside
            // AdBannerSmallBinding.bind propagates as is, and it comes before the toolbar lookup.
            AdBannerSmallBinding smallAdBinding = AdBannerSmallBinding.bind(smallAd);

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, and the cast of rootView is
            // the last step that can fail.
            return new StreetViewListBinding((ConstraintLayout) rootView, back, bannerConstrait, categoryName, categoryPlaceRecycler, marginBanner, smallAdBinding, toolbar);
        }
        // The id left by the last break becomes its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
