/*
 * Gives typed references to the views of the activity_coordinates layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind can also be called alone on a tree inflated elsewhere. bind finds every required id beneath
 * the root in a fixed order, then hands the results to the private constructor, or throws on the
 * first id it cannot find. The included smallAd layout is wrapped in its own AdBannerSmallBinding,
 * so its inner views are reached through that field, not through this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import org.osmdroid.views.MapView;

import androidx.viewbinding.ViewBindings;

/**
 * All view fields are final and set once by the constructor, so each binding stays tied to the one
 * tree it was bound to, and a newly inflated tree needs a new binding.
 */
public final class CoordinatesBinding {
  /**
   * Private and exposed through getRoot. bind casts its argument to ConstraintLayout only at the
   * very end, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aaaa;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bannerConstrait;

  @NonNull
  public final RelativeLayout btnAddress;

  @NonNull
  public final RelativeLayout btnLatlng;

  @NonNull
  public final ConstraintLayout cccnnnn;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintAddress;

  @NonNull
  public final ConstraintLayout constraintLatlng;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  @NonNull
  public final AppCompatButton findAddress;

  @NonNull
  public final AppCompatButton findLatlng;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View marginBanner;

  @NonNull
  public final TextView picText;

  @NonNull
  public final TextView planetNameToolbar;

  @NonNull
  public final ImageView share;

  /**
   * Holds the nested binding object for the included banner, not the included View itself.
   */
  @NonNull
  public final AdBannerSmallBinding smallAd;

  @NonNull
  public final TextView textAddr;

  @NonNull
  public final TextView textLat;

  @NonNull
  public final TextView textLong;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLng;

