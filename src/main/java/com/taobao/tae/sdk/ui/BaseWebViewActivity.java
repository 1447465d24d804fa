package com.taobao.tae.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.util.ResourceUtils;
import com.taobao.tae.sdk.webview.TaeWebView;

/**
 * SDK的页面：标题栏（返回按钮关闭页面）下面是加载intent中url的TaeWebView
 */
public abstract class BaseWebViewActivity extends Activity {

    protected TaeWebView webView;

    /**
     * 在UI线程打开页面，结果交给activity的onActivityResult
     */
    public static void open(final Activity activity, Class<? extends BaseWebViewActivity> screen, String title,
            String url, final int requestCode) {
        // The intent is built on the calling thread; only startActivityForResult is posted.
        final Intent intent = new Intent(activity, screen).putExtra("title", title).putExtra("url", url);
        SdkContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // requestCode is how CallbackContext and TradeWebViewActivity tell login results
                // from trade results.
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are looked up by name at run time, so the host app must provide these layout
        // and id names; a missing name gives id 0.
        setContentView(ResourceUtils.getIdentifier("layout", "com_taobao_tae_sdk_web_view_activity"));
        ((TextView) findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_web_view_title_bar_title")))
                .setText(getIntent().getStringExtra("title"));
        findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_web_view_title_bar_back_button"))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing this way sets no result, so the caller gets RESULT_CANCELED
                        // with null data, which CallbackContext reports through onFailure.
                        finish();
                    }
                });
        webView = new TaeWebView(this);
        ((ViewGroup) findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_web_view_title_bar"))
                .getParent()).addView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load the URL itself.
                return overrideUrlLoading(url);
            }
        });
        // Loaded after the client is set, so navigations from the first page are already
        // intercepted.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 页面要打开url时调用，返回true表示由SDK处理
     */
    protected abstract boolean overrideUrlLoading(String url);
}
