package com.taobao.tae.sdk.callback;

import android.app.Activity;
import android.content.Intent;

import com.taobao.tae.sdk.LoginService;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.TradeService;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.task.LoginTask;

/**
 * 保存触发登录和交易页面的回调，页面返回时由应用的onActivityResult交给这里
 */
public class CallbackContext {

    /**
     * The activity that started the login, passed on to LoginTask.
     */
    public static Activity activity;

    public static LoginCallback loginCallback;

    public static TradeProcessCallback tradeProcessCallback;

    /**
     * Request codes other than the two service codes are ignored.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing intent gives a null message instead of an exception.
        String message = data == null ? null : data.getStringExtra("message");
        if (requestCode == LoginService.REQUEST_CODE) {
            if (resultCode == ResultCode.SUCCESS.code) {
                // A successful page result is not the end: LoginTask still checks the stored sid
                // with the server before the callback hears of it, which needs a session already
                // saved during the page login.
                new LoginTask(activity, loginCallback).execute(SessionManager.getInstance().getSession().sid);
            } else {
                loginCallback.onFailure(resultCode, message);
            }
        } else if (requestCode == TradeService.REQUEST_CODE) {
            if (resultCode == ResultCode.SUCCESS.code) {
                // tradeResult is the extra set by TradeWebViewActivity.finishWithTradeResult.
                tradeProcessCallback.onPaySuccess((TradeResult) data.getSerializableExtra("tradeResult"));
            } else {
                tradeProcessCallback.onFailure(resultCode, message);
            }
        }
    }
}
