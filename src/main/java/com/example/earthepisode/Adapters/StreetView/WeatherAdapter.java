/*
 * Shows one card per DailyForecast: the weekday text, the minimum and maximum converted from
 * kelvin, and a drawable chosen from the forecast's icon code. degrees reads WeatherActivity's
 * Fahrenheit flag at bind time, so a card shows a new unit only after it is bound again.
 */
package com.example.earthepisode.Adapters.StreetView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.earthepisode.Activities.StreetViewModule.WeatherActivity;
import com.example.earthepisode.Models.WeatherModel.DailyForecast;
import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;

/**
 * The day cards of the weather screen: weekday, weather icon and the min/max temperature, in °C or,
 * while WeatherActivity.statusFahrenheit is set, in °F (same whole-degree rule as the screen).
 */
public final class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.DayViewHolder> {

    List<DailyForecast> values;

    Context context;

    public WeatherAdapter(List<DailyForecast> values, Context context) {
        this.values = values;
        this.context = context;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.weather_days_item, parent, false);
        return new DayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DailyForecast model = values.get(position);
        holder.day.setText(model.getDay());
        // The "min: " and "max: " prefixes are fixed text; only the number and the unit come from
        // degrees.
        holder.min.setText("min: " + degrees(model.getMinTemp()));
        holder.max.setText("max: " + degrees(model.getMaxTemp()));
        Integer icon = iconFor(model.getIcon());
        // A code with no mapping starts no image load, so the icon view is left as it was.
        if (icon != null) {
            Glide.with(context).load(icon).into(holder.icon);
        }
    }

    /** Kelvin to whole degrees Celsius, or to whole degrees Fahrenheit when that unit is chosen. */
    static String degrees(double kelvin) {
        // The cast truncates toward zero; for example, 300 K gives 26.85 and so 26°C, and 270 K
        // gives -3.15 and so -3°C.
        int celsius = (int) (kelvin - 273.15);
        if (WeatherActivity.getStatusFahrenheit()) {
            // Fahrenheit uses the unrounded Celsius value; for example, 300 K gives 26.85 * 9 / 5
            // + 32 = 80.33, shown as 80°F.
            return (int) ((kelvin - 273.15) * 9 / 5 + 32) + "°F";
        }
        return celsius + "°C";
    }

    /**
     * Maps an icon code to a drawable, where the d and n codes pick the day and night images; null
     * or unknown codes give null.
     */
    static Integer iconFor(String code) {
        if (code == null) {
            return null;
        }
        // A switch on a String throws on null, which is why null is returned before it.
        switch (code) {
            case "01d": return R.drawable.clear_sky;
            case "02d": return R.drawable.few_clouds;
            case "03d": return R.drawable.scattered_clouds;
            case "04d": return R.drawable.day_broken_clouds;
            case "09d": return R.drawable.shower_rain;
            case "10d": return R.drawable.day_shower_rain;
            case "11d": return R.drawable.thunderstorm;
            case "13d": return R.drawable.snow;
            case "50d": return R.drawable.mist;
            case "01n": return R.drawable.night_clear_sky;
            case "02n": return R.drawable.night_few_clouds;
            case "03n": return R.drawable.night_scattered_clouds;
            case "04n": return R.drawable.night_broken_clouds;
            case "09n": return R.drawable.night_shower_rain;
            case "10n": return R.drawable.night_rain;
            case "11n": return R.drawable.night_thunderstorm;
            case "13n": return R.drawable.night_snow;
            case "50n": return R.drawable.night_mist;
            default: return null;
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public final class DayViewHolder extends RecyclerView.ViewHolder {
        TextView day;

        ImageView icon;

        TextView min;

        TextView max;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.weatherDay);
            icon = itemView.findViewById(R.id.weatherDayIcon);
            min = itemView.findViewById(R.id.weatherDayMin);
            max = itemView.findViewById(R.id.weatherDayMax);
        }
    }
}
