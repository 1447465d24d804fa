package com.taobao.tae.sdk.callback;

/**
 * 所有回调的失败通知
 */
public interface FailureCallback {

    /**
     * code is usually a ResultCode code. It may also be Activity.RESULT_CANCELED when a page was
     * closed with back.
     */
    void onFailure(int code, String msg);
}
