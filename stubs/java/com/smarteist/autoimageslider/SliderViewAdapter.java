package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the autoimageslider library's page adapter (the library is not served): makes and
 * binds the view of each page that a {@link SliderView} shows.
 */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    private SliderView sliderView;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    /** Asks the slider showing this adapter to show its current page again. */
    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showPage(sliderView.getCurrentPagePosition());
        }
    }

    void attach(SliderView view) {
        sliderView = view;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
