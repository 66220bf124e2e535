/*
 * Shows a list of EpicImage items in a RecyclerView, each row holding the item's timestamp, a
 * progress bar and a picture fetched by Glide. The adapter keeps the caller's list and context.
 * onCreateViewHolder inflates a row, and EpicViewHolder looks up its three views once.
 * onBindViewHolder fills them, builds the image URL from the item's date and image name, and hides
 * the bar when the load ends. Tapping a row opens ViewMarsImages with the timestamp, that URL and
 * a fixed screen title.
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

import epicmodels.EpicImage;

import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class EpicAdapter extends RecyclerView.Adapter<EpicAdapter.EpicViewHolder> {
    Context context;
    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read the caller's list,
     * and changes to it need a notify call to show up.
     */
    List<EpicImage> values;

    public EpicAdapter(List<EpicImage> values, Context context){
        this.values = values;
        this.context= context;
    }


    public final class EpicViewHolder extends RecyclerView.ViewHolder{
        ImageView epic_image;
        TextView epic_text;
        ProgressBar progressBar;

        public EpicViewHolder(View view){
            super(view);

            epic_image = (ImageView) view. findViewById(R.id.planet_mars);
            epic_text = (TextView) view. findViewById(R.id.text_title);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(EpicViewHolder holder, int position) {
        final EpicImage model = values.get(position);
        holder.epic_text.setText(model.getDate());
        // The bar is shown before each load because a recycled holder may still have it hidden
        // from an earlier load.
        holder.progressBar.setVisibility(View.VISIBLE);
        // The archive path is the date part of the timestamp with '/' instead of '-'
        StringBuilder stringBuilder = new StringBuilder("https://epic.gsfc.nasa.gov/archive/natural/");
        String date = model.getDate();
        // Example: a date of the form "YYYY-MM-DD hh:mm:ss" gives "YYYY-MM-DD" here and
        // "YYYY/MM/DD" below, so the URL ends in YYYY/MM/DD/png/<image>.png; a date with no space
        // is used whole.
        String dateString = date.split(" ")[0];
        String finalDate = dateString.replace('-','/');
        stringBuilder.append(finalDate);
        stringBuilder.append("/png/");
        stringBuilder.append(model.getImage());
        String finalLink = stringBuilder.toString() + ".png";

        // Starting a new request into the same ImageView replaces any pending request from the
        // row's earlier binding, so a recycled row does not end up with another item's image.
        Glide
                .with(context)
                .load(finalLink)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false leaves failure handling to Glide.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                }).into(holder.epic_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewMarsImages.class);
                intent.putExtra("placename",model.getDate());
                intent.putExtra("imageUrl",finalLink);
                intent.putExtra("ActivityName","Earth Polychromatic Image");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public EpicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View optionsView = LayoutInflater.from(context).inflate(R.layout.epic_recycler_design, parent, false);
        return new EpicViewHolder(optionsView);
    }
}
