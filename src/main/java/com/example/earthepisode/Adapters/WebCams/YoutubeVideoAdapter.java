/*
 * Shows a list of videos in which each row gets a title and a thumbnail image loaded by Glide. A
 * spinner stays visible until the thumbnail loads or fails. Tapping a row opens
 * PlayYoutubeVideosActivity with the model's getVideoUrl value in the "videoUrl" extra. The same
 * value is also used as a path segment in the thumbnail address, so it is expected to be a bare
 * video id.
 */
package com.example.earthepisode.Adapters.WebCams;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.earthepisode.Constant.PlayYoutubeVideosActivity;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

import models.VideoModel;

public final class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.YoutubeVideoViewHolder> {
    List<VideoModel> values;
    Context context;
    public YoutubeVideoAdapter(List<VideoModel> values, Context context){
        this.values=values;
        this.context=context;
    }
    @NonNull
    @Override
    public YoutubeVideoAdapter.YoutubeVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The rows reuse the mars_recycler_design layout, so the ids looked up in
        // YoutubeVideoViewHolder must exist in that layout.
        View view= LayoutInflater.from(context).inflate(R.layout.mars_recycler_design,parent,false);
        return new YoutubeVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeVideoAdapter.YoutubeVideoViewHolder holder, int position) {
        final VideoModel model=values.get(position);
        holder.videoName.setText(model.getpName());
        holder.progressBar.setVisibility(View.VISIBLE);
        // The thumbnail address is built by placing getVideoUrl between a fixed image-host prefix
        // and the "/0.jpg" suffix. For example, an id of abc gives a path ending in /vi/abc/0.jpg.
        Glide.with(context).load("http://img.youtube.com/vi/"+model.getVideoUrl()+"/0.jpg").listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               holder.progressBar.setVisibility(View.GONE);
               return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The spinner is hidden when the thumbnail arrives or fails. Returning false still
                // lets Glide set the image.
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.images);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the category adapter, this click checks no ad counter and shows no
                // interstitial; it always starts the player directly.
                Intent intent=new Intent(context, PlayYoutubeVideosActivity.class);
                intent.putExtra("videoUrl",model.getVideoUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * The cast on images is redundant for findViewById's generic return but harmless; all three
     * views come from the inflated row.
     */
    public final class YoutubeVideoViewHolder extends RecyclerView.ViewHolder{
        ImageView images;
        TextView videoName;
        ProgressBar progressBar;
        public YoutubeVideoViewHolder(@NonNull View itemView) {
            super(itemView);

            images=(ImageView)itemView.findViewById(R.id.videosLink);
            videoName=itemView.findViewById(R.id.text_title);
            progressBar=itemView.findViewById(R.id.progressbar);

        }
    }
}
