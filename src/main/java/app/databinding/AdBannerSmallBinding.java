/*
 * Wraps the small banner layout, whose root is a LinearLayout, and exposes its single required
 * child adContainer. inflate inflates that layout and passes the root to bind, which looks up
 * adContainer by id and either returns a binding holding both views or throws a
 * NullPointerException naming the missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

public final class AdBannerSmallBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  private AdBannerSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent must be non-null when attachToParent is true. The view is attached by hand so that the
   * inflated root, not the parent, is what gets bound and returned.
   */
  @NonNull
  public static AdBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.earthepisode_adslayout_my_bannar_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerSmallBinding bind(@NonNull View rootView) {
    LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adContainer);
    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdBannerSmallBinding((LinearLayout) rootView, adContainer);
  }
}
