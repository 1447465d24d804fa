/*
 * Opens the authorize login page and posts login requests to the RPC gateway. Each server call is
 * a blocking HTTP post through CommonUtils.httpPost. The instance comes from SdkServiceManager, so
 * getInstance gives null until that manager's init has run.
 */
package com.taobao.tae.sdk;

import android.app.Activity;

import com.taobao.tae.sdk.model.Result;
import com.taobao.tae.sdk.ui.BaseWebViewActivity;
import com.taobao.tae.sdk.ui.LoginWebViewActivity;
import com.taobao.tae.sdk.util.CommonUtils;
import com.taobao.tae.sdk.util.ResourceUtils;
import com.taobao.tae.sdk.util.ResultParser;

public class LoginService {

    public static final int REQUEST_CODE = 1001;

    public static LoginService getInstance() {
        return SdkServiceManager.getInstance().loginService;
    }

    /**
     * 打开授权登录页面，结果交给activity的onActivityResult
     */
    public void showLogin(Activity activity) {
        // The title is a string resource looked up by name, and REQUEST_CODE is how
        // CallbackContext.onActivityResult recognises the login page's result.
        BaseWebViewActivity.open(activity, LoginWebViewActivity.class,
                ResourceUtils.getString("com_taobao_tae_sdk_authorize_title"), ConfigManager.AUTHORIZE_URL, REQUEST_CODE);
    }

    /**
     * 登录页面提交的登录表单，返回服务端的原始应答
     */
    public String requestLogin(String params) {
        // The page's form is appended unchanged after the api field, and unlike the other calls
        // the reply is not passed through ResultParser.
        return CommonUtils.httpPost(ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY, "api=login&" + params);
    }

    public Result loginByTempToken(String token) {
        // ResultParser.parse throws IllegalArgumentException when the reply is not JSON with an
        // int code.
        return ResultParser.parse(CommonUtils.httpPost(ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY,
                "api=loginByToken&token=" + token));
    }

    /**
     * 向服务端确认sid
     */
    public Result login(String sid) {
        return ResultParser.parse(CommonUtils.httpPost(ConfigManager.RPC_KEY_OF_RPC_HTTP_GATEWAY,
                "api=checkSid&sid=" + sid));
    }
}
