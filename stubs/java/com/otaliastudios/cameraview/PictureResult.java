/* Plain stand-in for otaliastudios CameraView's picture (see CameraView): holds the snapshot. */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public class PictureResult {
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private final Bitmap bitmap;

    PictureResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void toBitmap(BitmapCallback callback) {
        callback.onBitmapReady(bitmap);
    }
}
