package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.constant.ResultCode;

final class TradeConfirmFailureRunnable implements Runnable {

    final TradeConfirmRunnable runnable;

    TradeConfirmFailureRunnable(TradeConfirmRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Reports GET_ORDER_URL_EXCEPTION to the callback of the wrapped TradeConfirmRunnable.
        runnable.callback.onFailure(ResultCode.GET_ORDER_URL_EXCEPTION.code,
                ResultCode.GET_ORDER_URL_EXCEPTION.message);
    }
}
