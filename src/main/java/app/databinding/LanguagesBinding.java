/*
 * Gives typed access to the six required children of the activity_languages layout, with no nested
 * bindings. inflate builds the tree and passes its root to bind, or callers hand an existing root
 * to bind directly. bind checks the ids in a fixed order and either returns a binding over all six
 * views or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class LanguagesBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView applyLanguageButton;

  @NonNull
  public final ImageView applyLanguageUnCheckButton;

  @NonNull
  public final RecyclerView languagesRecycler;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private LanguagesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull ImageView applyLanguageButton, @NonNull ImageView applyLanguageUnCheckButton,
      @NonNull RecyclerView languagesRecycler, @NonNull TextView text,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.applyLanguageButton = applyLanguageButton;
    this.applyLanguageUnCheckButton = applyLanguageUnCheckButton;
    this.languagesRecycler = languagesRecycler;
    this.text = text;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must attach or set as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout params and the returned
    // view stays the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_languages, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break from this block jumps to the error path with id left at the lookup that failed.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.applyLanguageButton;
      ImageView applyLanguageButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applyLanguageButton == null) {
        break missingId;
      }

      id = R.id.applyLanguageUnCheckButton;
      ImageView applyLanguageUnCheckButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applyLanguageUnCheckButton == null) {
        break missingId;
      }

      id = R.id.languagesRecycler;
      RecyclerView languagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (languagesRecycler == null) {
        break missingId;
      }

      // This id is taken from a library's generated R class rather than the app's R, so the lookup
      // uses whatever value that class holds for text.
      id = com.daimajia.androidanimations.library.R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LanguagesBinding((ConstraintLayout) rootView, adViewContainer,
          applyLanguageButton, applyLanguageUnCheckButton, languagesRecycler, text, toolbar);
    }
    // For example, if only languagesRecycler is absent, the first three lookups succeed and id is
    // R.id.languagesRecycler at the break, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
