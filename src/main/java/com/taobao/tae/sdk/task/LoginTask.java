/*
 * Reports a login to a LoginCallback. Success passes the session as it stands after
 * LoginResultTask has updated it, while a non-1 code and a thrown exception both report the same
 * SYSTEM_EXCEPTION code and message.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.constant.ResultCode;

/**
 * 登陆的时候使用此类，构建Task
 * 
 * 
 *
 */
public final class LoginTask extends LoginResultTask {

    /**
     * Every outcome calls it, so it must not be null.
     */
    private LoginCallback callback;

    public LoginTask(Activity activity, LoginCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected final void onSuccess() {
        callback.onSuccess(SessionManager.getInstance().getSession());
    }

    @Override
    protected final void onFailure() {
        callback.onFailure(ResultCode.SYSTEM_EXCEPTION.code,ResultCode.SYSTEM_EXCEPTION.message);
    }

    @Override
    protected final void onError() {
        callback.onFailure(ResultCode.SYSTEM_EXCEPTION.code,ResultCode.SYSTEM_EXCEPTION.message);
    }

}
