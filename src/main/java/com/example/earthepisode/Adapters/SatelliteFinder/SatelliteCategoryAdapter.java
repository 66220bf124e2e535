/*
 * Lists SatelliteCategory entries by name. Tapping one opens SatelliteFinder with the category's
 * id and name and finishes the current screen. It follows the same pattern as SatelliteAdapter,
 * but it reads the public fields id and name and sends the extras id and satellite_name instead of
 * slat, slng and name.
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

import java.util.ArrayList;
import java.util.List;

import models.SatelliteCategory;

public final class SatelliteCategoryAdapter extends RecyclerView.Adapter<SatelliteCategoryAdapter.SatelliteCategoryViewHolder> {
	/**
	 * The constructor replaces this empty list with its argument, so the list in use is always the
	 * caller's; a null argument would make getItemCount throw.
	 */
	List<SatelliteCategory> values = new ArrayList<>();
	/**
	 * This must be an Activity, since the click handler casts it to call finish.
	 */
	Context context;

	public SatelliteCategoryAdapter(Context context, ArrayList<SatelliteCategory> values2) {
		this.context = context;
		this.values = values2;
	}

	@Override
	public int getItemCount() {
		return values.size();
	}

	@Override
	public void onBindViewHolder(SatelliteCategoryViewHolder holder, int position) {
		final SatelliteCategory valuee = values.get(position);
		holder.category.setText(valuee.name);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SatelliteFinder.class);
				intent.putExtra("id", valuee.id);
				intent.putExtra("satellite_name", valuee.name);
				// Starting SatelliteFinder before finishing keeps the new screen on top and
				// removes this list from the back stack.
				context.startActivity(intent);
				((Activity) context).finish();
			}
		});
	}

	@Override
	public SatelliteCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.satellites_set_categories_design, parent, false);
		return new SatelliteCategoryViewHolder(view);
	}

	public final class SatelliteCategoryViewHolder extends RecyclerView.ViewHolder {
		TextView category;
		RelativeLayout relativeLayout;

		public SatelliteCategoryViewHolder(View view) {
			super(view);

			category = (TextView) view.findViewById(R.id.category_name);
			relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_click);
		}
	}
}
