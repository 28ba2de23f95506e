/*
 * Holds mutable state on the application object so screens can share results: the age check stores
 * the real age here, and the other fields hold further age figures, a value map and per-test
 * result strings.
 */
package com.melrinex.various;

import android.app.Application;

import java.util.Map;

public class MyApp extends Application {

	public int shijinianling = 0; // 实际年龄
	public int xinlinianling = 0; // 心理年龄
	public int xiangcha = 0; // 年龄差

	public float youzhi = 0; // 童真指数
	public float chengshudu = 0; // 成熟度
	public float laohuadu = 0; // 老化度
	
	public Map<String, Integer> values = null;
	public String who_is_value = null;
	public String princess_value = null;
	public String gongxinji_value = null;
	public String xiyouji_value = null;
}
