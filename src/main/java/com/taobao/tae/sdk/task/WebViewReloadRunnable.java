/*
 * Posted by WebViewRefreshTask after a successful sid refresh to reload its WebView on the UI
 * thread.
 */
package com.taobao.tae.sdk.task;

final class WebViewReloadRunnable implements Runnable {

    final WebViewRefreshTask task;

    WebViewReloadRunnable(WebViewRefreshTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.webView.reload();
    }

}
