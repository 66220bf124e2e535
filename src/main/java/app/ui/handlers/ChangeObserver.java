package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.MarsPhotos;
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass;
import com.example.earthepisode.Activities.NavigationModule.NearByPlaces.QuickNavigation;

import mars.MarsPhotosResponse;
import places.NearbyPlacesResponse;

/**
 * An {@link Observer} that forwards each change to a handler of the target
 * activity, chosen by a {@code kind} code.
 */
public final class ChangeObserver implements Observer {

  /** Discriminator for the Mars Photos handler; any other value goes to Quick Navigation. */
  static final int KIND_MARS_PHOTOS = 0;

  public final int kind;
  public final EpisodeBaseClass target;

  /**
   * @param target the activity whose handler receives the emitted value.
   * @param kind   dispatch code — {@link #KIND_MARS_PHOTOS} or any other value.
   */
  public ChangeObserver(EpisodeBaseClass target, int kind) {
    this.target = target;
    this.kind   = kind;
  }

  @Override
  public void onChanged(Object o) {
    // kind and target must agree: each branch casts both the target and the emitted value, so a
    // mismatch throws ClassCastException on the first change, not at construction.
    switch (kind) {
      case KIND_MARS_PHOTOS:
        MarsPhotos.onPhotosResponse(
            (MarsPhotos) target, (MarsPhotosResponse) o);
        break;
      // Every kind except KIND_MARS_PHOTOS lands here, so the target must then be a
      // QuickNavigation and each value a NearbyPlacesResponse.
      default:
        QuickNavigation.onNearbyResponse(
            (QuickNavigation) target, (NearbyPlacesResponse) o);
        break;
    }
  }
}
