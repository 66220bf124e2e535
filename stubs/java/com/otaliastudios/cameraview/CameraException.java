/* Plain stand-in for otaliastudios CameraView's camera error (see CameraView). */
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
}
