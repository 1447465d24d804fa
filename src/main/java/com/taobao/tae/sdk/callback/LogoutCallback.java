package com.taobao.tae.sdk.callback;

public interface LogoutCallback extends FailureCallback {

    /**
     * If the server refuses the logout, onFailure gets SYSTEM_EXCEPTION and the session is kept.
     */
    void onSuccess();
}
