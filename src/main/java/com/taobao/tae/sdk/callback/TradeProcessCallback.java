package com.taobao.tae.sdk.callback;

import com.taobao.tae.sdk.model.TradeResult;

public interface TradeProcessCallback extends FailureCallback {

    /**
     * Either list in tradeResult may be null when the server left it out.
     */
    void onPaySuccess(TradeResult tradeResult);
}
