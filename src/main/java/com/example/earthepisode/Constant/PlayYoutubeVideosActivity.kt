/*
 * Plays one YouTube video, whose id or link comes from the "videoUrl" intent extra, in an embedded
 * player and handles switching it into and out of full screen. onCreate reads the extra, then
 * initialises the player view by hand with custom options. Once the player reports ready, it is
 * kept in a field and the video is loaded. The fullscreen listener, back press and orientation
 * changes share the videoShowOnFullScreen flag, which only the listener sets, while back and
 * rotation just ask the player to toggle.
 */
package com.example.earthepisode.Constant

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import app.databinding.PlayYoutubeVideosBinding

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

class PlayYoutubeVideosActivity : AppCompatActivity() {

    lateinit var binding : PlayYoutubeVideosBinding
    private var episodeYoutubePlayer: YouTubePlayer? = null
    private var videoShowOnFullScreen: Boolean = false

    private var videoLink : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayYoutubeVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
        initPlayer()
    }

    fun initializeViews(){

        videoLink = intent.getStringExtra("videoUrl")

        Log.d("dbnbadnbznxbnzbbz", "initializeViews videoLink : ${videoLink}")
    }

    private fun initPlayer(){
        // Registering the view as a lifecycle observer ties the player to the activity's
        // lifecycle.
        lifecycle.addObserver(binding.youtubePlayerViewVideos)

        binding.youtubePlayerViewVideos.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(view: View, exitFullscreen: () -> Unit) {
                videoShowOnFullScreen = true
                binding.youtubePlayerUiLinearLayout.visibility = View.GONE
                binding.youtubeVideoFullscreenFramelayout.visibility = View.VISIBLE
                // The player's fullscreen view is moved into the fullscreen container while the
                // normal layout is hidden; onExitFullscreen reverses this by clearing the
                // container.
                binding.youtubeVideoFullscreenFramelayout.addView(view)
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            override fun onExitFullscreen() {
                videoShowOnFullScreen = false
                binding.youtubePlayerUiLinearLayout.visibility = View.VISIBLE
                binding.youtubeVideoFullscreenFramelayout.visibility = View.GONE
                binding.youtubeVideoFullscreenFramelayout.removeAllViews()
                // Unless orientation is already sensor-driven, it is set to user portrait and then
                // straight to sensor, leaving rotation under sensor control after fullscreen ends.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        })

        val youTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@PlayYoutubeVideosActivity.episodeYoutubePlayer = youTubePlayer
                val lifecycle: Lifecycle = this@PlayYoutubeVideosActivity.lifecycle
                // loadOrCueVideo starts playback at 0 seconds when the lifecycle is resumed and
                // only cues the video otherwise; the !! means a missing "videoUrl" extra throws
                // here.
                youTubePlayer.loadOrCueVideo(
                    lifecycle,
                    videoLink!!, 0f
                )
            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {
                // do nothing
            }
        }
        val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .build()
        // Automatic initialization is switched off so the view can be initialised manually with
        // these options; the true argument lets the player handle network events.
        binding.youtubePlayerViewVideos.enableAutomaticInitialization = false
        binding.youtubePlayerViewVideos.initialize(youTubePlayerListener,true, iFramePlayerOptions)
    }

    /**
     * While fullscreen, back toggles the player out of full screen and the activity stays open.
     */
    override fun onBackPressed() {
        when (videoShowOnFullScreen) {
            true -> {
                episodeYoutubePlayer?.toggleFullscreen()

            }
            false -> super.onBackPressed()
        }
    }

    /**
     * A landscape turn outside fullscreen, or a portrait turn inside it, toggles full screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Example: turning the device to landscape while not fullscreen calls toggleFullscreen,
        // and onEnterFullscreen then sets the flag and shows the fullscreen container. Before
        // onReady the player field is null, so nothing happens.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (!videoShowOnFullScreen) {
                    episodeYoutubePlayer?.toggleFullscreen()
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if (videoShowOnFullScreen) {
                    episodeYoutubePlayer?.toggleFullscreen()
                }
            }
        }
    }

}
