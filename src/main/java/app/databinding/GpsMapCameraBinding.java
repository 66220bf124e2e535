/*
 * Gives typed access to the views of the activity_gps_map_camera layout so callers can skip
 * repeated id lookups. Each inflate overload inflates that layout and passes its root to bind.
 * bind looks up seventeen required views by id, in declaration order, and stops at the first one
 * that is absent. On success it returns a holder whose final fields point at those views, with the
 * smallAd banner wrapped in its own AdBannerSmallBinding. On failure it throws
 * NullPointerException naming the missing resource.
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
import androidx.constraintlayout.widget.Guideline;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once, so a holder reflects the hierarchy as it stood when bind ran
 * and keeps its references even if views are later removed from that hierarchy.
 */
public final class GpsMapCameraBinding {
    /**
     * Private and exposed only through getRoot; bind casts the given view to ConstraintLayout only
     * after every child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout aaaa;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bannerConstrait;

    @NonNull
    public final ConstraintLayout cam;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final CameraView cameraview;

    @NonNull
    public final ImageView cameraviewIV;

    @NonNull
    public final ImageView gallery;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final View marginBanner;

    @NonNull
    public final ImageView pictureClick;

    @NonNull
    public final TextView planetNameToolbar;

    @NonNull
    public final ImageView share;

    /**
     * Unlike the other fields this is a nested binding built from the view with id smallAd, so the
     * banner's own children are reached through it rather than through this class.
     */
    @NonNull
    public final AdBannerSmallBinding smallAd;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ImageView watermarkImage;

    private GpsMapCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout aaaa, @NonNull ImageView back,
            @NonNull ConstraintLayout bannerConstrait, @NonNull ConstraintLayout cam,
            @NonNull TextView cameraText, @NonNull CameraView cameraview,
            @NonNull ImageView cameraviewIV, @NonNull ImageView gallery,
            @NonNull Guideline guideline1, @NonNull ImageView imageView2,
            @NonNull View marginBanner, @NonNull ImageView pictureClick,
            @NonNull TextView planetNameToolbar, @NonNull ImageView share,
            @NonNull AdBannerSmallBinding smallAd, @NonNull ConstraintLayout toolbar,
            @NonNull ImageView watermarkImage) {
        this.rootView = rootView;
        this.aaaa = aaaa;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.cam = cam;
        this.cameraText = cameraText;
        this.cameraview = cameraview;
        this.cameraviewIV = cameraviewIV;
        this.gallery = gallery;
        this.guideline1 = guideline1;
        this.imageView2 = imageView2;
        this.marginBanner = marginBanner;
        this.pictureClick = pictureClick;
        this.planetNameToolbar = planetNameToolbar;
        this.share = share;
        this.smallAd = smallAd;
        this.toolbar = toolbar;
        this.watermarkImage = watermarkImage;
    }

    /**
     * Returns the view given to bind (or created by inflate), which is the view a caller attaches
     * or sets as content.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and is attached nowhere; the
     * caller has to place it.
     */
    @NonNull
    public static GpsMapCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; passing true with a null parent makes
     * parent.addView throw NullPointerException.
     */
    @NonNull
    public static GpsMapCameraBinding inflate(@NonNull LayoutInflater inflater,
 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params and returns the layout's own root; had it attached, inflate would return parent
        // instead and bind would search the wrong view, which is why attaching is done by the
        // addView below.
        View root = inflater.inflate(R.layout.activity_gps_map_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does not inflate; it binds an existing hierarchy whose descendants carry these ids, searched
     * by ViewBindings.findChildViewById. A view that exists under the right id but has another
     * class fails its cast with ClassCastException rather than taking the missing-view path.
     */
    @NonNull
    public static GpsMapCameraBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks out of this labeled block past the return, with id still
        // holding the id that failed, so the code after the block runs only on failure.
        missingId: {
            id = R.id.aaaa;
            ConstraintLayout aaaa = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (aaaa == null) {
                break missingId;
            }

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

            id = R.id.cam;
            ConstraintLayout cam = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cam == null) {
                break missingId;
            }

            id = R.id.camera_text;
            TextView cameraText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }

            id = R.id.cameraview;
            CameraView cameraview = (CameraView) ViewBindings.findChildViewById(rootView, id);
            if (cameraview == null) {
                break missingId;
            }

            id = R.id.cameraviewIV;
            ImageView cameraviewIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cameraviewIV == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.pictureClick;
            ImageView pictureClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pictureClick == null) {
                break missingId;
            }

            id = R.id.planetNameToolbar;
            TextView planetNameToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (planetNameToolbar == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // The banner is wrapped before toolbar and watermark_image are looked up, so any
            // exception from AdBannerSmallBinding.bind surfaces before those two views are
            // checked.
            AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.watermark_image;
            ImageView watermarkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (watermarkImage == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed; a root of any other class throws
            // ClassCastException here.
            return new GpsMapCameraBinding((ConstraintLayout) rootView, aaaa, back,
                    bannerConstrait, cam, cameraText, cameraview, cameraviewIV, gallery, guideline1,
                    imageView2, marginBanner, pictureClick, planetNameToolbar, share,
                    binding_smallAd, toolbar, watermarkImage);
        }
        // id is the first missing view: if aaaa is found but back is absent, id is R.id.back and
        // the message ends in ":id/back". getResourceName gives the package:type/entry form and
        // itself throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
