/*
 * Plays a space video whose link arrives in the launch intent. The activity passes the trimmed
 * link to SpaceVideosApi with itself as the SpaceVideosCallback, then plays the links that come
 * back in its VideoView. The link is kept in the companion's vidLinkStr, so it is shared by all
 * instances and outlives the activity. The callbacks rely on onCreate having set binding first.
 */
package com.example.earthepisode.Activities.AboveTheEarth

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import com.example.earthepisode.RetrofitClasses.SpaceVideosJsonAPi.SpaceVideosApi
import com.example.earthepisode.RetrofitClasses.SpaceVideosJsonAPi.SpaceVideosCallback
import databinding.PlaySpaceVideosBinding
import ue.a0_2

class PlaySpaceVideos : AppCompatActivity(), SpaceVideosCallback {
    var binding: PlaySpaceVideosBinding? = null
    var includeBanner: LinearLayout? = null
    var resp_link: String? = null
    fun initializeViews() {
        vidLinkStr = intent.getStringExtra("videoUrl")
        // Strips leading and trailing spaces and control characters. The !! throws if the intent
        // carried no "videoUrl" extra.
        vidLinkStr=vidLinkStr!!.trim { it <= ' ' }
        SpaceVideosApi.get_Space_Videos_links(this, vidLinkStr!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= PlaySpaceVideosBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initializeViews()
    }

    override fun onFailure(error: String) {
        Log.d("zzzz", "onFailure: "+error)
    }

    // Plays every link of the response that points to an .mp4 file
    override fun onResponse(response: a0_2<List<String>>) {
        // Each later .mp4 match calls playVideos again and replaces the URI set before it, so the
        // last .mp4 link in the list is the one left playing.
        for(linksList in response.b!!){
            resp_link = linksList
            if( resp_link!!.endsWith(".mp4")){
                resp_link?.let { playVideos(it) }
            }

        }

    }

     /**
      * A new MediaController is anchored to the view on every call. Calling start() before the URI
      * is prepared is allowed, because VideoView begins playing once preparation finishes.
      */
     fun playVideos(video_mp4_File:String) {
         val mediacontrolar = MediaController(this@PlaySpaceVideos)
         mediacontrolar.setAnchorView(binding!!.videoView)
         var videoview= Uri.parse(video_mp4_File)
         binding!!.videoView.setMediaController(mediacontrolar)
         binding!!.videoView.setVideoURI(videoview)
         binding!!.videoView.requestFocus()
         binding!!.videoView.start()
    }

 companion object
 {
     var vidLinkStr: String? = null

 }
}
