// Stand-in for the engine SDK's image-download callback (not in this project).
package engine.app.fcm.imageparser;

import android.graphics.Bitmap;

import java.util.HashMap;

public interface ImageDownloader {
    void onImagesDownloaded(HashMap<String, Bitmap> map);
}
