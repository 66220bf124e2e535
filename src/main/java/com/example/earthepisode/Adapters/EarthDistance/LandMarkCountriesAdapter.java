/*
 * Lists landmark countries as a single-selection list, marking the selected row with an accent
 * text colour and a visible pointer image. The first bind reports item 0 to the registered
 * OnCountryItemClickListener, so the host can load the first country without a tap. Later taps
 * report the tapped position and name, move the selection and redraw every row. Each bind also
 * scans a bundled JSON asset for rows whose "countries" value matches, collecting city names and
 * the flag code used to load the flag image.
 */
package com.example.earthepisode.Adapters.EarthDistance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.earthepisode.Models.EarthDistance.LandMarks.CountryNameInfo;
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

public final class LandMarkCountriesAdapter extends RecyclerView.Adapter<LandMarkCountriesAdapter.CountryViewHolder> {

    public LandMarkCountriesAdapter(List<CountryNameInfo> values, Context context) {
        this.values = values;
        this.context = context;
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder{
        TextView country_name;

        CircleImageView cntryflag;

        ImageView pointerImage;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);

            country_name = itemView.findViewById(R.id.countryName);
            cntryflag = itemView.findViewById(R.id.countryFLag);
            pointerImage = itemView.findViewById(R.id.swipeImagePointer);
        }
    }

    List<CountryNameInfo> values;

    Context context;
    /**
     * Holds the flag code from the last matching asset row of the latest scan. It is shared by all
     * rows and reset to null before each scan.
     */
    String flag;

    /**
     * Shared scratch list, cleared at the start of each get_CountCities call, so it holds only the
     * cities of the most recently bound country.
     */
    List<String> AllCities = new ArrayList<>();

    LandMarkCountriesAdapter.OnCountryItemClickListener itemClickListener;

    /**
     * Public, so a host can set it back to false and have the next bind report item 0 again.
     */
    public boolean onlyRunFirstTime = false;

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.landmark_countries_new_design_two,parent,false);
        return new CountryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * For example, if three asset rows have countries equal to new_counterName, AllCities gets
     * three names and flag takes the third row's value.
     */
    public void get_CountCities(String new_counterName,CountryViewHolder holder){


        AllCities.clear();

        try {
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset_CountCities());
            JSONArray jsonArray = jsonObject.getJSONArray("Sheet1");
            flag = null;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String cityname = obj.getString("countries");
                if(cityname.equals(new_counterName)){
                    String cities = obj.getString("cities");
                    flag = obj.getString("flag");
                    AllCities.add(cities);
                }
            }

            // When nothing matched, any pending request and image on the flag view are cleared, so
            // a recycled row does not keep showing another country's flag.
            if (flag == null) {
                Glide.with(context).clear(holder.cntryflag);
                return;
            }

            // Both listener methods return false, which leaves Glide's normal result and error
            // handling in place.
            Glide.with(context)
                    .load("https://flagpedia.net/data/flags/normal/"+flag.toLowerCase()+".png")
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.cntryflag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads all of LandMarksCities.json into memory and decodes it as UTF-8. Returns null if the
     * asset cannot be opened or read.
     */
    public String loadJSONFromAsset_CountCities() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("LandMarksCities.json");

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

    public void setClickListener(LandMarkCountriesAdapter.OnCountryItemClickListener onCountryItemClickListener){
        this.itemClickListener = onCountryItemClickListener;
    }

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    public int selected_land_mark_item = 0;

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryNameInfo model = values.get(position);

        holder.country_name.setText(model.getCountryName());


        // setClickListener must be called before the first bind, because the listener is invoked
        // here.
        if(!onlyRunFirstTime) {
            itemClickListener.onCountryItemClick(0, values.get(0).getCountryName());

            onlyRunFirstTime = true;
        }

        holder.country_name.setText(model.getCountryName());

        if (position == selected_land_mark_item) {
            holder.country_name.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.street_view_text_color));
            holder.pointerImage.setVisibility(View.VISIBLE);
        } else {

            holder.country_name.setTextColor(androidx.core.content.ContextCompat.getColor(context,R.color.white));
            holder.pointerImage.setVisibility(View.GONE);
        }

        // The listener is called first, then the selection moves. notifyDataSetChanged rebinds
        // every row, which clears the old highlight and draws the new one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onCountryItemClick(position, values.get(position).getCountryName());
                selected_land_mark_item = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });


        get_CountCities(model.getCountryName(),holder);
    }

    /**
     * Host callback, invoked both for country taps and for the automatic selection of item 0 on
     * the first bind.
     */
    public interface OnCountryItemClickListener {

        void onCountryItemClick(int Clickedposition, String Country);
    }
}
