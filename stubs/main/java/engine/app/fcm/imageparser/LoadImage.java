// Stand-in for the engine SDK's image loader (not in this project): downloads each URL on a
// background thread and calls back on the main thread with the bitmaps keyed by URL.
package engine.app.fcm.imageparser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class LoadImage {
    private final ArrayList<String> urls;
    private final ImageDownloader listener;

    public LoadImage(Context context, ArrayList<String> urls, ImageDownloader listener) {
        this.urls = urls;
        this.listener = listener;
    }

    public void execute() {
        new Thread(() -> {
            HashMap<String, Bitmap> map = new HashMap<>();
            for (String url : urls) {
                String address = url.startsWith("//") ? "https:" + url : url;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) map.put(url, bitmap);
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onImagesDownloaded(map));
        }).start();
    }
}
