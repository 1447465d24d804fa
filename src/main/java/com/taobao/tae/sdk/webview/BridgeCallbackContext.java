package com.taobao.tae.sdk.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.Result;

/**
 * 把JS桥调用的结果交回页面
 */
public class BridgeCallbackContext {

    private final Activity activity;

    private final WebView webView;

    public BridgeCallbackContext(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public void success(final String result) {
        SdkContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // result is inserted as a JavaScript expression, so it must already be valid JSON;
                // the post puts evaluateJavascript on the UI thread.
                webView.evaluateJavascript("onTaeBridgeResult(" + result + ")", null);
            }
        });
    }

    public void onFailure(ResultCode resultCode) {
        // For example, REFRESH_SID_EXCEPTION gives onTaeBridgeResult({"code":108,"message":...}).
        success(Result.result(resultCode.code, resultCode.message));
    }
}
