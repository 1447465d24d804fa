/*
 * Runs an action only after checking how SDK initialization ended, reading
 * SdkContext.getInitResult as a three-state Boolean. Null means init has not finished, false means
 * it failed, and true runs successAction. Because runWork executes inside doInBackground,
 * successAction runs on the worker thread, so actions that touch the UI post back with
 * SdkContext.runOnUiThread.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.callback.FailureCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.util.CommonUtils;

/**
 * 
 * 用来确认是否初始化成功的任务
 *
 */
public class InitCheckTask extends ActivityAsyncTask<Void, Void, Void> {

    protected FailureCallback callback;

    private Runnable successAction;

    public InitCheckTask(Activity activity, FailureCallback callback,
            Runnable successAction) {
        super(activity);
        this.successAction = successAction;
        this.callback = callback;
    }

    @Override
    protected final void runWork(Void... params) {
        Boolean result = SdkContext.getInitResult();
        if (result == null) {
            CommonUtils.notifyFailure(callback, ResultCode.SDK_NOT_INITED_EXCEPTION);
        } else if (!result) {
            CommonUtils.notifyFailure(callback, ResultCode.INIT_EXCEPTION);
        } else {
            successAction.run();
        }
    }

    /**
     * Subclasses replace this to report the error through their own callback.
     */
    @Override
    protected void onError() {
        CommonUtils.showSystemError();
    }

}
