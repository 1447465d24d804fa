// Stand-in for the egame pay SDK (billing, which no registry serves and which is not rebuilt): every pay
// request is logged and answered unpaid, unless a test's own call to answerNextPay says otherwise.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {

	public static final int FAILED = 0, PAID = 1, CANCELLED = 2;

	public static final int ERROR_NOT_PAID = -1;

	private static int nextAnswer = FAILED;

	public static void init(Context context) {
		Log.d("EgamePay", "init");
	}

	public static void answerNextPay(int answer) {
		nextAnswer = answer;
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d("EgamePay", "pay toolsAlias=" + params.get("toolsAlias"));
		int answer = nextAnswer;
		nextAnswer = FAILED;
		if (answer == PAID) {
			listener.paySuccess(params);
		} else if (answer == CANCELLED) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, ERROR_NOT_PAID);
		}
	}
}
