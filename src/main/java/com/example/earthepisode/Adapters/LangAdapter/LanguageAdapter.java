/*
 * Binds each language name to a row with a radio button and keeps one checked row, tracked by
 * selectedPosition. setSelectedLanguage maps a language code to its English name to find that row.
 * The first bind of that row with a listener set reports it once. Each later tap moves the check,
 * rebinds every row and reports the tapped row.
 */
package com.example.earthepisode.Adapters.LangAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.map.view.driving.directions.navigation.R;

import java.util.List;
import java.util.Locale;

/**
 * Lists the language names (English names) with one checked row. selectedLanguage is a language
 * code: the row naming that language is checked and reported once to the listener when it first
 * shows; each tap checks the tapped row and reports its position and name.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    List<String> languages;
    Context context;
    /**
     * Holds the code last passed to setSelectedLanguage; taps change only selectedPosition, not
     * this.
     */
    String selectedLanguage = "";
    OnItemClickListener clickListener;
    /**
     * -1 means no row is checked.
     */
    int selectedPosition = RecyclerView.NO_POSITION;
    /** Whether the saved language's row has been reported; a tap before that counts as the report. */
    boolean initialReported;

    public LanguageAdapter(List<String> languages, Context context) {
        this.languages = languages;
        this.context = context;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        // The code becomes its English display name, for example "fr" gives "French", and that
        // name's index is the checked row. A name not in the list gives -1, equal to NO_POSITION,
        // so no row is checked.
        selectedPosition = languages.indexOf(new Locale(selectedLanguage).getDisplayLanguage(Locale.ENGLISH));
        // Rebinds all rows so the old check clears and the saved row's first report can fire.
        notifyDataSetChanged();
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {

        TextView languageName;
        RadioButton languageRadio;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.languageName);
            languageRadio = itemView.findViewById(R.id.languageRadio);
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.language_item_row, parent, false);
        return new LanguageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        String name = languages.get(position);
        holder.languageName.setText(name);
        holder.languageRadio.setChecked(position == selectedPosition);
        // Reports the saved language once, on the first bind of its row with a listener set, so
        // the caller learns the starting choice without a tap.
        if (position == selectedPosition && !initialReported && clickListener != null) {
            initialReported = true;
            clickListener.onItemClick(position, name);
        }
        View.OnClickListener select = v -> {
            // The position is read at tap time rather than captured, since the holder may have
            // been rebound to another row; NO_POSITION means the row is leaving and the tap is
            // ignored.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            // A tap counts as the first report, so a later bind of the saved row does not report
            // over the user's choice.
            initialReported = true;
            // A full rebind is what unchecks the previous row's radio button.
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onItemClick(clicked, languages.get(clicked));
            }
        };
        holder.itemView.setOnClickListener(select);
        // The radio button gets the same handler; otherwise it would take the tap itself and
        // toggle without moving the selection.
        holder.languageRadio.setOnClickListener(select);
    }
}
