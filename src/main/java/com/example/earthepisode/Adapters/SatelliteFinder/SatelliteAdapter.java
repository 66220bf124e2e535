/*
 * Lists Satellite items by name and, on a tap, opens SatelliteFinder with that satellite's
 * latitude, longitude and name, then finishes the current screen. Rows use
 * satellites_set_categories_design, which SatelliteCategoryAdapter also inflates.
 */
package com.example.earthepisode.Adapters.SatelliteFinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.earthepisode.Activities.SatelliteFinderModule.SatelliteFinder;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

import models.Satellite;

public final class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.SatelliteViewHolder> {

	/**
	 * This must be an Activity: the click handler casts it to finish the screen, and any other
	 * Context throws ClassCastException there.
	 */
	Context context;
	List<Satellite> values;

	public SatelliteAdapter(Context context, List<Satellite> values2) {
		this.context = context;
		this.values = values2;
	}

	@Override
	public int getItemCount() {
		return values.size();
	}

	@Override
	public void onBindViewHolder(SatelliteViewHolder holder, int position) {
		// The click listener captures this item, so each row's tap sends the values of the item
		// bound to it.
		final Satellite valuee = values.get(position);
		holder.category.setText(valuee.getSatname());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SatelliteFinder.class);
				intent.putExtra("slat", valuee.getSatlat());
				intent.putExtra("slng", valuee.getSatlng());
				intent.putExtra("name", valuee.getSatname());
				// The new activity is started before this one finishes, so the user lands on
				// SatelliteFinder and back does not return to this list.
				context.startActivity(intent);
				((Activity) context).finish();
			}
		});
	}

	@Override
	public SatelliteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.satellites_set_categories_design, parent, false);
		return new SatelliteViewHolder(view);
	}

	public final class SatelliteViewHolder extends RecyclerView.ViewHolder {
		TextView category;
		RelativeLayout relativeLayout;

		public SatelliteViewHolder(View view) {
			super(view);

			category = (TextView) view.findViewById(R.id.category_name);
			relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_click);
		}
	}
}
