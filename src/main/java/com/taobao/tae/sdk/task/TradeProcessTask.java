/*
 * Starts an order once the init check passes by running TradeConfirmRunnable with the items. An
 * exception during the check or the confirm step is reported to the callback as
 * GET_ORDER_URL_EXCEPTION.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.InternalOrderItem;
import com.taobao.tae.sdk.util.CommonUtils;

import java.util.List;

/**
 * 下单操作
 *
 *
 */
public final class TradeProcessTask extends InitCheckTask {

    public TradeProcessTask(Activity activity, TradeProcessCallback callback,
                            List<InternalOrderItem> items) {
        super(activity, callback, new TradeConfirmRunnable(items, activity, callback));
    }

    @Override
    protected final void onError() {
        CommonUtils.notifyFailure(callback, ResultCode.GET_ORDER_URL_EXCEPTION);
    }
}
