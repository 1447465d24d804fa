/*
 * Initializes the SDK step by step on a worker thread while holding SdkContext.initLock. It first
 * fills ConfigManager for the env index, then calls EnvUtils.init,
 * SecurityGuardManager.getInstance, the init and load pairs of SdkSetup and SdkConfigSetup, and
 * the init of SessionManager and SdkServiceManager. initSuccess becomes true only if every step
 * returns; any throw goes to onError, which reports INIT_EXCEPTION and sets it to false. onFinish
 * releases the lock in both cases.
 */
package com.taobao.tae.sdk.task;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.SdkConfigSetup;
import com.taobao.tae.sdk.SdkContext;
import com.taobao.tae.sdk.SdkServiceManager;
import com.taobao.tae.sdk.SdkSetup;
import com.taobao.tae.sdk.SessionManager;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.util.CommonUtils;
import com.taobao.tae.sdk.util.EnvUtils;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

public final class InitTask extends BaseAsyncTask<Void, Void, Void> {
    private Integer env;

    InitResultCallback callback;

    public InitTask(InitResultCallback callback, Integer env) {
        this.callback = callback;
        this.env = env;
    }

    @Override
    protected final void runWork(Void... params) {

        SdkContext.initLock.lock();

        // env is unboxed here, so a null env or a value outside 0 to 3 throws, and the exception
        // ends up in onError.
        ConfigManager.getInstance().init(env);

        EnvUtils.init(CommonUtils.getAppContext());

        SecurityGuardManager.getInstance(SdkContext.context);

        SdkSetup.init();

        SdkSetup.load();

        SdkConfigSetup.init();

        SdkConfigSetup.load();

        SessionManager.getInstance().init();

        SdkServiceManager.getInstance().init();

        SdkContext.runOnUiThread(new InitSuccessRunnable(this));

        SdkContext.initSuccess = true;
    }

    @Override
    protected final void onError() {
        CommonUtils.notifyFailure(callback, ResultCode.INIT_EXCEPTION);
        SdkContext.initSuccess = false;
    }

    @Override
    protected final void onFinish() {
        SdkContext.initLock.unlock();
    }
}
