/*
 * Pages change here only by auto cycling or by the adapter's notifyDataSetChanged, each time by
 * making and binding a fresh view for that page; the library's slider also turns pages on a swipe.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the autoimageslider library's slider (the library is not served): shows one page of
 * its adapter at a time and, while auto cycling, moves to the next page every scrollTimeInSec
 * seconds (forward for LTR, backward for RTL), wrapping around.
 */
public class SliderView extends FrameLayout {

    public static final int LAYOUT_DIRECTION_LTR = 0;
    public static final int LAYOUT_DIRECTION_RTL = 1;

    private SliderViewAdapter<?> adapter;
    private int currentPage;
    private int autoCycleDirection = LAYOUT_DIRECTION_LTR;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!autoCycle || adapter == null || adapter.getCount() == 0) {
                return;
            }
            int step = autoCycleDirection == LAYOUT_DIRECTION_RTL ? -1 : 1;
            showPage((currentPage + step + adapter.getCount()) % adapter.getCount());
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = sliderAdapter;
        adapter.attach(this);
        showPage(0);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return currentPage;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void showPage(int position) {
        removeAllViews();
        currentPage = position;
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        SliderViewAdapter raw = adapter;
        SliderViewAdapter.ViewHolder holder = raw.onCreateViewHolder(this);
        raw.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public boolean isAutoCycle() {
        return autoCycle;
    }

    public void setAutoCycle(boolean enabled) {
        autoCycle = enabled;
        if (!enabled) {
            handler.removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
