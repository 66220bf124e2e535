/*
 * Keeps typed references to the welcome screen's four views: two TextViews, an AppCompatButton and
 * a KenBurnsView. The inflate methods create the layout and pass its root to bind. bind looks up
 * each child in a fixed order. It builds the binding only when all four are found, and otherwise
 * throws a NullPointerException naming the missing view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding class for activity_earth_map_welcome_screen
 */
public final class WelcomeScreenBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView descriptionText;

    @androidx.annotation.NonNull
    public final TextView headingText;

    @androidx.annotation.NonNull
    public final AppCompatButton nextButton;

    /**
     * A KenBurnsView from the com.flaviofaria.kenburnsview library. bind only finds and casts it;
     * this class does not configure it.
     */
    @androidx.annotation.NonNull
    public final KenBurnsView showImages;

    /**
     * Private, so bind is the only caller, and no argument is null. The two TextView parameters
     * sit next to each other, so swapping them in bind would compile but exchange the heading and
     * description fields.
     */
    private WelcomeScreenBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView descriptionText,
            @androidx.annotation.NonNull TextView headingText,
            @androidx.annotation.NonNull AppCompatButton nextButton,
            @androidx.annotation.NonNull KenBurnsView showImages) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
        this.nextButton = nextButton;
        this.showImages = showImages;
    }

    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WelcomeScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WelcomeScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching is requested. parent still supplies
        // layout params for the root. The manual addView below keeps the return value the layout's
        // root rather than parent. A true flag with a null parent throws NullPointerException
        // there.
        final View root = inflater.inflate(R.layout.activity_earth_map_welcome_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WelcomeScreenBinding bind(@androidx.annotation.NonNull View rootView) {
        // i tracks the id being looked up, so the final throw names the first missing view.
        // Example: if both TextViews are found but nextButton is not, the message names
        // R.id.nextButton.
        int i = R.id.descriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText);
        if (descriptionText != null) {
            i = R.id.headingText;
            TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.headingText);
            if (headingText != null) {
                i = R.id.nextButton;
                AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.nextButton);
                if (nextButton != null) {
                    i = R.id.show_images;
                    KenBurnsView showImages = (KenBurnsView) ViewBindings.findChildViewById(rootView, R.id.show_images);
                    if (showImages != null) {
                        // Reached only when all four lookups succeeded. Casting rootView throws
                        // ClassCastException if the layout root is not a ConstraintLayout.
                        return new WelcomeScreenBinding((ConstraintLayout) rootView,
                                descriptionText,
                                headingText,
                                nextButton,
                                showImages);
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. getResourceName turns the numeric id in
        // i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
