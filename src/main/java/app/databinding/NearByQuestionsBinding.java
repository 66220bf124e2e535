/*
 * Gives typed access to the views of the activity_near_by_questions layout, so callers need no
 * repeated findViewById lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by resource id, casts it to the expected widget type
 * and passes them all to the private constructor. A missing child makes bind throw instead of
 * returning a half-filled binding, so every public field is non-null once an instance exists. The
 * included small-ad block is wrapped in its own AdBannerSmallBinding rather than exposed as a raw
 * view.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

public final class NearByQuestionsBinding {
    /**
     * Private, so the tree root is reached only through getRoot; bind requires this root to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final CardView banks;
    @NonNull
    public final ConstraintLayout bannerConstrait;
    @NonNull
    public final CardView food;
    @NonNull
    public final CardView fuel;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    /**
     * Looked up as a plain View with no cast, so the layout may use any view type for this id.
     */
    @NonNull
    public final View marginBanner;
    @NonNull
    public final CardView medicine;
    @NonNull
    public final CardView others;
    @NonNull
    public final CardView parks;
    /**
     * Holds the nested binding that bind builds from the view found under R.id.smallAd, not that
     * view itself.
     */
    @NonNull
    public final AdBannerSmallBinding smallAd;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView toolbarText;

    /**
     * Only bind calls this, after every lookup has succeeded; it just stores the references and
     * does no checks of its own.
     */
    private NearByQuestionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back,
            @NonNull CardView banks,
            @NonNull ConstraintLayout bannerConstrait,
            @NonNull CardView food,
            @NonNull CardView fuel,
            @NonNull ImageView imageView10,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull ImageView imageView8,
            @NonNull View marginBanner,
            @NonNull CardView medicine,
            @NonNull CardView others,
            @NonNull CardView parks,
            @NonNull AdBannerSmallBinding smallAd,
            @NonNull TextView textView,
            @NonNull TextView textView1,
            @NonNull TextView textView11,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull TextView textView19,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView6,
            @NonNull ConstraintLayout toolbar,
            @NonNull TextView toolbarText) {
        this.rootView = rootView;
        this.back = back;
        this.banks = banks;
        this.bannerConstrait = bannerConstrait;
        this.food = food;
        this.fuel = fuel;
        this.imageView10 = imageView10;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.marginBanner = marginBanner;
        this.medicine = medicine;
        this.others = others;
        this.parks = parks;
        this.smallAd = smallAd;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView19 = textView19;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    /**
     * Returns the same root view that bind received, which is the top of the inflated layout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static NearByQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot set to false, then adds the root itself when attachToParent is
     * true; parent still supplies layout params during inflation. When attachToParent is true,
     * parent must be non-null, because parent.addView is called on it directly.
     */
    @NonNull
    public static NearByQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_near_by_questions, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing id, the
            // root stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids in a fixed order inside the labelled block. Each step stores the id
     * in id before the lookup, so a break leaves id naming the first view that was not found.
     * Every result is cast to its field's type, so a view of another type under a known id raises
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static NearByQuestionsBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and can be turned into a
        // resource name below.
        int id;
        // A break out of this label skips the return and falls through to the error path; the
        // block itself can only end by returning.
        missingId:
        {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.banks;
            CardView banks = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (banks == null) {
                break missingId;
            }

            id = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerConstrait == null) {
                break missingId;
            }

            id = R.id.food;
            CardView food = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (food == null) {
                break missingId;
            }

            id = R.id.fuel;
            CardView fuel = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fuel == null) {
                break missingId;
            }

            id = R.id.imageView10;
            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.marginBanner;
            View marginBanner = ViewBindings.findChildViewById(rootView, id);
            if (marginBanner == null) {
                break missingId;
            }

            id = R.id.medicine;
            CardView medicine = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (medicine == null) {
                break missingId;
            }

            id = R.id.others;
            CardView others = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (others == null) {
                break missingId;
            }

            id = R.id.parks;
            CardView parks = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (parks == null) {
                break missingId;
            }

            id = R.id.smallAd;
            View smallAd = ViewBindings.findChildViewById(rootView, id);
            if (smallAd == null) {
                break missingId;
            }
            // Wraps the included ad view in its own binding, and only after the null check, so the
            // nested bind never gets null.
            AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView19;
            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarText;
            TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            // The root is cast here as well, so a layout whose top element is not a
            // ConstraintLayout fails with ClassCastException even if every child was found.
            return new NearByQuestionsBinding((ConstraintLayout) rootView, back, banks, bannerConstrait,
                    food, fuel, imageView10, imageView4, imageView5, imageView6, imageView7,
                    imageView8, marginBanner, medicine, others, parks, binding_smallAd, textView,
                    textView1, textView11, textView12, textView13, textView14, textView15,
                    textView19, textView2, textView3, textView4, textView6, toolbar, toolbarText);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, so a
        // missing food card yields a message ending in id/food.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the rule that no field of a returned binding is ever null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
