// Stand-in for the egame analytics agent (no registry serves it): it logs the sessions it is told of.
package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

public class EgameAgent {

	public static void onResume(Context context) {
		Log.d("EgameAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("EgameAgent", "onPause " + context.getClass().getSimpleName());
	}
}
