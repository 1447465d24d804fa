package com.taobao.tae.sdk.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.taobao.tae.sdk.task.BridgeLoginTask;

/**
 * SDK页面的WebView，页面通过JS桥TaeBridge调用login
 */
@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
public class TaeWebView extends WebView {

    public TaeWebView(Activity activity) {
        super(activity);
        getSettings().setJavaScriptEnabled(true);
        // The view itself is the bridge object, so page script calls TaeBridge.login(params); only
        // methods annotated JavascriptInterface are reachable.
        addJavascriptInterface(this, "TaeBridge");
    }

    @JavascriptInterface
    public void login(String params) {
        // Bridge methods run on a background thread, not the UI thread; the task answers through
        // BridgeCallbackContext, and getContext is the activity passed to the constructor.
        new BridgeLoginTask(new BridgeCallbackContext((Activity) getContext(), this)).execute(params);
    }
}
