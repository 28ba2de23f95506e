// Stand-in for the ad views of the Umeng app-exchange ad SDK, which can't be had: it shows no ad
// and only logs where one was asked for.
package com.umeng.xp.view;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.umeng.xp.controller.ExchangeDataService;

public class ExchangeViewManager {
	private Context context;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		this.context = context;
	}

	/**
	 * Adds nothing to parent, where the real manager places an ad view.
	 */
	public void addView(ViewGroup parent, int type, String[] keywords) {
		Log.i("ExchangeViewManager", "ad of type " + type + " asked for in " + context.getClass().getName());
	}
}
