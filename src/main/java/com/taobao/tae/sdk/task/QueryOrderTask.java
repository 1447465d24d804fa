/*
 * Queries the trade result for the parameters held by a TradeWebViewActivity while a
 * confirm-progress message is shown. If either order list came back, the activity is finished with
 * that result. Otherwise only the result code QUERY_ORDER_RESULT_EXCEPTION is set, and the
 * activity is not finished here. A thrown exception finishes the activity with that same code.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.TradeService;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.ui.TradeWebViewActivity;
import com.taobao.tae.sdk.util.ResourceUtils;

/**
 * 查询订单操作
 * 
 * 
 * 
 */
public final class QueryOrderTask extends ActivityAsyncTask<Void, Void, Void> {

	public QueryOrderTask(Activity activity) {
		super(activity);
	}

	@Override
	protected final void runWork(Void... params) {
		TradeWebViewActivity tradeActivity = (TradeWebViewActivity) activity;
		TradeService tradeService = TradeService.getInstance();
		TradeResult tradeResult = tradeService
				.queryTradeResult(tradeActivity.tradeParams);

		// A result counts as soon as either list is non-null, even when the other one is null.
		if (tradeResult != null
				&& (tradeResult.payFailedOrders != null || tradeResult.paySuccessOrders != null)) {
			tradeActivity.finishWithTradeResult(tradeResult);
		} else {
			tradeActivity.setResult(ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code);
		}
	}

	@Override
	protected final void onError() {
		((TradeWebViewActivity) activity)
				.finishWithResult(ResultCode.QUERY_ORDER_RESULT_EXCEPTION);
	}

	@Override
	protected final void onPreExecute() {
		progress.show(ResourceUtils.getString("com_taobao_tae_sdk_trade_confirm_progress_message"));
	}

}
