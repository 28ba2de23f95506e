/*
 * Fetches and decodes a picture in one blocking call. A body that does not decode becomes an
 * IOException, and the connection stream is closed on every path.
 */
package com.melrinex.various.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageUtil {

	/**
	 * Downloads the picture at url. Blocks, so it must run off the UI thread. Throws IOException
	 * when the picture can't be had.
	 */
	public static Bitmap GetImage(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("not a picture: " + url);
			}
			return bitmap;
		} finally {
			in.close();
		}
	}
}
