/*
 * Logs out as the success action of LogoutTask, so it runs on InitCheckTask's worker thread.
 * Success is posted to the UI thread through LogoutSuccessRunnable; any other result code is
 * passed to notifyFailure directly from this thread.
 */
package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.callback.LogoutCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.util.CommonUtils;

final class LogoutRunnable implements Runnable {

    final LogoutCallback callback;

    LogoutRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        SessionManager session = SessionManager.getInstance();
        ResultCode result = session.logout();
        if (result == ResultCode.SUCCESS) {
            SdkContext.runOnUiThread(new LogoutSuccessRunnable(this));
        } else {
            CommonUtils.notifyFailure(callback, result);
        }
    }

}
