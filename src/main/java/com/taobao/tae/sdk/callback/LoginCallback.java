package com.taobao.tae.sdk.callback;

import com.taobao.tae.sdk.model.Session;

public interface LoginCallback extends FailureCallback {

    /**
     * Failures, including a login page closed with back, arrive through onFailure.
     */
    void onSuccess(Session session);
}
