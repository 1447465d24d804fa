package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.H5ConfirmPageUrlResp;

final class TradeConfirmFailureRunnable implements Runnable {

    final TradeConfirmRunnable runnable;

    TradeConfirmFailureRunnable(TradeConfirmRunnable runnable, H5ConfirmPageUrlResp resp) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.callback.onFailure(ResultCode.GET_ORDER_URL_EXCEPTION.code,
                ResultCode.GET_ORDER_URL_EXCEPTION.message);
    }
}
