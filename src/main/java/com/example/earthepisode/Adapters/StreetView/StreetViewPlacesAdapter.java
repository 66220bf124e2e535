/*
 * Binds street-view places into RecyclerView rows, each with a name, a Glide-loaded thumbnail, a
 * see-more button and map, weather and video icons. Tapping the row or see-more opens
 * ShowEpisodeStreetView360 with "Link360Url" and "placename" extras. Whether the 360 view opens
 * directly or through InterstitialAdMediator is chosen by a click counter in AdsSettings.Companion
 * that both listeners read and advance. The map, weather and video icons start their activities
 * directly with coordinates or a video URL and never touch the counter. The category adapter also
 * writes this counter, so its state carries across the two screens.
 */
package com.example.earthepisode.Adapters.StreetView;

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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.earthepisode.Activities.StreetViewModule.ShowEpisodeStreetView360;
import com.example.earthepisode.Activities.StreetViewModule.StreetViewMapActivity;
import com.example.earthepisode.Activities.StreetViewModule.WeatherActivity;
import com.example.earthepisode.AdsClasses.JourneyAnalytics;
import com.example.earthepisode.AdsClasses.AdsSettings;
import com.example.earthepisode.AdsClasses.InterstitialAdMediator;
import com.example.earthepisode.Constant.PlayYoutubeVideosActivity;
import com.example.earthepisode.Models.StreetViewModel.StreetViewPlace;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

public final class StreetViewPlacesAdapter extends RecyclerView.Adapter<StreetViewPlacesAdapter.PlaceViewHolder> {
    /**
     * Held by reference, not copied; the caller must notify the adapter after changing it, since
     * binding and getItemCount read it live.
     */
    List<StreetViewPlace> values;
    /**
     * Used for inflation, Glide requests and every startActivity call made by the row listeners.
     */
    Context context;

    public StreetViewPlacesAdapter(List<StreetViewPlace> values, Context context) {
        this.values = values;
        this.context = context;
    }


    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.streetview_category_places_recycler_design, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StreetViewPlacesAdapter.PlaceViewHolder holder, int position) {

        // Captured by every listener below, so each click acts on the place bound at this moment,
        // not on the current adapter position.
        StreetViewPlace model = values.get(position);

        holder.place.setText(model.getPlace());



        // Holders are recycled, so a spinner hidden by an earlier row's load must be shown again
        // while this row's image loads.
        holder.progressBar.setVisibility(View.VISIBLE);


        // The same getLinkUrl value is the thumbnail source here and the "Link360Url" extra on
        // click.
        Glide.with(context)
                .load(model.getLinkUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable final GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its default handling of the
                        // target; onResourceReady does the same after hiding the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,final DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.street_image);



        // The click counter decides whether an interstitial ad is shown before opening the 360 view
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counter sequence: 0 shows an ad and sets 1, 1 opens directly and sets 2, 2 opens
                // directly and sets 3. At 3 the ad depends on the category counter, then 4 is set.
                // At 4 that choice is inverted and 6 is set. Example from 0 with the category
                // counter at 0: the taps give ad, none, none, none, ad, and then none on every
                // later tap.
                if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 0) {

                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);

                    // The row and see-more share this counter, so a tap on either one advances the
                    // sequence for both.
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(1);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 1) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    context.startActivity(intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(2);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 2) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    context.startActivity(intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(3);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 3) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    // This couples the two screens: the category counter is 0 right after a
                    // category tap went through an ad, and then this tap opens directly; otherwise
                    // the ad is shown here.
                    if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategory() == 0) {
                        context.startActivity(intent);
                    } else {
                        InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);
                    }
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(4);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 4) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    // This is inverted relative to state 3, so when the category counter keeps one
                    // value across the two taps, exactly one of states 3 and 4 shows an ad.
                    if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategory() == 0) {
                        InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);
                    } else {
                        context.startActivity(intent);
                    }
                    // The value written is 6, not 5, and 6 matches no branch. From here every tap
                    // falls to the final else and opens without an ad until another writer changes
                    // the counter, such as the category adapter's ad path setting it to 1.
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(6);
                } else {
                    // This also catches any other value, such as a negative one or one above 4,
                    // and leaves the counter unchanged.
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    context.startActivity(intent);
                }
            }
        });


        holder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same state machine as the row click; a change to one copy must be
                // mirrored in the other or the two entry points will advance the shared counter
                // differently.
                if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 0) {

                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(1);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 1) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    context.startActivity(intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(2);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 2) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    context.startActivity(intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(3);

                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 3) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategory() == 0) {
                        context.startActivity(intent);
                    } else {
                        InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);
                    }
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(4);
                } else if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategoryPlaces() == 4) {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    if (AdsSettings.Companion.getEarthEpisodeItemClickCountStreetViewCategory() == 0) {
                        InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode, intent);
                    } else {
                        context.startActivity(intent);
                    }
                    AdsSettings.Companion.setEarthEpisodeItemClickCountStreetViewCategoryPlaces(6);
                } else {
                    Intent intent = new Intent(context, ShowEpisodeStreetView360.class);
                    intent.putExtra("Link360Url", model.getLinkUrl());
                    intent.putExtra("placename", model.getPlace());
                    context.startActivity(intent);
                }
            }
        });


        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StreetViewMapActivity.class);
                // These extra keys must match what the receiving map activity reads; the values
                // are passed with whatever types the model getters return.
                intent.putExtra("place_latitude", model.getPlace_latitude());
                intent.putExtra("place_longitude", model.getPlace_longitude());
                intent.putExtra("place_name", model.getPlace());
                context.startActivity(intent);
            }
        });

        holder.weather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The weather screen gets only the coordinates, not the place name.
                Intent intent = new Intent(context, WeatherActivity.class);
                intent.putExtra("place_latitude", model.getPlace_latitude());
                intent.putExtra("place_longitude", model.getPlace_longitude());
                context.startActivity(intent);
            }
        });


        holder.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model's video URL is passed unchanged; the playing activity is responsible
                // for interpreting it.
                Intent intent = new Intent(context, PlayYoutubeVideosActivity.class);
                intent.putExtra("videoUrl", model.getVideoUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }


    /**
     * Caches the seven row views once per inflated layout so that recycled rows reuse them during
     * binding.
     */
    public final class PlaceViewHolder extends RecyclerView.ViewHolder
    {
        ImageView street_image, map, weather, video;
        TextView place;
        AppCompatButton seeMore;
        ProgressBar progressBar;

        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);

            street_image = itemView.findViewById(R.id.street_image);
            place = itemView.findViewById(R.id.place_name);
            seeMore = itemView.findViewById(R.id.see_more);
            video = itemView.findViewById(R.id.video);
            map = itemView.findViewById(R.id.map);
            weather = itemView.findViewById(R.id.weather);
            progressBar = itemView.findViewById(R.id.progressbar);
        }
    }


}
