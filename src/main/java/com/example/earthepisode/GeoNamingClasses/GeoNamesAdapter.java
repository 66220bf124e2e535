/*
 * Shows place search results in a RecyclerView, with a tap reporting the row's GeoName through
 * ItemClickCallback. Each row gets the place name, a detail line and a country flag loaded with
 * Glide. onCreateViewHolder inflates the row layout, and GeoNamesViewHolder looks up its views
 * once. onBindViewHolder then fills those views for a position from the list given to the
 * constructor.
 */
package com.example.earthepisode.GeoNamingClasses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.ArrayList;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GeoNamesAdapter extends RecyclerView.Adapter<GeoNamesAdapter.GeoNamesViewHolder> {

    /**
     * Shared with the caller rather than copied. It must not be null, because getItemCount calls
     * size on it.
     */
    private ArrayList<GeoName> list;
    private Context context;
    private ItemClickCallback callback;

    public GeoNamesAdapter(ArrayList<GeoName> list, Context context,  ItemClickCallback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return list.size();

    }
    /**
     * Fades the view in over 800 ms. It runs on every bind, so recycled rows also fade in during
     * scrolling.
     */
    public void setFadeAnimation(View view) {
        Animation anim = new AlphaAnimation(0.0f, 1.5f);
        anim.setDuration(800);
        view.startAnimation(anim);
    }


    @Override
    public void onBindViewHolder(final GeoNamesViewHolder holder, int position) {
        final GeoName model = list.get(position);

        // Null fields become empty strings, so toLowerCase never hits null and the text never
        // shows the word null.
        String flagUrlName = "";
        if (model.getCountryCode() != null){
            flagUrlName = model.getCountryCode();
        }
        String flagName = "";
        if (model.getName() != null){
            flagName = model.getName();
        }
        String flagCaptial = "";
        if (model.getAdminName1() != null){
            flagCaptial = model.getAdminName1();
        }
        String flagCountry = "";
        if (model.getCountryName() != null){
            flagCountry = model.getCountryName();
        }

        holder.tvFlagName.setText(flagName);
        // Example: name Paris, adminName1 Ile-de-France and countryName France give "Paris,
        // Ile-de-France, France"; a missing admin name gives "Paris, , France".
        holder.tvDetails.setText(flagName + ", " + flagCaptial + ", " + flagCountry);

        // Hides the row's spinner once the flag load ends, whether it succeeds or fails. Returning
        // false lets Glide still apply the image, or its own failure handling, to the target.
        RequestListener listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (holder.progressBar.getVisibility() == View.VISIBLE) {
                    holder.progressBar.setVisibility(View.GONE);
                }

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (holder.progressBar.getVisibility() == View.VISIBLE) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                return false;
            }
        };

        // The image address is built from the lower-cased country code plus .png. centerCrop
        // scales the image to fill ivFlag.
        RequestBuilder builder = Glide.with(context)
                .load("https://flagpedia.net/data/flags/normal/" + flagUrlName.toLowerCase() + ".png")
                .listener(listener);
        ((RequestBuilder) builder.centerCrop()).into(holder.ivFlag);

        // Each bind sets a new listener that replaces the one from the row's previous position, so
        // a tap reports the model bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callback.onItemClickedInAdapter(model);
            }
        });
        setFadeAnimation(holder.itemView);

    }

    @Override
    public GeoNamesAdapter.GeoNamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.geonames_layout_design, parent, false);
        return new GeoNamesAdapter.GeoNamesViewHolder(mView);
    }




    /**
     * Looks up the row views once per inflated layout, so that binds avoid repeated findViewById
     * calls.
     */
    public final class GeoNamesViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFlag;
        TextView tvFlagName, tvDetails;
        ProgressBar progressBar;
        public GeoNamesViewHolder(View itemView) {
            super(itemView);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            tvFlagName = (TextView) itemView.findViewById(R.id.tvFlagName);
            tvDetails = (TextView) itemView.findViewById(R.id.tvDetails);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
