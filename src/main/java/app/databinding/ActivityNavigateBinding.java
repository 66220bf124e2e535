/*
 * Gives typed access to the views of the activity_navigate layout, so callers never look children
 * up by id themselves. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind looks up every required child in a fixed order, stops at the first one that
 * is absent, and otherwise passes them all to the private constructor. The included smallAd view
 * is wrapped in its own AdBannerSmallBinding instead of being stored as a plain View. All fields
 * are final, so an instance keeps the same views for its whole life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

public final class ActivityNavigateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it is given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final CardView btnNavigate;

  @NonNull
  public final ConstraintLayout contraintNavigation;

  @NonNull
  public final ConstraintLayout contraintQuickNavigation;

  @NonNull
  public final ConstraintLayout contraintRouteFinder;

  @NonNull
  public final TextView features;

  @NonNull
  public final CardView findRoute;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final CardView navigationIconCard;

  @NonNull
  public final CardView quickNavigation;

  @NonNull
  public final CardView quickNavigationIconCard;

  @NonNull
  public final CardView routeFinderIconCard;

  @NonNull
  public final ImageView sampleImage1;

  @NonNull
  public final ImageView sampleImage2;

  @NonNull
  public final ImageView sampleImage3;

  /**
   * A nested binding rather than a View: bind finds the smallAd child and binds it with
   * AdBannerSmallBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textNavigation;

  @NonNull
  public final TextView textQuickNavigation;

  @NonNull
  public final TextView textQuickNavigationDetail;

  @NonNull
  public final TextView textnavigationDetail;

  @NonNull
  public final TextView textrouteFinder;

  @NonNull
  public final TextView textrouteFinderDetail;

  @NonNull
  public final ConstraintLayout toolbar;

  private ActivityNavigateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull CardView btnNavigate,
      @NonNull ConstraintLayout contraintNavigation,
      @NonNull ConstraintLayout contraintQuickNavigation,
      @NonNull ConstraintLayout contraintRouteFinder, @NonNull TextView features,
      @NonNull CardView findRoute, @NonNull View marginBanner,
      @NonNull CardView navigationIconCard, @NonNull CardView quickNavigation,
      @NonNull CardView quickNavigationIconCard, @NonNull CardView routeFinderIconCard,
      @NonNull ImageView sampleImage1, @NonNull ImageView sampleImage2,
      @NonNull ImageView sampleImage3, @NonNull AdBannerSmallBinding smallAd, @NonNull TextView text,
      @NonNull TextView textNavigation, @NonNull TextView textQuickNavigation,
      @NonNull TextView textQuickNavigationDetail, @NonNull TextView textnavigationDetail,
      @NonNull TextView textrouteFinder, @NonNull TextView textrouteFinderDetail,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.btnNavigate = btnNavigate;
    this.contraintNavigation = contraintNavigation;
    this.contraintQuickNavigation = contraintQuickNavigation;
    this.contraintRouteFinder = contraintRouteFinder;
    this.features = features;
    this.findRoute = findRoute;
    this.marginBanner = marginBanner;
    this.navigationIconCard = navigationIconCard;
    this.quickNavigation = quickNavigation;
    this.quickNavigationIconCard = quickNavigationIconCard;
    this.routeFinderIconCard = routeFinderIconCard;
    this.sampleImage1 = sampleImage1;
    this.sampleImage2 = sampleImage2;
    this.sampleImage3 = sampleImage3;
    this.smallAd = smallAd;
    this.text = text;
    this.textNavigation = textNavigation;
    this.textQuickNavigation = textQuickNavigation;
    this.textQuickNavigationDetail = textQuickNavigationDetail;
    this.textnavigationDetail = textnavigationDetail;
    this.textrouteFinder = textrouteFinder;
    this.textrouteFinderDetail = textrouteFinderDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: parent only supplies layout params here, and
    // attaching is done explicitly below so that bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_navigate, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; with
    // inflate(inflater) this branch is skipped because the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as it came from this layout; a
   * root that is not a ConstraintLayout fails at the cast in the return statement.
   */
  @NonNull
  public static ActivityNavigateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block acts as a single exit for failures: each null check breaks out to the
    // error code below, and only a run with no null reaches the return inside.
    missingId: {
      id = R.id.back;
      // Lookups run in the order the fields are declared, so when several views are absent the
      // first one in this order is reported. For example, if back and bannerConstrait are found
      // but btn_navigate is not, id is left as R.id.btn_navigate and the exception names that
      // view.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerConstrait;
      ConstraintLayout bannerConstrait = ViewBindings.findChildViewById(rootView, id);
      if (bannerConstrait == null) {
        break missingId;
      }

      id = R.id.btn_navigate;
      CardView btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.contraintNavigation;
      ConstraintLayout contraintNavigation = ViewBindings.findChildViewById(rootView, id);
      if (contraintNavigation == null) {
        break missingId;
      }

      id = R.id.contraintQuickNavigation;
      ConstraintLayout contraintQuickNavigation = ViewBindings.findChildViewById(rootView, id);
      if (contraintQuickNavigation == null) {
        break missingId;
      }

      id = R.id.contraintRouteFinder;
      ConstraintLayout contraintRouteFinder = ViewBindings.findChildViewById(rootView, id);
      if (contraintRouteFinder == null) {
        break missingId;
      }

      id = R.id.features;
      TextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.find_route;
      CardView findRoute = ViewBindings.findChildViewById(rootView, id);
      if (findRoute == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.navigationIconCard;
      CardView navigationIconCard = ViewBindings.findChildViewById(rootView, id);
      if (navigationIconCard == null) {
        break missingId;
      }

      id = R.id.quick_navigation;
      CardView quickNavigation = ViewBindings.findChildViewById(rootView, id);
      if (quickNavigation == null) {
        break missingId;
      }

      id = R.id.quickNavigationIconCard;
      CardView quickNavigationIconCard = ViewBindings.findChildViewById(rootView, id);
      if (quickNavigationIconCard == null) {
        break missingId;
      }

      id = R.id.routeFinderIconCard;
      CardView routeFinderIconCard = ViewBindings.findChildViewById(rootView, id);
      if (routeFinderIconCard == null) {
        break missingId;
      }

      id = R.id.sampleImage1;
      ImageView sampleImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage1 == null) {
        break missingId;
      }

      id = R.id.sampleImage2;
      ImageView sampleImage2 = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage2 == null) {
        break missingId;
      }

      id = R.id.sampleImage3;
      ImageView sampleImage3 = ViewBindings.findChildViewById(rootView, id);
      if (sampleImage3 == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View first, because its own binding
      // class is what resolves the views inside it.
      id = R.id.smallAd;
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // If a view required inside the included layout is absent, AdBannerSmallBinding.bind fails
      // on its own, before the lookups below this one run.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      // This id constant comes from the com.daimajia.androidanimations.library R class rather than
      // the app's R class, so the lookup and any error message use that class's value for text.
      id = com.daimajia.androidanimations.library.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textNavigation;
      TextView textNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textNavigation == null) {
        break missingId;
      }

      id = R.id.textQuickNavigation;
      TextView textQuickNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textQuickNavigation == null) {
        break missingId;
      }

      id = R.id.textQuickNavigationDetail;
      TextView textQuickNavigationDetail = ViewBindings.findChildViewById(rootView, id);
      if (textQuickNavigationDetail == null) {
        break missingId;
      }

      id = R.id.textnavigationDetail;
      TextView textnavigationDetail = ViewBindings.findChildViewById(rootView, id);
      if (textnavigationDetail == null) {
        break missingId;
      }

      id = R.id.textrouteFinder;
      TextView textrouteFinder = ViewBindings.findChildViewById(rootView, id);
      if (textrouteFinder == null) {
        break missingId;
      }

      id = R.id.textrouteFinderDetail;
      TextView textrouteFinderDetail = ViewBindings.findChildViewById(rootView, id);
      if (textrouteFinderDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast is the one check on the root
      // itself, and it throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNavigateBinding((ConstraintLayout) rootView, back, bannerConstrait,
          btnNavigate, contraintNavigation, contraintQuickNavigation, contraintRouteFinder,
          features, findRoute, marginBanner, navigationIconCard, quickNavigation,
          quickNavigationIconCard, routeFinderIconCard, sampleImage1, sampleImage2, sampleImage3,
          binding_smallAd, text, textNavigation, textQuickNavigation, textQuickNavigationDetail,
          textnavigationDetail, textrouteFinder, textrouteFinderDetail, toolbar);
    }
    // getResourceName turns the numeric id into a readable full name, such as one ending in
    // id/btn_navigate, so the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name, not by returning
    // null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
