/*
 * Keeps typed references to the views of the activity_earth_events layout, so callers reach them
 * as fields instead of looking each one up. Callers either inflate the layout with one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind checks every expected child in a fixed order and builds the object only when all of them
 * are present. The first missing child stops it with an exception that names that view's resource.
 * The ad banner included in the layout is exposed as its own AdBannerSmallBinding, created during
 * the same pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class EarthEventsBinding {

    /**
     * Private, and returned only by getRoot and getRootLayout. It is the same view bind received,
     * cast to ConstraintLayout, so the layout's top element must be a ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView back;

    @androidx.annotation.NonNull
    public final ConstraintLayout bannerConstrait;

    @androidx.annotation.NonNull
    public final ConstraintLayout dateLayout;

    @androidx.annotation.NonNull
    public final RecyclerView earthEventRecycler;

    @androidx.annotation.NonNull
    public final View marginBanner;

    @androidx.annotation.NonNull
    public final ImageView next;

    @androidx.annotation.NonNull
    public final ImageView previous;

    /**
     * Not a raw view. It holds the AdBannerSmallBinding that bind builds from the child with id
     * smallAd, so the banner's inner views are reached through this field.
     */
    @androidx.annotation.NonNull
    public final AdBannerSmallBinding smallAd;

    @androidx.annotation.NonNull
    public final TextView textDate;

    @androidx.annotation.NonNull
    public final ConstraintLayout toolbar;

    @androidx.annotation.NonNull
    public final TextView toolbarName;

    /**
     * Private, so bind is the only way in, and bind passes no null argument. Arguments are matched
     * by position, and ImageViews, ConstraintLayouts and TextViews each occur more than once. A
     * reordered call in bind would still compile but would point fields at the wrong views.
     */
    private EarthEventsBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ImageView back,
            @androidx.annotation.NonNull ConstraintLayout bannerConstrait,
            @androidx.annotation.NonNull ConstraintLayout dateLayout,
            @androidx.annotation.NonNull RecyclerView earthEventRecycler,
            @androidx.annotation.NonNull View marginBanner,
            @androidx.annotation.NonNull ImageView next,
            @androidx.annotation.NonNull ImageView previous,
            @androidx.annotation.NonNull AdBannerSmallBinding smallAd,
            @androidx.annotation.NonNull TextView textDate,
            @androidx.annotation.NonNull ConstraintLayout toolbar,
            @androidx.annotation.NonNull TextView toolbarName) {
        this.rootView = rootView;
        this.back = back;
        this.bannerConstrait = bannerConstrait;
        this.dateLayout = dateLayout;
        this.earthEventRecycler = earthEventRecycler;
        this.marginBanner = marginBanner;
        this.next = next;
        this.previous = previous;
        this.smallAd = smallAd;
        this.textDate = textDate;
        this.toolbar = toolbar;
        this.toolbarName = toolbarName;
    }

    @androidx.annotation.NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as a plain View.
        return getRootLayout();
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EarthEventsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and no attach. LayoutInflater needs a parent to turn the root's XML
        // layout attributes into layout params, so here the root gets none until a caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EarthEventsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false, even when the caller asked to attach. Passing parent
        // still lets LayoutInflater build the root's layout params. Attaching happens by hand
        // below because an attaching inflate would return the parent, while bind needs the
        // layout's own root.
        final View root = inflater.inflate(R.layout.activity_earth_events, parent, false);
        // parent is nullable in the signature, but a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EarthEventsBinding bind(@androidx.annotation.NonNull View rootView) {
        // i always holds the id currently being looked up. When a lookup returns null, control
        // falls out of the nested ifs and the exception below names exactly the missing view.
        // Example: if back and bannerConstrait are found but dateLayout is not, i equals
        // R.id.dateLayout when the throw runs.
        int i = R.id.back;
        // ViewBindings.findChildViewById searches below rootView's children, not rootView itself.
        // The cast throws ClassCastException if a view with this id exists but has another type.
        ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            i = R.id.bannerConstrait;
            ConstraintLayout bannerConstrait = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bannerConstrait);
            if (bannerConstrait != null) {
                i = R.id.dateLayout;
                ConstraintLayout dateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.dateLayout);
                if (dateLayout != null) {
                    i = R.id.earthEvent_recycler;
                    RecyclerView earthEventRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.earthEvent_recycler);
                    if (earthEventRecycler != null) {
                        i = R.id.marginBanner;
                        View marginBanner = ViewBindings.findChildViewById(rootView, R.id.marginBanner);
                        if (marginBanner != null) {
                            i = R.id.next;
                            ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, R.id.next);
                            if (next != null) {
                                i = R.id.previous;
                                ImageView previous = (ImageView) ViewBindings.findChildViewById(rootView, R.id.previous);
                                if (previous != null) {
                                    i = R.id.smallAd;
                                    // Found as a plain View first. It reaches
                                    // AdBannerSmallBinding.bind only after the null check, so a
                                    // missing include is reported under smallAd.
                                    View smallAd = ViewBindings.findChildViewById(rootView, R.id.smallAd);
                                    if (smallAd != null) {
                                        AdBannerSmallBinding smallAdBinding = AdBannerSmallBinding.bind(smallAd);
                                        i = R.id.textDate;
                                        TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDate);
                                        if (textDate != null) {
                                            i = R.id.toolbar;
                                            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                i = R.id.toolbarName;
                                                TextView toolbarName = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbarName);
                                                if (toolbarName != null) {
                                                    // Reached only when every lookup above succeeded.
                                                    // The cast of rootView throws ClassCastException if
                                                    // the layout's root is not a ConstraintLayout.
                                                    return new EarthEventsBinding((ConstraintLayout) rootView,
                                                            back,
                                                            bannerConstrait,
                                                            dateLayout,
                                                            earthEventRecycler,
                                                            marginBanner,
                                                            next,
                                                            previous,
                                                            smallAdBinding,
                                                            textDate,
                                                            toolbar,
                                                            toolbarName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed null check. getResourceName turns the numeric id in
        // i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
