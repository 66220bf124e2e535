/*
 * Lists SpaceVideo items in rows built from the same layout as the Mars photos. Each row shows the
 * first data entry's creation date and a thumbnail that Glide loads from the first link's href. A
 * progress bar covers the load until Glide reports success or failure. Tapping a row trims the
 * item's own href and passes it as videoUrl to PlaySpaceVideos.
 */
package com.example.earthepisode.Adapters.Mars;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.earthepisode.Activities.AboveTheEarthModule.SpaceVideosModule.PlaySpaceVideos;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import spacevideomodels.SpaceVideo;

import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class SpaceVideoAdapter extends RecyclerView.Adapter<SpaceVideoAdapter.SpaceVideoViewHolder> {
    /**
     * The list is kept by reference, so changes made by the caller need a notify call.
     */
    List<SpaceVideo> values;
    Context context;

    public SpaceVideoAdapter(List<SpaceVideo> values, Context context) {
        this.values = values;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(SpaceVideoAdapter.SpaceVideoViewHolder holder, int position) {
        final SpaceVideo model = values.get(position);
        // The bar is made visible before the text and load so that a recycled row never keeps a
        // hidden bar during a new load.
        holder.progressBar.setVisibility(View.VISIBLE);
        // getData() and getLinks() must each hold at least one entry or get(0) throws;
        // concatenating with an empty string turns a null date into the text "null".
        holder.space_text.setText(model.getData().get(0).getDateCreated()+"");

        Glide
                .with(context)
                .load(model.getLinks().get(0).getHref())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The bar is hidden on success or failure and shown again on every bind.
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                }).into(holder.space_images);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The href must have at least 15 characters or substring throws; for example, a
                // 40-character href becomes its first 25 characters.
                String s = model.getHref();
                Intent intent = new Intent(context, PlaySpaceVideos.class);
                // The video URL is the item link without its last 15 characters
                intent.putExtra("videoUrl", s.substring(0,s.length() - 15));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public SpaceVideoAdapter.SpaceVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This reuses mars_recycler_design, so SpaceVideoViewHolder looks up the same ids
        // videosLink, text_title and progressbar as MarsImageViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.mars_recycler_design, parent, false);
        return new SpaceVideoViewHolder(view);
    }

    public final class SpaceVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView space_images;
        TextView space_text;
        ProgressBar progressBar;

        public SpaceVideoViewHolder(View view) {
            super(view);

            space_images = (ImageView) view.findViewById(R.id.videosLink);
            space_text = (TextView) view.findViewById(R.id.text_title);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        }
    }
}
