/* Plain stand-in for otaliastudios CameraView's logger (see CameraView). */
package com.otaliastudios.cameraview;

public final class CameraLogger {
    public static final int LEVEL_VERBOSE = 0;

    public static void setLogLevel(int level) {
    }
}
