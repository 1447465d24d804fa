/*
 * Logs out from inside a TradeWebViewActivity. Success finishes the activity with USER_LOGOUT; a
 * failed result code or a thrown exception shows the same logout-failure toast and leaves the
 * activity open.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util.CommonUtils;

/**
 * 登出操作
 * 
 * 
 */
public final class TradeLogoutTask extends ActivityAsyncTask<Void, Void, Void> {

	public TradeLogoutTask(Activity activity) {
		super(activity);
	}

	@Override
	protected final void runWork(Void... params) {
		ResultCode result = SessionManager.getInstance().logout();
		if (result == ResultCode.SUCCESS) {
			((TradeWebViewActivity) activity)
					.finishWithResult(ResultCode.USER_LOGOUT);
		} else {
			CommonUtils.showToast("com_taobao_tae_sdk_logout_fail_message");
		}
	}

	@Override
	protected final void onError() {
		CommonUtils.showToast("com_taobao_tae_sdk_logout_fail_message");
	}
}
