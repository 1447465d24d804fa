// Stand-in for Umeng analytics (the served 6.0.1 has no updateOnlineConfig): in debug mode it logs the
// events and sessions it receives.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

	private static boolean debugMode;

	public static void updateOnlineConfig(Context context) {
		keep("updateOnlineConfig");
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void onEvent(Context context, String eventId) {
		keep("onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		keep("onEvent " + eventId + " " + label);
	}

	public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
		keep("onEventValue " + eventId + " " + attributes + " " + value);
	}

	public static void onResume(Context context) {
		keep("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		keep("onPause " + context.getClass().getSimpleName());
	}

	/**
	 * Unlike Umeng's agent, which uploads what it records, this stub only logs, and only in debug
	 * mode.
	 */
	private static void keep(String call) {
		if (debugMode) {
			Log.d("MobclickAgent", call);
		}
	}
}
