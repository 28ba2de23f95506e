// Stand-in for the ad source of the Umeng app-exchange ad SDK, which can't be had: it serves no
// ads.
package com.umeng.xp.controller;

public class ExchangeDataService {
}
