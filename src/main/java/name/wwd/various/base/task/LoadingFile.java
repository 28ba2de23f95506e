/*
 * Background task that fetches one server file, writes it to the cache folder and returns a
 * FileInputStream of the cached file on the UI thread; the caller must close it. The first name
 * given to execute is resolved against SERVER_URL, so an absolute address replaces the base.
 */
package name.wwd.various.base.task;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import name.wwd.various.base.Constants;

/**
 * Downloads the file named relative to Constants.SERVER_URL into the cache folder and hands back
 * a stream of it. When the download fails, the copy of an earlier download is handed back, or
 * null when there is none.
 */
public class LoadingFile extends AsyncTask<String, Void, InputStream> {
    private File cacheDir;

    public LoadingFile(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    @Override
    protected InputStream doInBackground(String... names) {
        // Every character that is neither a word character nor a dot becomes an underscore, so
        // "img/logo.png" is cached as "img_logo.png", and distinct names can map to one file.
        File file = new File(cacheDir, names[0].replaceAll("[^\\w.]", "_"));
        try {
            InputStream in = new URL(new URL(Constants.SERVER_URL), names[0]).openStream();
            // The whole body is held in memory before anything is written.
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    data.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            // Written only when whole, so a broken download leaves the earlier copy.
            FileOutputStream out = new FileOutputStream(file);
            try {
                data.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // the cached copy, if any, is used
        }
        // Both paths reach this point: after a good download it opens the new copy, after a
        // failure any earlier one.
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
