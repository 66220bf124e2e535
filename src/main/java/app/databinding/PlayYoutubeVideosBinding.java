/*
 * Wraps the activity_play_youtube_videos layout in typed references to a LinearLayout, a
 * YouTubePlayerView and a FrameLayout. The inflate overloads inflate the layout and pass its root
 * to bind, and bind also accepts an existing root. bind finds the three children in a fixed order
 * and passes them to the private constructor, or throws a NullPointerException naming the first
 * one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBindings;

public final class PlayYoutubeVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout youtubePlayerUiLinearLayout;

  @NonNull
  public final YouTubePlayerView youtubePlayerViewVideos;

  @NonNull
  public final FrameLayout youtubeVideoFullscreenFramelayout;

  /**
   * Private, so instances only come from bind after all three children were found.
   */
  private PlayYoutubeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout youtubePlayerUiLinearLayout,
      @NonNull YouTubePlayerView youtubePlayerViewVideos,
      @NonNull FrameLayout youtubeVideoFullscreenFramelayout) {
    this.rootView = rootView;
    this.youtubePlayerUiLinearLayout = youtubePlayerUiLinearLayout;
    this.youtubePlayerViewVideos = youtubePlayerViewVideos;
    this.youtubeVideoFullscreenFramelayout = youtubeVideoFullscreenFramelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayYoutubeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root for bind; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_play_youtube_videos, parent, false);
    // addView throws NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayYoutubeVideosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.youtube_player_ui_Linear_layout;
      LinearLayout youtubePlayerUiLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerUiLinearLayout == null) {
        break missingId;
      }

      id = R.id.youtube_player_view_videos;
      // The result is cast to YouTubePlayerView at this assignment, so a view of another class
      // carrying this ID throws ClassCastException rather than breaking out.
      YouTubePlayerView youtubePlayerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerViewVideos == null) {
        break missingId;
      }

      id = R.id.youtube_video_fullscreen_framelayout;
      FrameLayout youtubeVideoFullscreenFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideoFullscreenFramelayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even after all
      // three children were found.
      return new PlayYoutubeVideosBinding((ConstraintLayout) rootView, youtubePlayerUiLinearLayout,
          youtubePlayerViewVideos, youtubeVideoFullscreenFramelayout);
    }
    // id still holds the failed ID; for example, a missing fullscreen frame gives "Missing
    // required view with ID: " followed by "<package>:id/youtube_video_fullscreen_framelayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
