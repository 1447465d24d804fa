package com.taobao.tae.sdk.webview;

/**
 * A null title keeps the title the trade page was opened with.
 */
public class TaeWebViewUiSettings {

    /**
     * 交易页面的标题
     */
    public String title;
}
