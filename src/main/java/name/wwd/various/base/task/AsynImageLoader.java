/*
 * Implements ImageLoader on top of LoadingFile. A hit in this instance's map returns at once with
 * no callback. A miss returns null and starts a download, which onPostExecute decodes on the UI
 * thread, stores under its url and passes to the callback. A failed download or data that does not
 * decode calls nothing.
 */
package name.wwd.various.base.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads pictures from the server in the background through LoadingFile and keeps those loaded.
 */
public class AsynImageLoader implements ImageLoader {
    private Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    private File cacheDir;

    public AsynImageLoader(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Override
    public Bitmap load(final String url, final ImageCallback callback) {
        Bitmap bitmap = bitmaps.get(url);
        // The map is filled only on arrival, so two requests for the same url before the first
        // finishes start two downloads.
        if (bitmap == null) {
            new LoadingFile(cacheDir) {
                @Override
                protected void onPostExecute(InputStream result) {
                    if (result == null) {
                        return;
                    }
                    Bitmap loaded = BitmapFactory.decodeStream(result);
                    try {
                        result.close();
                    } catch (IOException e) {
                    }
                    if (loaded != null) {
                        bitmaps.put(url, loaded);
                        callback.imageLoaded(loaded, url);
                    }
                }
            }.execute(url);
        }
        return bitmap;
    }
}
