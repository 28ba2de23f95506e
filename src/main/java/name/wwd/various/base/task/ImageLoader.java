/*
 * Contract for loading pictures without waiting: load may hand back a ready bitmap, and the
 * callback gets the url with the bitmap so one callback can serve several requests.
 */
package name.wwd.various.base.task;

import android.graphics.Bitmap;

/**
 * Loads pictures by address without blocking the caller.
 */
public interface ImageLoader {

    /**
     * Returns the picture at once when it is at hand, else null, and then hands it to the
     * callback on the UI thread when it has been loaded.
     */
    Bitmap load(String url, ImageCallback callback);

    interface ImageCallback {
        void imageLoaded(Bitmap imageBitmap, String imageurl);
    }
}
