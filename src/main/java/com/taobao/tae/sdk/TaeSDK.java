package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Context;

import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.callback.LogoutCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.model.InternalOrderItem;
import com.taobao.tae.sdk.task.InitCheckTask;
import com.taobao.tae.sdk.task.InitTask;
import com.taobao.tae.sdk.task.LogoutTask;
import com.taobao.tae.sdk.task.TradeProcessTask;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.Collections;
import java.util.Map;

public class TaeSDK {

    /**
     * Passed to InitTask, so setEnvIndex only takes effect if it is called before asyncInit.
     */
    private static int envIndex = ConfigManager.ONLINE_INDEX;

    static TaeWebViewUiSettings webViewUiSettings;

    public static void setEnvIndex(int index) {
        envIndex = index;
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        // The application context is kept rather than the one passed in, so the static field does
        // not hold on to an Activity.
        SdkContext.context = context.getApplicationContext();
        new InitTask(callback, envIndex).execute();
    }

    public static void showLogin(final Activity activity, final LoginCallback callback) {
        new InitCheckTask(activity, callback, new Runnable() {
            @Override
            public void run() {
                // CallbackContext.onActivityResult reads these statics when the login page
                // returns; a later showLogin overwrites them.
                CallbackContext.activity = activity;
                CallbackContext.loginCallback = callback;
                LoginService.getInstance().showLogin(activity);
            }
        }).execute();
    }

    public static void showItemDetail(Activity activity, TradeProcessCallback callback, TaeWebViewUiSettings uiSettings,
            String itemId, int itemType, Map<String, String> params) {
        // Static, so a later call replaces it; a null uiSettings leaves the title given to
        // showTradePage.
        webViewUiSettings = uiSettings;
        // Wrapped as a one-item list, which TradeService.getConfirmPageUrl reads at index 0.
        new TradeProcessTask(activity, callback,
                Collections.singletonList(new InternalOrderItem(itemId, itemType))).execute();
    }

    public static void logout(Activity activity, LogoutCallback callback) {
        new LogoutTask(activity, callback).execute();
    }
}
