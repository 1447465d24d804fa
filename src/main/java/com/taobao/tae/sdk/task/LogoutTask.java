/*
 * Logs out only after the init check passes, by running LogoutRunnable; a thrown exception is
 * reported to the callback as SYSTEM_EXCEPTION.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.callback.LogoutCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.util.CommonUtils;

public final class LogoutTask extends InitCheckTask {

    public LogoutTask(Activity activity, LogoutCallback callback) {
        // The LogoutCallback fills the FailureCallback parameter, so it must be a FailureCallback
        // subtype.
        super(activity, callback, new LogoutRunnable(callback));
    }

    @Override
    protected final void onError() {
        CommonUtils.notifyFailure(callback, ResultCode.SYSTEM_EXCEPTION);
    }

}
