// Stand-in for the settings of the Umeng app-exchange ad SDK, which can't be had.
package com.umeng.xp.common;

public class ExchangeConstants {
	public static boolean ONLY_CHINESE = true;
}
