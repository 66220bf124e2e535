/*
 * Binds the activity_street_view360_welcome_screen layout to four typed views: a continue button,
 * heading and description texts, and a KenBurnsView image area. inflate creates the layout and
 * passes its root to bind. bind looks each view up in order and returns the holder, or throws
 * NullPointerException naming the first id it cannot find. Unlike the other bindings here it holds
 * no nested banner binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class StreetViewWelcomeScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView headingText;

    /**
     * Held under show_images; the field's type requires that view to be a KenBurnsView, or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final KenBurnsView showImages;

    private StreetViewWelcomeScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton continueButton, @NonNull TextView descriptionText,
            @NonNull TextView headingText, @NonNull KenBurnsView showImages) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
        this.showImages = showImages;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreetViewWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static StreetViewWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's root and not parent,
        // which keeps bind searching the right tree.
        View root = inflater.inflate(R.layout.activity_street_view360_welcome_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only the descendants of rootView. The break target below skips the return whenever
     * a lookup yields null.
     */
    @NonNull
    public static StreetViewWelcomeScreenBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.continueButton;
            AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.headingText;
            TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            // The id is show_images while the field is showImages; the lookup depends on the id,
            // not on the field name.
            id = R.id.show_images;
            KenBurnsView showImages = (KenBurnsView) ViewBindings.findChildViewById(rootView, id);
            if (showImages == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a root of the wrong class surfaces as
            // ClassCastException only once every child was found.
            return new StreetViewWelcomeScreenBinding((ConstraintLayout) rootView, continueButton,
                    descriptionText, headingText, showImages);
        }
        // For example, if headingText is missing, id is R.id.headingText and the message ends in
        // ":id/headingText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
