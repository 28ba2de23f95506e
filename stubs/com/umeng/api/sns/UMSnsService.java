// Stand-in for the Umeng social share SDK, which can't be had: it only logs the text and the
// picture's size that it is handed.
package com.umeng.api.sns;

import android.content.Context;
import android.util.Log;

public class UMSnsService {

	/**
	 * Shows no share screen, unlike the real SDK.
	 */
	public static void share(Context context, byte[] picture, String text, Object listener) {
		Log.i("UMSnsService", "share \"" + text + "\" with a picture of " + picture.length + " bytes");
	}
}
