// Stand-in for the Umeng update SDK, which can't be had: it only logs the update check.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	/**
	 * Never contacts a server, unlike the real agent.
	 */
	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "update check for " + context.getPackageName());
	}
}
