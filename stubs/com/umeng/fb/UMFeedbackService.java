// Stand-in for the Umeng feedback SDK, which can't be had: it only logs what it is asked.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class UMFeedbackService {
	private static final String TAG = "UMFeedbackService";

	public static void setGoBackButtonVisible() {
		Log.i(TAG, "setGoBackButtonVisible");
	}

	/**
	 * Opens no feedback screen, unlike the real SDK.
	 */
	public static void openUmengFeedbackSDK(Context context) {
		Log.i(TAG, "openUmengFeedbackSDK from " + context.getClass().getName());
	}
}
