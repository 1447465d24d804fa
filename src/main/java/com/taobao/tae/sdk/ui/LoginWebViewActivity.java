package com.taobao.tae.sdk.ui;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.task.LoginActivityTask;

/**
 * 授权登录页面，登录成功时以ResultCode.SUCCESS结束
 */
public class LoginWebViewActivity extends BaseWebViewActivity {

    public String tempLoginToken;

    @Override
    protected boolean overrideUrlLoading(String url) {
        // A prefix match, so a query string after the override URL still triggers the task.
        if (url.startsWith(ConfigManager.LOGIN_OVERRIDE_URL)) {
            new LoginActivityTask(this).execute();
            return true;
        }
        return false;
    }
}
