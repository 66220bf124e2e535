/*
 * Plain stand-in for otaliastudios CameraView: the camera is the device's and cannot open under
 * Robolectric. It opens at once, and a snapshot is a picture of the view itself with the views laid
 * over it (the stamp), handed back through CameraListener.onPictureTaken.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean opened;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        opened = true;
        for (CameraListener listener : listeners) listener.onCameraOpened(new CameraOptions());
    }

    public void takePictureSnapshot() {
        if (!opened) return;
        int width = getWidth() > 0 ? getWidth() : 640;
        int height = getHeight() > 0 ? getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        PictureResult result = new PictureResult(bitmap);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : listeners) listener.onPictureTaken(result);
        });
    }
}
