/*
 * Logs in through LoginResultTask and then reloads the TaeWebView on the UI thread; a non-1 login
 * code or a thrown exception shows the system error instead.
 */
package com.taobao.tae.sdk.task;

import android.app.Activity;

import com.taobao.tae.sdk.util.CommonUtils;
import com.taobao.tae.sdk.webview.TaeWebView;

public final class WebViewReloadLoginTask extends LoginResultTask {

    private TaeWebView webView;

    public WebViewReloadLoginTask(Activity activity, TaeWebView webView) {
        super(activity);
        this.webView = webView;
    }

    @Override
    protected final void onSuccess() {
        webView.reload();
    }

    @Override
    protected final void onFailure() {
        CommonUtils.showSystemError();
    }

    @Override
    protected final void onError() {
        CommonUtils.showSystemError();
    }

}
