// Stand-in for the device camera (the live preview and its frames) that the boarding-pass scanner
// screen reads bar codes from. There is no camera here: a frame reaches the open screen only
// through show(), called by a test (or whoever holds a picture of a bar code).
package device.camera;

import android.graphics.Bitmap;

public final class CameraFeed {

    /** Receives each frame the camera delivers while it is open. */
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private static FrameListener listener;

    private CameraFeed() {
    }

    public static void open(FrameListener frameListener) {
        listener = frameListener;
    }

    public static void close(FrameListener frameListener) {
        if (listener == frameListener) {
            listener = null;
        }
    }

    /** Puts a picture in front of the camera; false when no screen has the camera open. */
    public static boolean show(Bitmap frame) {
        FrameListener current = listener;
        if (current == null) {
            return false;
        }
        current.onFrame(frame);
        return true;
    }
}
