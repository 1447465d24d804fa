/*
 * Base for tasks that log in with the string in params[0] and then hand the outcome to a subclass
 * on the UI thread. Code 1 updates the session when data is present and posts onSuccess; any other
 * code posts onFailure. An exception from login or the session update reaches neither of these and
 * goes to onError instead.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.LoginService;
import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.model.LoginResultData;
import com.taobao.tae.sdk.model.Result;

public abstract class LoginResultTask extends ActivityAsyncTask<String, Void, Void> {

    public LoginResultTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final void runWork(String... params) {
        LoginService loginService = LoginService.getInstance();
        Result result = loginService.login(params[0]);

        if (result.code == 1) {
            if (result.data != null) {
                SessionManager.getInstance().updateSession((LoginResultData) result.data);
            }
            SdkContext.runOnUiThread(new LoginSuccessRunnable(this));
        } else {
            SdkContext.runOnUiThread(new LoginFailureRunnable(this));
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFailure();
}