  @NonNull
  public final TextView vidText;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Only bind calls this, and only after every findChildViewById result has passed its null check.
   * The argument order must match the field order exactly: many parameters share a type, so a swap
   * would still compile.
   */
  private CoordinatesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout aaaa,
      @NonNull ImageView back, @NonNull ConstraintLayout bannerConstrait,
      @NonNull RelativeLayout btnAddress, @NonNull RelativeLayout btnLatlng,
      @NonNull ConstraintLayout cccnnnn, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintAddress, @NonNull ConstraintLayout constraintLatlng,
      @NonNull EditText etAddress, @NonNull EditText etLatitude, @NonNull EditText etLongitude,
      @NonNull AppCompatButton findAddress, @NonNull AppCompatButton findLatlng,
      @NonNull Guideline guideline1, @NonNull ImageView imageView2, @NonNull MapView mapView,
      @NonNull View marginBanner, @NonNull TextView picText, @NonNull TextView planetNameToolbar,
      @NonNull ImageView share, @NonNull AdBannerSmallBinding smallAd, @NonNull TextView textAddr,
      @NonNull TextView textLat, @NonNull TextView textLong, @NonNull ConstraintLayout toolbar,
      @NonNull TextView txtAddress, @NonNull TextView txtLat, @NonNull TextView txtLng,
      @NonNull TextView vidText, @NonNull ImageView zoomIn, @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.aaaa = aaaa;
    this.back = back;
    this.bannerConstrait = bannerConstrait;
    this.btnAddress = btnAddress;
    this.btnLatlng = btnLatlng;
    this.cccnnnn = cccnnnn;
    this.constraint = constraint;
    this.constraintAddress = constraintAddress;
    this.constraintLatlng = constraintLatlng;
    this.etAddress = etAddress;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.findAddress = findAddress;
    this.findLatlng = findLatlng;
    this.guideline1 = guideline1;
    this.imageView2 = imageView2;
    this.mapView = mapView;
    this.marginBanner = marginBanner;
    this.picText = picText;
    this.planetNameToolbar = planetNameToolbar;
    this.share = share;
    this.smallAd = smallAd;
    this.textAddr = textAddr;
    this.textLat = textLat;
    this.textLong = textLong;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.vidText = vidText;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Returns the same object that was passed to bind, now typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a parent during inflation.
   */
  @NonNull
  public static CoordinatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Inflating that way returns the layout's own root,
    // which bind needs, while a non-null parent still supplies layout params. Attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_coordinates, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attached case bind runs after addView, so the views are already in the parent's
    // hierarchy when they are looked up.
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout with every listed id beneath it. For example, if
   * et_latitude and zoom_in are both absent, the lookups stop at et_latitude because it comes
   * first. The message then names only that id, in getResourceName's package:type/entry form, such
   * as <package>:id/et_latitude.
   */
  @NonNull
  public static CoordinatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps over the return at the end of this block straight to the throw below. The
    // block itself always ends in that return, so the throw runs only after a break.
    missingId: {
      id = R.id.aaaa;
      // The declared local type sets the cast applied to the generic result. An id that sits on a
      // view of the wrong class therefore fails with ClassCastException, not with the missing-id
      // message.
      ConstraintLayout aaaa = ViewBindings.findChildViewById(rootView, id);
      if (aaaa == null) {
        break missingId;
      }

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

      id = R.id.btn_address;
      RelativeLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btn_latlng;
      RelativeLayout btnLatlng = ViewBindings.findChildViewById(rootView, id);
      if (btnLatlng == null) {
        break missingId;
      }

      id = R.id.cccnnnn;
      ConstraintLayout cccnnnn = ViewBindings.findChildViewById(rootView, id);
      if (cccnnnn == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_address;
      ConstraintLayout constraintAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddress == null) {
        break missingId;
      }

      id = R.id.constraint_latlng;
      ConstraintLayout constraintLatlng = ViewBindings.findChildViewById(rootView, id);
      if (constraintLatlng == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      EditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      EditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.find_address;
      AppCompatButton findAddress = ViewBindings.findChildViewById(rootView, id);
      if (findAddress == null) {
        break missingId;
      }

      id = R.id.find_latlng;
      AppCompatButton findLatlng = ViewBindings.findChildViewById(rootView, id);
      if (findLatlng == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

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

      id = R.id.picText;
      TextView picText = ViewBindings.findChildViewById(rootView, id);
      if (picText == null) {
        break missingId;
      }

      id = R.id.planetNameToolbar;
      TextView planetNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (planetNameToolbar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smallAd;
      // Fetched as a plain View, so no cast is applied here. Only its presence is checked before
      // it is handed to the nested bind.
      View smallAd = ViewBindings.findChildViewById(rootView, id);
      if (smallAd == null) {
        break missingId;
      }
      // An exception from AdBannerSmallBinding.bind leaves this method directly and skips the missing-id
      // report below.
      AdBannerSmallBinding binding_smallAd = AdBannerSmallBinding.bind(smallAd);

      id = R.id.text_addr;
      TextView textAddr = ViewBindings.findChildViewById(rootView, id);
      if (textAddr == null) {
        break missingId;
      }

      id = R.id.text_lat;
      TextView textLat = ViewBindings.findChildViewById(rootView, id);
      if (textLat == null) {
        break missingId;
      }

      id = R.id.text_long;
      TextView textLong = ViewBindings.findChildViewById(rootView, id);
      if (textLong == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_lat;
      TextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txt_lng;
      TextView txtLng = ViewBindings.findChildViewById(rootView, id);
      if (txtLng == null) {
        break missingId;
      }

      id = R.id.vidText;
      TextView vidText = ViewBindings.findChildViewById(rootView, id);
      if (vidText == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root cast comes last, so a missing
      // child is reported even if the root's type is also wrong.
      return new CoordinatesBinding((ConstraintLayout) rootView, aaaa, back, bannerConstrait,
          btnAddress, btnLatlng, cccnnnn, constraint, constraintAddress, constraintLatlng,
          etAddress, etLatitude, etLongitude, findAddress, findLatlng, guideline1, imageView2,
          mapView, marginBanner, picText, planetNameToolbar, share, binding_smallAd, textAddr,
          textLat, textLong, toolbar, txtAddress, txtLat, txtLng, vidText, zoomIn, zoomOut);
    }
    // id still holds the value assigned just before the lookup that failed, which is why each step
    // sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, with the id's name, stops a layout that lacks a required view at bind time
    // rather than leaving a null field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
