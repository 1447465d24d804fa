/*
 * Fetches the H5 confirm page URL for the order items and opens it as the trade page; it runs on
 * the worker thread as TradeProcessTask's success action. On success the callback is stored in the
 * static CallbackContext.tradeProcessCallback, replacing any earlier one. On failure a
 * TradeConfirmFailureRunnable holding this runnable is posted to the UI thread.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.TradeService;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.model.H5ConfirmPageUrlResp;
import com.taobao.tae.sdk.model.InternalOrderItem;
import com.taobao.tae.sdk.util.ResourceUtils;

import java.util.List;

final class TradeConfirmRunnable implements Runnable {

    final List<InternalOrderItem> items;
    final Activity activity;
    final TradeProcessCallback callback;

    TradeConfirmRunnable(List<InternalOrderItem> items, Activity activity,
                         TradeProcessCallback callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TradeService tradeService = TradeService.getInstance();
        H5ConfirmPageUrlResp resp = tradeService
                .getConfirmPageUrl(items);
        // The callback is stored only after showTradePage returns; if that call throws, the stored
        // callback is not replaced, and the exception reaches the task's onError.
        if (resp.success) {
            tradeService.showTradePage(activity,
                    ResourceUtils.getString("com_taobao_tae_sdk_trade_title"),
                    resp.confirmPageURL);

            // 保存触发的Callback
            CallbackContext.tradeProcessCallback = callback;
        } else {
            SdkContext.runOnUiThread(new TradeConfirmFailureRunnable(this));
        }
    }
}
