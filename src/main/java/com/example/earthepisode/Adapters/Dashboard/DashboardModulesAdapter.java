/*
 * Shows a list of DashboardModule items in a RecyclerView, each row with a name, a description and
 * an image loaded through Glide. The adapter inflates one row layout per view holder and fills it
 * from the list element at the bound position. When a row is tapped, it reports that module's own
 * index, not its adapter position, to the DashboardModulesRecyclerInterface callback given at
 * construction.
 */
package com.example.earthepisode.Adapters.Dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import callbacks.DashboardModulesRecyclerInterface;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import models.DashboardModule;

import java.util.List;

public final class DashboardModulesAdapter extends RecyclerView.Adapter<DashboardModulesAdapter.ModuleViewHolder> {

    /**
     * The caller's list is kept by reference and not copied, so the caller's later edits appear
     * only after it notifies this adapter.
     */
    List<DashboardModule> values;
    Context context;

    DashboardModulesRecyclerInterface dashboardModulesRecyclerInterfaceClass;

    public DashboardModulesAdapter(List<DashboardModule> values, Context context, DashboardModulesRecyclerInterface dashboardModulesRecyclerInterfaceClass) {
        this.values = values;
        this.context = context;
        this.dashboardModulesRecyclerInterfaceClass = dashboardModulesRecyclerInterfaceClass;
    }

    public final class ModuleViewHolder extends RecyclerView.ViewHolder {

        TextView moduleName;
        TextView moduleDescription;

        ImageView moduleImage;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);

            moduleName = itemView.findViewById(R.id.moduleName);
            moduleDescription = itemView.findViewById(R.id.moduleDescription);
            moduleImage = itemView.findViewById(R.id.moduleImage);

        }
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.dashboard_recyclerview_design,parent,false);
        return new ModuleViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The model is captured by the click listener below, so each bind ties the row's tap to
        // the module it currently shows, including after the view is recycled.
        DashboardModule model = values.get(position);

        holder.moduleName.setText(model.moduleName);
        holder.moduleDescription.setText(model.moduleDescription);

        // The image is loaded asynchronously, and a new request on a recycled row replaces the
        // earlier request for the same ImageView.
        Glide.with(context).load(model.getModuleImage()).into(holder.moduleImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getModuleIndex() is sent instead of position, so the callback receives the
                // module's own number even when list order and index numbering differ.
                dashboardModulesRecyclerInterfaceClass.getRecyclerPosition(model.getModuleIndex());
            }
        });
    }
}
