/* Plain stand-in for otaliastudios CameraView's camera options (see CameraView). */
package com.otaliastudios.cameraview;

public class CameraOptions {
}
