package com.taobao.tae.sdk.callback;

public interface InitResultCallback extends FailureCallback {

    /**
     * Failures, such as INIT_EXCEPTION, arrive through onFailure instead.
     */
    void onSuccess();
}
