/*
 * Completes a login that BridgeLoginTask left pending with code 1013, passing the temporary token
 * stored on the LoginWebViewActivity to loginByTempToken. On code 1 it stores the session and
 * closes the activity with SUCCESS. Any other code, or a thrown error, shows the system error; the
 * loading dialog uses a login-specific message.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.LoginService;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.LoginResultData;
import com.taobao.tae.sdk.model.Result;
import com.taobao.tae.sdk.ui.LoginWebViewActivity;
import com.taobao.tae.sdk.util.CommonUtils;
import com.taobao.tae.sdk.util.ResourceUtils;

/**
 * 登录操作
 *
 *
 */
public final class LoginActivityTask extends ActivityAsyncTask<Void, Void, Void> {

    public LoginActivityTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final void runWork(Void... params) {
        LoginService loginService = LoginService.getInstance();
        // The cast needs the activity passed in to be a LoginWebViewActivity; otherwise onError
        // runs.
        String token = ((LoginWebViewActivity)activity).tempLoginToken;
        Result result = loginService.loginByTempToken(token);
        if (result.code == 1) {
            SessionManager.getInstance().updateSession((LoginResultData)result.data);
            activity.setResult(ResultCode.SUCCESS.code);
            activity.finish();
        } else {
            CommonUtils.showSystemError();
        }
    }

    @Override
    protected final void onPreExecute() {
        progress.show(ResourceUtils.getString("com_taobao_tae_sdk_login_progress_message"));
    }

    @Override
    protected final void onError() {
        CommonUtils.showSystemError();
    }
}
