/*
 * Shows a list of webcam categories, each row with a name, an image fetched by Glide and a spinner
 * that stays visible until the image loads or fails. Tapping the row or its see-more button opens
 * WebCamList and passes the category name as the "PlaceName" extra. Both click listeners read and
 * advance the same click counter in AdsSettings.Companion. That counter decides whether the screen
 * opens through InterstitialAdMediator or straight through startActivity, so row taps and button
 * taps move through one shared cycle rather than two separate ones.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.earthepisode.Activities.WebCamsModule.WebCamList;
import com.example.earthepisode.AdsClasses.JourneyAnalytics;
import com.example.earthepisode.AdsClasses.AdsSettings;
import com.example.earthepisode.AdsClasses.InterstitialAdMediator;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

import models.CategoryModel;

public final class WebCamCategoryAdapter extends RecyclerView.Adapter<WebCamCategoryAdapter.WebCamCategoryViewHolder> {
       /**
        * The list is kept by reference, not copied, so getItemCount and onBindViewHolder always
        * see the caller's current contents.
        */
       List<CategoryModel> values;
    Context context;
    boolean EarthEpisodeItemClickFirst=true;

    public WebCamCategoryAdapter(List<CategoryModel> values,Context context) {
        this.values = values;
        this.context=context;
    }

    @NonNull
    @Override
    public WebCamCategoryAdapter.WebCamCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row take its layout params
        // from the RecyclerView without adding it twice, because the RecyclerView attaches the
        // view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.webcams_category_recycler_design,parent,false);
        return new WebCamCategoryAdapter.WebCamCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebCamCategoryAdapter.WebCamCategoryViewHolder holder, int position) {
        // The model is final so the Glide listener and both click listeners below can capture it;
        // each listener opens the category that was bound here, not the one at the current
        // position.
        final CategoryModel model=values.get(position);
        holder.category.setText(model.getCategory());
        // The holder is recycled, so the spinner is shown again on every bind. It is hidden in
        // onResourceReady and in onLoadFailed.
        holder.progressBar.setVisibility(View.VISIBLE);
        // The model's getImageLinks value is appended as the id query parameter of a fixed
        // download URL, so it is expected to be a bare file id rather than a full link.
        Glide.with(context).load("https://drive.google.com/uc?export=download&id="+model.getImageLinks())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false from either callback leaves the outcome to Glide: it
                        // sets the drawable on success and applies its usual failure handling on
                        // error.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.category_image);
        // The branch runs on the counter value at the moment of the tap, and each branch sets the
        // next value only after it starts the launch. If the counter holds any value other than 0,
        // 1 or 2, no branch matches and the tap opens nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Click counter cycles 0 -> 1 -> 2 -> 0; counts 0 and 2 go through the interstitial
               if ( AdsSettings.Companion.getEarthEpisodeItemClickCountWebCamsOnClick()==0){

                   Intent intent=new Intent(context, WebCamList.class);
                   intent.putExtra("PlaceName",model.getCategory());
                   InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode,intent);
                   AdsSettings.Companion.setEarthEpisodeItemClickCountWebCamsOnClick(1);
               }else if ( AdsSettings.Companion.getEarthEpisodeItemClickCountWebCamsOnClick()==1){
                   Intent intent=new Intent(context, WebCamList.class);
                   intent.putExtra("PlaceName",model.getCategory());
                   context.startActivity(intent);
                   AdsSettings.Companion.setEarthEpisodeItemClickCountWebCamsOnClick(2);

               }
               else if ( AdsSettings.Companion.getEarthEpisodeItemClickCountWebCamsOnClick()==2){
                   Intent intent=new Intent(context, WebCamList.class);
                   intent.putExtra("PlaceName",model.getCategory());
                   InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode,intent);
                   AdsSettings.Companion.setEarthEpisodeItemClickCountWebCamsOnClick(0);
               }

            }
        });

        // This does the same as the row listener and advances the same counter. For example, a row
        // tap at 0 moves the counter to 1, so a following see-more tap opens WebCamList directly.
        holder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( AdsSettings.Companion.getEarthEpisodeItemClickCountWebCamsOnClick()==0){

                    Intent intent=new Intent(context, WebCamList.class);
                    intent.putExtra("PlaceName",model.getCategory());
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode,intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountWebCamsOnClick(1);
                }else if ( AdsSettings.Companion.getEarthEpisodeItemClickCountWebCamsOnClick()==1){
                    Intent intent=new Intent(context, WebCamList.class);
                    intent.putExtra("PlaceName",model.getCategory());
                    context.startActivity(intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountWebCamsOnClick(2);

                }
                else if ( AdsSettings.Companion.getEarthEpisodeItemClickCountWebCamsOnClick()==2){
                    Intent intent=new Intent(context, WebCamList.class);
                    intent.putExtra("PlaceName",model.getCategory());
                    InterstitialAdMediator.mediationFor_StartActivity_For_Adapter_EarthEpisode(context, JourneyAnalytics.admobInterstitialAdEarthEpisode,intent);
                    AdsSettings.Companion.setEarthEpisodeItemClickCountWebCamsOnClick(0);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so it must match whatever onBindViewHolder
        // indexes with get(position).
        return values.size();
    }

    /**
     * findViewById returns null for an id that is not in the inflated row layout, so these four
     * ids must exist in webcams_category_recycler_design or onBindViewHolder will fail on that
     * field.
     */
    public final class WebCamCategoryViewHolder extends RecyclerView.ViewHolder{
        TextView category;
        ImageView category_image;
        ProgressBar progressBar;
        AppCompatButton seeMore;
        public WebCamCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            category=itemView.findViewById(R.id.category_nameWeb);
            category_image=itemView.findViewById(R.id.category_imageWeb);
            seeMore=itemView.findViewById(R.id.see_moreWeb);
            progressBar=itemView.findViewById(R.id.progressbarWeb);
        }
    }
}
