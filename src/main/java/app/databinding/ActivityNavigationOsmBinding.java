/*
 * Gives typed access to the views of the activity_navigation_osm layout, which includes an
 * osmdroid MapView along with several text and image views. As in the other binding, inflate
 * builds the tree and calls bind, and bind resolves each required child by id in a fixed order. A
 * missing child ends the lookups and raises an exception that names it. The included smallAd
 * layout is exposed through an AdBannerSmallBinding, and getRoot returns the top-level
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

public final class ActivityNavigationOsmBinding implements ViewBinding {
  /**
   * Top of the inflated tree and returned by getRoot; bind casts its argument to ConstraintLayout,
   * so the layout must start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  /**
   * The osmdroid map widget found in the layout; this class only stores the reference and does no
   * map setup.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final CardView navigationArrowCard;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView remains;

  @NonNull
  public final TextView remainstime;

  /**
   * Bound through its own binding class in bind, so the views inside the included banner are
   * reached as smallAd's fields.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final CardView tripProgressCard;

  @NonNull
  public final ImageView turnImg1;

  @NonNull
  public final ImageView turnImg12;

  @NonNull
  public final TextView turnTxt1;

  @NonNull
  public final TextView turnTxt12;

  /**
   * Private so that instances come only from bind, after all nineteen child lookups have
   * succeeded.
   */
  private ActivityNavigationOsmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bannerConstrait, @NonNull MapView mapView,
      @NonNull View marginBanner, @NonNull MaterialCardView materialCardView2,
      @NonNull CardView navigationArrowCard, @NonNull ProgressBar progressbar,
      @NonNull TextView remains, @NonNull TextView remainstime,
      @NonNull AdBannerSmallBinding smallAd, @NonNull TextView speed, @NonNull ImageView stop,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarText,
      @NonNull CardView tripProgressCard, @NonNull ImageView turnImg1, @NonNull ImageView turnImg12,
      @NonNull TextView turnTxt1, @NonNull TextView turnTxt12) {
    this.rootView = rootView;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.materialCardView2 = materialCardView2;
    this.navigationArrowCard = navigationArrowCard;
    this.progressbar = progressbar;
    this.remains = remains;
    this.remainstime = remainstime;
    this.smallAd = smallAd;
    this.speed = speed;
    this.stop = stop;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.tripProgressCard = tripProgressCard;
    this.turnImg1 = turnImg1;
    this.turnImg12 = turnImg12;
    this.turnTxt1 = turnTxt1;
    this.turnTxt12 = turnTxt12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with a null parent and false, so nothing is attached and the
   * attach branch is skipped.
   */
  @NonNull
  public static ActivityNavigationOsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens in the branch below, so the
    // view returned is always the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_navigation_osm, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root built from this layout; a root of another type fails at the ConstraintLayout
   * cast, and a missing child fails with the message below.
   */
  @NonNull
  public static ActivityNavigationOsmBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id that was not
    // found.
    int id;
    // Every null check breaks to the code after this block, so only a complete set of views
    // reaches the constructor call inside it.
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

      // If mapView is the first absent view, for example, back and bannerConstrait have already
      // been found, id stays R.id.mapView, and the lookups after it are skipped.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.marginBanner;
      View marginBanner = ViewBindings.findChildViewById(rootView, id);
      if (marginBanner == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.navigationArrowCard;
      CardView navigationArrowCard = ViewBindings.findChildViewById(rootView, id);
      if (navigationArrowCard == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.remains;
      TextView remains = ViewBindings.findChildViewById(rootView, id);
      if (remains == null) {
        break missingId;
      }

      id = R.id.remainstime;
      TextView remainstime = ViewBindings.findChildViewById(rootView, id);
      if (remainstime == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // The root of the included layout is first checked for here, and then its contents are bound
      // through AdBannerSmallBinding.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // The nested bind does its own checks, so a view missing inside the banner is reported from
      // that class, not from this one.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tripProgressCard;
      CardView tripProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressCard == null) {
        break missingId;
      }

      id = R.id.turnImg1;
      ImageView turnImg1 = ViewBindings.findChildViewById(rootView, id);
      if (turnImg1 == null) {
        break missingId;
      }

      id = R.id.turnImg12;
      ImageView turnImg12 = ViewBindings.findChildViewById(rootView, id);
      if (turnImg12 == null) {
        break missingId;
      }

      id = R.id.turnTxt1;
      TextView turnTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (turnTxt1 == null) {
        break missingId;
      }

      id = R.id.turnTxt12;
      TextView turnTxt12 = ViewBindings.findChildViewById(rootView, id);
      if (turnTxt12 == null) {
        break missingId;
      }

      // Runs only after all lookups returned non-null; the cast is the one check applied to the
      // root view itself.
      return new ActivityNavigationOsmBinding((ConstraintLayout) rootView, back, bannerConstrait,
          mapView, marginBanner, materialCardView2, navigationArrowCard, progressbar, remains,
          remainstime, binding_smallAd, speed, stop, toolbar, toolbarText, tripProgressCard,
          turnImg1, turnImg12, turnTxt1, turnTxt12);
    }
    // getResourceName gives the full name of the failed id, so the message says which view the
    // layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so the result of bind is always a fully
    // populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
