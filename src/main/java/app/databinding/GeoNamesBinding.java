/*
 * Wraps the activity_geo_names layout, with a search card, an edit text and its container, two
 * icons, a divider and a recycler view, as one object of typed final references. inflate builds
 * the view tree and passes its root to bind, and bind may also be called on a root inflated
 * elsewhere. bind looks each id up in a fixed order, and the first one missing stops construction
 * with a NullPointerException that names it. getRoot returns the top view for setContentView or
 * for adding to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import androidx.viewbinding.ViewBindings;

public final class GeoNamesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSearch;

  @NonNull
  public final ImageView delIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout editTextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private GeoNamesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewSearch,
      @NonNull ImageView delIcon, @NonNull View dividerView, @NonNull ImageView doneIcon,
      @NonNull EditText editText, @NonNull ConstraintLayout editTextContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardViewSearch = cardViewSearch;
    this.delIcon = delIcon;
    this.dividerView = dividerView;
    this.doneIcon = doneIcon;
    this.editText = editText;
    this.editTextContainer = editTextContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_geo_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoNamesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cardViewSearch;
      CardView cardViewSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearch == null) {
        break missingId;
      }

      id = R.id.delIcon;
      // Each cast assumes the layout declares this widget type for the id. A view of another type
      // fails with ClassCastException rather than the missing-id error below.
      ImageView delIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // There is no cast here, so a view of any type with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.doneIcon;
      ImageView doneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextContainer;
      ConstraintLayout editTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new GeoNamesBinding((ConstraintLayout) rootView, cardViewSearch, delIcon, dividerView,
          doneIcon, editText, editTextContainer, recyclerView);
    }
    // id holds the value set just before the failing lookup, so the message names the first id in
    // lookup order that was absent, for example delIcon when cardViewSearch was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
