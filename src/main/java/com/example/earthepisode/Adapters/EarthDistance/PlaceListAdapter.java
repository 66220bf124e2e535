/*
 * Lists earth event places by name, and a tap on a row opens EarthEventDetails with the place
 * name, latitude and longitude as extras. Each bind only sets the text and attaches a fresh click
 * listener.
 */
package com.example.earthepisode.Adapters.EarthDistance;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.earthepisode.Activities.EarthEventModule.EarthEventDetails;
import com.example.earthepisode.Models.EarthDistance.EarthEventPlace;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

public final class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder> {
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it.
     */
    List<EarthEventPlace> values;
    Context context;

    public PlaceListAdapter(List<EarthEventPlace> values, Context context) {
        this.values = values;
        this.context = context;
    }
    public final class PlaceViewHolder extends RecyclerView.ViewHolder{
        TextView countryName;

        public PlaceViewHolder(@NonNull View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.country_nameEarthEvent);
        }
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.earth_event_list_design,parent,false);
        return new PlaceViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        EarthEventPlace model = values.get(position);

        holder.countryName.setText(model.getPlacename());
        // The listener captures this bind's model, so a recycled row always opens the place it is
        // currently showing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EarthEventDetails.class);
                // These extra keys are the same strings LandMarkPlacesAdapter uses when it opens
                // its map screen.
                intent.putExtra("placeName", model.getPlacename());
                intent.putExtra("place_latitude", model.getLatitude());
                intent.putExtra("place_longitude", model.getLongitude());

                context.startActivity(intent);
            }
        });

    }
}
