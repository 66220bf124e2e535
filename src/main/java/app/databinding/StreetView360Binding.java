/*
 * Keeps typed references to the views of the activity_show_street_view_360 layout: a back button,
 * a GLSurfaceView, a CardView, a toolbar and its title. inflate creates the layout and passes the
 * root to bind. bind looks up the five children in a fixed order and throws a NullPointerException
 * naming the first one missing. The object is created only when all five are found.
 */
package app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class StreetView360Binding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView back;

    /**
     * Found and cast by bind but not configured here. Any renderer setup happens outside this
     * class.
     */
    @androidx.annotation.NonNull
    public final GLSurfaceView glSurfaceViews;

    /**
     * Held as a CardView; bind casts the view with id loadLottieAnimation to that type.
     */
    @androidx.annotation.NonNull
    public final CardView loadLottieAnimation;

    @androidx.annotation.NonNull
    public final ConstraintLayout toolbar;

    @androidx.annotation.NonNull
    public final TextView toolbarText;

    /**
     * Private, so bind is the only caller, and it never passes null. Arguments are matched by
     * position.
     */
    private StreetView360Binding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView back,
            @androidx.annotation.NonNull GLSurfaceView glSurfaceViews,
            @androidx.annotation.NonNull CardView loadLottieAnimation,
            @androidx.annotation.NonNull ConstraintLayout toolbar,
            @androidx.annotation.NonNull TextView toolbarText) {
        this.rootView = rootView;
        this.back = back;
        this.glSurfaceViews = glSurfaceViews;
        this.loadLottieAnimation = loadLottieAnimation;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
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
    public static StreetView360Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreetView360Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false. Passing parent still gives the root layout params from its
        // XML attributes. Attaching is done by hand below so that bind receives the layout's root
        // rather than the parent an attaching inflate would return.
        final View root = inflater.inflate(R.layout.activity_show_street_view_360, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreetView360Binding bind(@androidx.annotation.NonNull View rootView) {
        // i holds the id being looked up, so the final throw names the first missing view.
        // Example: if back is found but gl_surface_views is not, the message names
        // R.id.gl_surface_views.
        int i = R.id.back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            i = R.id.gl_surface_views;
            GLSurfaceView glSurfaceViews = (GLSurfaceView) ViewBindings.findChildViewById(rootView, R.id.gl_surface_views);
            if (glSurfaceViews != null) {
                i = R.id.loadLottieAnimation;
                CardView loadLottieAnimation = (CardView) ViewBindings.findChildViewById(rootView, R.id.loadLottieAnimation);
                if (loadLottieAnimation != null) {
                    i = R.id.toolbar;
                    ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        i = R.id.toolbarText;
                        TextView toolbarText = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarText);
                        if (toolbarText != null) {
                            // Reached only when all five lookups succeeded. Casting rootView
                            // throws ClassCastException if the layout root is not a
                            // ConstraintLayout.
                            return new StreetView360Binding((ConstraintLayout) rootView,
                                    back,
                                    glSurfaceViews,
                                    loadLottieAnimation,
                                    toolbar,
                                    toolbarText);
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. getResourceName converts i into the
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
