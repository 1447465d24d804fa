package com.taobao.tae.sdk.ui;

import android.content.Intent;
import android.net.Uri;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.LoginService;
import com.taobao.tae.sdk.SdkConfigSetup;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.task.QueryOrderTask;
import com.taobao.tae.sdk.task.TradeLogoutTask;
import com.taobao.tae.sdk.task.WebViewRefreshTask;
import com.taobao.tae.sdk.task.WebViewReloadLoginTask;

/**
 * 交易页面，拦截支付、登出和会话异常
 */
public class TradeWebViewActivity extends BaseWebViewActivity {

    /**
     * 支付URL的参数，用来查询订单
     */
    public String tradeParams;

    @Override
    protected boolean overrideUrlLoading(String url) {
        // Pay URLs are checked first, in list order; SdkConfigSetup.load must have filled
        // payOverrideUrls before any page loads.
        for (String payUrl : SdkConfigSetup.payOverrideUrls) {
            if (url.startsWith(payUrl)) {
                // The still-encoded query is kept for the order query; a URL with no query gives
                // null.
                tradeParams = Uri.parse(url).getEncodedQuery();
                new QueryOrderTask(this).execute();
                return true;
            }
        }
        if (url.startsWith(ConfigManager.LOGOUT_OVERRIDE_URL)) {
            new TradeLogoutTask(this).execute();
            return true;
        }
        if (url.startsWith(ConfigManager.SESSION_EXCEPTION_OVERRIDE_URL)) {
            new WebViewRefreshTask(webView).execute();
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login started from this page reloads it with the new sid; any other
        // result is ignored and the page stays.
        if (requestCode == LoginService.REQUEST_CODE && resultCode == ResultCode.SUCCESS.code) {
            new WebViewReloadLoginTask(this, webView).execute(SessionManager.getInstance().getSession().sid);
        }
    }

    public void finishWithTradeResult(TradeResult tradeResult) {
        // The SUCCESS code is what CallbackContext turns into onPaySuccess.
        setResult(ResultCode.SUCCESS.code, new Intent().putExtra("tradeResult", tradeResult));
        finish();
    }

    public void finishWithResult(ResultCode resultCode) {
        // The message travels as an extra that CallbackContext passes to onFailure.
        setResult(resultCode.code, new Intent().putExtra("message", resultCode.message));
        finish();
    }
}
