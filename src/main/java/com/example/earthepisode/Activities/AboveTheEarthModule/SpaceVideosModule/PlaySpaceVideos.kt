/*
 * Plays one space video in a VideoView. onCreate inflates the binding, then initializeViews reads
 * the "videoUrl" extra and asks SpaceVideosJsonApi for that asset's link list, passing this
 * activity as the callback. onResponse scans the returned strings and hands each one containing
 * ".mp4" to playVideos, which attaches a MediaController and starts playback.
 */
package com.example.earthepisode.Activities.AboveTheEarthModule.SpaceVideosModule

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.MediaController
import app.databinding.PlaySpaceVideosBinding
import com.example.earthepisode.Activities.Localization.EpisodeBaseClass
import com.example.earthepisode.RetrofitClasses.SpaceVideosJsonAPi.SpaceVideosCallback
import com.example.earthepisode.RetrofitClasses.SpaceVideosJsonAPi.SpaceVideosJsonApi
import retrofit2.Response

class PlaySpaceVideos : EpisodeBaseClass(), SpaceVideosCallback {

    var includeBanner: LinearLayout?=null
    var binding:PlaySpaceVideosBinding?=null

    companion object{
        /**
         * Kept in the companion object, so the last link read is shared by every instance and
         * outlives the activity itself.
         */
        var vidLinkStr:String?=null
    }

    fun initializeViews(){
        vidLinkStr= intent.getStringExtra("videoUrl")
        // The trim predicate strips leading and trailing spaces and control characters, so " x \n"
        // becomes "x".
        vidLinkStr=vidLinkStr!!.trim { it <= ' ' }
        SpaceVideosJsonApi.get_Space_Videos_links(this,vidLinkStr!!)
    }
    var resp_link:String?=null
    override fun onResponse(response: Response<MutableList<String>>) {
        for(items in response.body()!!)
        {
            resp_link=items
            // Every .mp4 match is played in turn on the same VideoView, so a later match replaces
            // the one started before it.
            if(resp_link!!.contains(".mp4") && resp_link!=null)
            {
                playVideos(resp_link!!)
            }
        }
    }

    override fun onFailure(error: String) {
        Log.d("zzzz","onFailure: "+error)
    }
    fun playVideos(url:String) {

        //Creating MediaController
        val mediaController = MediaController(this)
        mediaController.setAnchorView(binding!!.videoView)

        //specify the location of media file
        //Setting MediaController and URI, then starting the videoView
        val playVideoURI: Uri = Uri.parse(url)
        binding!!.videoView.setMediaController(mediaController)
        binding!!.videoView.setVideoURI(playVideoURI)
        binding!!.videoView.requestFocus()
        binding!!.videoView.start()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= PlaySpaceVideosBinding.inflate(layoutInflater)
        // The binding must be set before initializeViews runs, because playVideos dereferences it
        // when the response arrives.
        setContentView(binding!!.root)

        initializeViews()
    }
}
