/*
 * Sends a login request on a worker thread for a WebView bridge call and reports the outcome
 * through a BridgeCallbackContext. A code of 1 stores the session and closes the hosting activity
 * with SUCCESS. Any other code, and the no-network case, go back through callback.success as a
 * response string; callback.onFailure is reached only when runWork throws.
 */
package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.LoginService;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.LoginResultData;
import com.taobao.tae.sdk.model.Result;
import com.taobao.tae.sdk.ui.LoginWebViewActivity;
import com.taobao.tae.sdk.util.CommonUtils;
import com.taobao.tae.sdk.util.ResourceUtils;
import com.taobao.tae.sdk.util.ResultParser;
import com.taobao.tae.sdk.webview.BridgeCallbackContext;

/**
 * 登录操作
 * 
 * 
 */
public final class BridgeLoginTask extends BaseAsyncTask<String, Void, String> {

    private BridgeCallbackContext callback;

    public BridgeLoginTask(BridgeCallbackContext callback) {
        this.callback = callback;
    }

    @Override
    protected final void runWork(String... params) {
        // No network is reported through success as a code -1 result, not through onFailure, and
        // the request is skipped.
        if (!CommonUtils.isNetworkAvailable()) {
            // 网络不可用
            callback.success(Result.result(-1, ResourceUtils.getString("com_taobao_tae_sdk_network_not_available_message")));
            return;
        }
        LoginService loginService = LoginService.getInstance();
        String response = loginService.requestLogin(params[0]);

        Result result = ResultParser.parse(response);
        if (result.code == 1) {
            SessionManager.getInstance().updateSession((LoginResultData)result.data);
            callback.getActivity().setResult(ResultCode.SUCCESS.code);
            callback.getActivity().finish();
        } else {
            // Code 1013 keeps the temporary token on the activity for LoginActivityTask to read
            // later. The cast requires the activity to be a LoginWebViewActivity; otherwise the
            // ClassCastException goes to onError.
            if (result.code == 1013) {
                // 需要继续操作登陆界面
                ((LoginWebViewActivity)callback.getActivity()).tempLoginToken = ((LoginResultData)result.data).tempLoginToken;
            }
            callback.success(response);
        }
    }

    @Override
    protected final void onError() {
        callback.onFailure(ResultCode.BRIDGE_EXCEPTION);
    }

    @Override
    protected final void onFinish() {
        // do nothing
    }
}
