/*
 * Lists landmark cities, with each row showing the city name, a country flag, a count of places
 * and two place thumbnails. On bind, the flag is loaded from an image URL built from the model's
 * flag code. The place count and the two thumbnail ids come from scanning a bundled JSON asset for
 * rows whose "cities" value matches the city. Each row has one progress bar, shown at bind and
 * hidden by whichever of its image requests finishes first, whether it succeeds or fails. A tap
 * opens LandMarksPlaces with the city name, either directly or through the interstitial ad
 * mediator, depending on shared counters in AdsSettings.Companion.
 */
package com.example.earthepisode.Adapters.EarthDistance;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.earthepisode.Activities.LandMarksModule.LandMarksPlaces;
import com.example.earthepisode.AdsClasses.JourneyAnalytics;
import com.example.earthepisode.AdsClasses.AdsSettings;
import com.example.earthepisode.AdsClasses.InterstitialAdMediator;
import com.example.earthepisode.Models.EarthDistance.LandMarks.CountryLandmarks;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public final class LandMarkCitiesAdapter extends RecyclerView.Adapter<LandMarkCitiesAdapter.CityViewHolder> {

    List<CountryLandmarks> values;

    Context context;

    /**
     * This scratch list is shared by all rows and cleared at the start of each getPlacesImages
     * call, so it only ever holds the places of the most recently bound city.
     */
    List<String> AllPlaces = new ArrayList<>();

    public LandMarkCitiesAdapter(List<CountryLandmarks> values, Context context) {
        this.values = values;
        this.context = context;
    }

    public final class CityViewHolder extends RecyclerView.ViewHolder{
        TextView cityName;

        CircleImageView countryFlagForCity;

        CircleImageView Image1;

        CircleImageView Image2;

        ProgressBar progressBar;

        TextView CountPlaces;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);

            cityName = itemView.findViewById(R.id.city_nameLandmark);

            countryFlagForCity = itemView.findViewById(R.id.countryFLagCities);

            CountPlaces = itemView.findViewById(R.id.CountPlacesList);

            Image1 = itemView.findViewById(R.id.PlaceImage1);

            Image2 = itemView.findViewById(R.id.PlaceImage2);

            progressBar = itemView.findViewById(R.id.progressBarCities);
        }
    }

    /**
     * Loads both thumbnails from a download URL formed by appending each id. Both listeners hide
     * the same progress bar, so the first request to finish, whether it loads or fails, hides it.
     * A null id is concatenated as the text "null".
     */
    public void SetImageIntoImageView(String image1Concatnate,String image2Concatnate,CityViewHolder holder) {
        Glide.with(context)
                .load("https://drive.google.com/uc?export=download&id=" + image1Concatnate)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide continue its default handling, so the target
                        // still gets its error or result drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.Image1);

        Glide.with(context)
                .load("https://drive.google.com/uc?export=download&id=" + image2Concatnate)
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
                }).into(holder.Image2);
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.landmark_cities_list_new_design_two,parent,false);
        return new CityViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Rebuilds AllPlaces for cityName with a full linear scan of the asset, repeated on every
     * bind. For the two image links, the last matching row wins. For example, if rows 3 and 7
     * match, the count shows 2 and both images come from row 7. If no row matches, both links stay
     * null and the count shows 0.
     */
    public void getPlacesImages(String cityName,CityViewHolder holder){

        AllPlaces.clear();

        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset_CitImages());
            // The asset must hold an object with a "Sheet1" array. A missing key throws
            // JSONException, which is caught below, and then the count and images keep whatever
            // the previous binding of this view set.
            JSONArray jsonArray = jsonObject.getJSONArray("Sheet1");

            String image1Link = null;

            String image2Link = null;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String city = obj.getString("cities");
                if(city.equals(cityName)){
                    image1Link = obj.getString("Place image 1 link");
                    image2Link = obj.getString("Place image 2 link");

                    String placeName = obj.getString("Places");

                    AllPlaces.add(placeName);

                    // The count is updated on every match. It is set once more after the loop, and
                    // that second write also covers the case where nothing matched.
                    holder.CountPlaces.setText(""+AllPlaces.size());
                }
            }

            holder.CountPlaces.setText(""+AllPlaces.size());

            // Runs even when no row matched, with both ids still null.
            SetImageIntoImageView(image1Link,image2Link,holder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into memory at once and decodes it as UTF-8. Returns null if the asset
     * cannot be opened or read.
     */
    public String loadJSONFromAsset_CitImages() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("landmarkcitiesplacesdata.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        CountryLandmarks model = values.get(position);

        // The bar is made visible before any load starts. The flag listener below and the two
        // thumbnail listeners all hide this same bar.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.cityName.setText(model.getCities());

        Glide.with(context)
        .load("https://flagpedia.net/data/flags/normal/"+model.getFlags().toLowerCase()+".png")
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
        .into(holder.countryFlagForCity);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three counters are static state in AdsSettings.Companion and are shared
                // across screens. LandMarkPlacesAdapter reads the ExploreCityPlaces counter that
                // is set here.
                AdsSettings.Companion companion = AdsSettings.Companion;
                // With the cities counter at 0, a tap opens LandMarksPlaces directly and sets the
                // counter to 1. The next tap goes through the ad mediator and sets it back to 0,
                // so starts alternate direct, ad, direct. The two sibling counters become 0 after
                // a direct start and 1 after an ad start, which decides how the places list
                // handles its next tap. Any other counter value makes the tap do nothing.
                if(companion.getEarthEpisodeItemClickCountBackpressLandMarkCities()==0){
                    Intent intent = new Intent(context, LandMarksPlaces.class);
                    intent.putExtra("CityName", model.getCities());
                    context.startActivity(intent);

                    companion.setEarthEpisodeItemClickCountBackpressLandMarkCities(1);
                    companion.setEarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces(0);
                    companion.setEarthEpisodeItemClickCountBackpressLandMarkMap(0);

                }else if(companion.getEarthEpisodeItemClickCountBackpressLandMarkCities()==1){
                    Intent intent = new Intent(context, LandMarksPlaces.class);
                    intent.putExtra("CityName", model.getCities());

                    // The intent is handed to the mediator rather than started here, so no
                    // startActivity call follows in this branch.
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context
                            ,JourneyAnalytics.admobInterstitialAdEarthEpisode,intent);


                    companion.setEarthEpisodeItemClickCountBackpressLandMarkCities(0);
                    companion.setEarthEpisodeItemClickCountBackpressLandMarkExploreCityPlaces(1);
                    companion.setEarthEpisodeItemClickCountBackpressLandMarkMap(1);
                }
            }
        });

        // Runs on every bind after the listener is set, and re-reads the asset each time a row is
        // shown.
        getPlacesImages(model.getCities(),holder);
    }
}
