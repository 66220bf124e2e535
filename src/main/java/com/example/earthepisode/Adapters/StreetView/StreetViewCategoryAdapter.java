/*
 * Binds a list of street-view categories into RecyclerView rows, each showing the category name, a
 * remotely loaded thumbnail with a loading spinner, and a pulsing open icon. Tapping a row opens
 * StreetViewCategoryPlaces with the category name in the "Category" extra. The tap path reads and
 * writes click counters held in AdsSettings.Companion. It decides from them whether to start the
 * activity directly or route it through InterstitialAdMediator, so taps made here and in the
 * places adapter affect each other.
 */
package com.example.earthepisode.Adapters.StreetView;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewCategoryPlaces;
import com.example.earthepisode.AdsClasses.JourneyAnalytics;
import com.example.earthepisode.AdsClasses.AdsSettings;
import com.example.earthepisode.AdsClasses.InterstitialAdMediator;
import com.example.earthepisode.Models.StreetViewModel.StreetViewCategoryLinks;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

public final class StreetViewCategoryAdapter extends RecyclerView.Adapter<StreetViewCategoryAdapter.CategoryViewHolder> {

    /**
     * Held by reference, not copied; onBindViewHolder and getItemCount read it directly, so caller
     * changes appear only after the adapter is notified.
     */
    List<StreetViewCategoryLinks> categoryModels;
    /**
     * Used for inflating rows, for Glide requests and for starting activities from the click
     * listener.
     */
    Context context;

    public StreetViewCategoryAdapter(List<StreetViewCategoryLinks> categoryModels, Context context){
        this.categoryModels = categoryModels;
        this.context = context;

    }
    @NonNull
    @Override
    public StreetViewCategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's XML params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.streetview_new_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StreetViewCategoryAdapter.CategoryViewHolder holder, int position) {

        StreetViewCategoryLinks model = categoryModels.get(position);
        try {
            // A 1500 ms fade-in on the open icon, repeated 100 times, gives roughly 150 seconds of
            // pulsing per bind; any exception from the animation library is only logged and
            // binding continues.
            YoYo.with(Techniques.FadeIn)
                    .duration(1500)
                    .repeat(100)
                    .playOn(holder.openImage);
        }
        catch (Exception e){
            Log.d("dadadada", "onBindViewHolder: " + e);
        }


        holder.category.setText(model.getCategory());
        // The spinner is shown on every bind and hidden in onResourceReady or onLoadFailed.
        holder.progressBar.setVisibility(View.VISIBLE);



        // The model holds only a file id, which is appended as the id query parameter of a fixed
        // download address to form the image URL.
        Glide.with(context)
                .load("https://drive.google.com/uc?export=download&id=" + model.getImageLinks())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);

                        // Returning false lets Glide continue its default handling of the target
                        // after the spinner is hidden, and onResourceReady does the same.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,final DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.category_image);


        // Every second category click goes through an interstitial ad before opening
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: at 0 the category opens directly and the counter becomes 1; at 1 it goes
                // through the ad mediator and the counter returns to 0. Any other value matches
                // neither branch, so the tap does nothing.
                if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategory() == 0) {

                    Intent intent = new Intent(context, StreetViewCategoryPlaces.class);
                    intent.putExtra("Category", model.getCategory());
                    context.startActivity(intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategory(1);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategory() == 1) {
                    Intent intent = new Intent(context, StreetViewCategoryPlaces.class);
                    intent.putExtra("Category", model.getCategory());
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategory(0);
                    // Setting the places counter to 1 means the next place tap after this ad opens
                    // without an ad, through branch 1 of the places adapter.
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(1);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountBackpressShow360(1);

                }
            }
        });

        }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }


    /**
     * Looks up the four row views once per inflated layout, so later binds of a recycled row reuse
     * them without further findViewById calls.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        ImageView category_image, openImage;
        TextView category;
        ProgressBar progressBar;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            category = itemView.findViewById(R.id.category_name_new);
            category_image = itemView.findViewById(R.id.category_image_frame_new);
            openImage = itemView.findViewById(R.id.open_image_new);
            progressBar = itemView.findViewById(R.id.progressbar_new);

        }
    }


}
