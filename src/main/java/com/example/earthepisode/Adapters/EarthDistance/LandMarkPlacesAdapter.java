/*
 * Shows landmark places as cards with the country name, the place name and an image loaded from a
 * download URL built from the first image id. A progress bar is hidden when that load ends,
 * whether it succeeds or fails. A tap opens LandMarksMap with the place's name, coordinates,
 * description and both image ids as extras. Whether the start goes through the interstitial ad
 * mediator depends on the ExploreCityPlaces counter in AdsSettings.Companion, which
 * LandMarkCitiesAdapter also sets.
 */
package com.example.earthepisode.Adapters.EarthDistance;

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
import com.example.earthepisode.Activities.LandMarksModule.LandMarksMap;
import com.example.earthepisode.AdsClasses.JourneyAnalytics;
import com.example.earthepisode.AdsClasses.AdsSettings;
import com.example.earthepisode.AdsClasses.InterstitialAdMediator;
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkPlace;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

public final class LandMarkPlacesAdapter extends RecyclerView.Adapter<LandMarkPlacesAdapter.PlaceCardViewHolder> {
    List<LandMarkPlace> values;

    Context context;

    public static int  EarthEpisodeItemClickCount = 0;

    public LandMarkPlacesAdapter(List<LandMarkPlace> values, Context context) {
        this.values = values;
        this.context = context;
    }
    public final class PlaceCardViewHolder extends RecyclerView.ViewHolder{

        TextView countryName;

        TextView placeName;

        ImageView placeImage;

        ProgressBar progressBar;

        public PlaceCardViewHolder(@NonNull View itemView) {
            super(itemView);

            countryName = itemView.findViewById(R.id.country_name_land_mark);
            placeName = itemView.findViewById(R.id.place_name_land_mark);
            placeImage = itemView.findViewById(R.id.place_image_land_mark);

            progressBar = itemView.findViewById(R.id.progressBarCitiesPlaces);
        }
    }

    @NonNull
    @Override
    public PlaceCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.landmarks_places_new_design,parent,false);
        return new PlaceCardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceCardViewHolder holder, int position) {

        LandMarkPlace model = values.get(position);

        holder.countryName.setText(model.getCountryName());
        holder.placeName.setText(model.getPlacename());

        // Shown before the request starts. Both listener methods below hide it and return false,
        // so Glide still sets the result or error drawable.
        holder.progressBar.setVisibility(View.VISIBLE);

        Glide.with(context)
        .load("https://drive.google.com/uc?export=download&id="+model.getImageUrl1())
        .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
        })
        .into(holder.placeImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AdsSettings.Companion companion = AdsSettings.Companion;

                // Counter 0 starts the map through the ad mediator and sets it to 1. Counter 1
                // starts directly and sets it to 2. Counter 2 or more starts directly and leaves
                // it unchanged. If the cities screen leaves it at 0, the first place tap takes the
                // ad path and later taps open directly. If it leaves it at 1, every tap opens
                // directly.
                if(companion.getEarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces() ==0){
                    Intent intent = new Intent(context, LandMarksMap.class);
                    intent.putExtra("placeName", model.getPlacename());
                    intent.putExtra("place_latitude", model.getLatitude());
                    intent.putExtra("place_longitude", model.getLongitude());
                    intent.putExtra("description", model.getDescription());

                    // Both image ids are passed as raw ids, without the download URL prefix used
                    // for the card image.
                    intent.putExtra("LandMarkimage1", model.getImageUrl1());
                    intent.putExtra("LandMarkimage2", model.getImageUrl2());

                    // The intent is given to the mediator instead of being started here.
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context,
                            JourneyAnalytics.admobInterstitialAdEarthEpisode,intent);

                    companion.setEarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces(1);

                }else if(companion.getEarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces() ==1){
                    Intent intent = new Intent(context, LandMarksMap.class);
                    intent.putExtra("placeName", model.getPlacename());
                    intent.putExtra("place_latitude", model.getLatitude());
                    intent.putExtra("place_longitude", model.getLongitude());
                    intent.putExtra("description", model.getDescription());

                    intent.putExtra("LandMarkimage1", model.getImageUrl1());
                    intent.putExtra("LandMarkimage2", model.getImageUrl2());
                    context.startActivity(intent);

                    companion.setEarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces(2);

                }else {
                    // Any counter value other than 0 or 1 lands here and opens the map directly,
                    // without changing the counter.
                    Intent intent = new Intent(context, LandMarksMap.class);
                    intent.putExtra("placeName", model.getPlacename());
                    intent.putExtra("place_latitude", model.getLatitude());
                    intent.putExtra("place_longitude", model.getLongitude());
                    intent.putExtra("description", model.getDescription());

                    intent.putExtra("LandMarkimage1", model.getImageUrl1());
                    intent.putExtra("LandMarkimage2", model.getImageUrl2());
                    context.startActivity(intent);
                }
            }
        });
    }
}
