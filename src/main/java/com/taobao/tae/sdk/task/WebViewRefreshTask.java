/*
 * Refreshes the session behind a WebView. If login is required, or the sid refresh returns
 * REFRESH_SID_EXCEPTION, it opens the login screen. A successful refresh posts
 * WebViewReloadRunnable to reload the page on the UI thread, and any other result shows the system
 * error.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;
import android.webkit.WebView;

import com.taobao.tae.sdk.LoginService;
import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.util.CommonUtils;

public final class WebViewRefreshTask extends ActivityAsyncTask<String, Void, Void> {

    /**
     * Package-private so that WebViewReloadRunnable can reach it.
     */
    WebView webView;

    public WebViewRefreshTask(WebView webView) {
        // The WebView's context must be an Activity. The cast runs in the constructor, outside
        // doInBackground, so a failed cast throws to the caller instead of reaching onError.
        super((Activity)webView.getContext());
        this.webView = webView;
    }

    @Override
    protected final void runWork(String... params) {
        SessionManager session = SessionManager.getInstance();

        if (SessionManager.isLoginRequired()) {
            LoginService loginService = LoginService.getInstance();
            loginService.showLogin(activity);
        } else {
            ResultCode result = session.refreshSid();
            if (result == ResultCode.REFRESH_SID_EXCEPTION) {
                LoginService loginService = LoginService.getInstance();
                loginService.showLogin(activity);
            } else if (result == ResultCode.SUCCESS) {
                SdkContext.runOnUiThread(new WebViewReloadRunnable(this));
            } else {
                CommonUtils.showSystemError();
            }
        }
    }

    @Override
    protected final void onError() {
        CommonUtils.showSystemError();
    }
}
