/*
 * Feeds the auto image slider. Each page inflates the landmark item layout, and Glide loads that
 * page's LandMarkImage URL into its image view. The page count is the size of the list.
 */
package com.example.earthepisode.Adapters.EarthDistance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.earthepisode.Models.EarthDistance.LandMarks.LandMarkImage;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * Pages of the landmark image slider: one image per page, loaded from its URL.
 */
public final class LandmarkSliderAdapter extends SliderViewAdapter<LandmarkSliderAdapter.SliderViewHolder> {

    Context context;

    /**
     * Held by reference; getCount and binding read the list as it is at that moment.
     */
    List<LandMarkImage> images;

    public LandmarkSliderAdapter(Context context, List<LandMarkImage> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.landmark_slider_item, parent, false);
        return new SliderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        // Glide loads the URL asynchronously into the page's image view and replaces any earlier
        // request on that view, so a reused page shows its new image.
        Glide.with(context).load(images.get(position).getImageUrl()).into(holder.landmarkImage);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView landmarkImage;

        public SliderViewHolder(View itemView) {
            super(itemView);
            landmarkImage = itemView.findViewById(R.id.landmarkSliderImage);
        }
    }
}
