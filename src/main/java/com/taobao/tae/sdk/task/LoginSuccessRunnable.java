/*
 * Posted to the UI thread by LoginResultTask after a code-1 login so that onSuccess runs there.
 */
package com.taobao.tae.sdk.task;

final class LoginSuccessRunnable implements Runnable {

    final LoginResultTask loginTask;

    LoginSuccessRunnable(LoginResultTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public final void run() {
        loginTask.onSuccess();
    }

}
