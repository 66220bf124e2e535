/*
 * Binds a list of MarsPhoto items to rows that show the camera's full name and the photo Glide
 * loads from the item's image source. onCreateViewHolder inflates mars_recycler_design,
 * MarsImageViewHolder finds the image, title and progress bar once, and onBindViewHolder fills
 * them. The bar stays visible until Glide reports success or failure. Tapping a row opens
 * ViewMarsImages with the same image source, the camera name and a fixed title.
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
import com.example.earthepisode.Activities.AboveTheEarthModule.MarsPhotosModule.ViewMarsImages;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import marsmodels.MarsPhoto;

import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class MarsImageAdapter extends RecyclerView.Adapter<MarsImageAdapter.MarsImageViewHolder> {

    Context context;
    /**
     * The list is kept by reference from the constructor, and getItemCount and onBindViewHolder
     * both read it, so changes need a notify call to be seen.
     */
    List<MarsPhoto> values;

    public MarsImageAdapter(List<MarsPhoto> values, Context context){
        this.values = values;
        this.context= context;

    }

    public final class MarsImageViewHolder extends RecyclerView.ViewHolder{
        ImageView imageShow;
        TextView title;
        ProgressBar progressBar;

        public MarsImageViewHolder(View view){
            super(view);

            // The id videosLink names the image view in the shared row layout that
            // SpaceVideoAdapter also inflates.
            imageShow = (ImageView) view. findViewById(R.id.videosLink);
            title = (TextView) view. findViewById(R.id.text_title);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(final MarsImageViewHolder holder, int position) {

        final MarsPhoto model=values.get(position);
        // getCamera must return non-null for every photo, because its full name is read both here
        // and in the click handler.
        holder.title.setText(model.getCamera().getFullName());
        // The bar is shown again on each bind because a recycled holder may still have it hidden
        // from an earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);
        Glide
                .with(context)
                .load( model.getImgSrc())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide handle the failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                }).into(holder.imageShow);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewMarsImages.class);
                intent.putExtra("imageUrl", model.getImgSrc());
                intent.putExtra("placename",model.getCamera().getFullName());
                intent.putExtra("ActivityName","Mars Images");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public MarsImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View optionsView = LayoutInflater.from(context).inflate(R.layout.mars_recycler_design, parent, false);
        return new MarsImageViewHolder(optionsView);
    }
}
