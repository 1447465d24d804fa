/*
 * Posted to the UI thread by LoginResultTask so that its onFailure runs there rather than on the
 * worker thread.
 */
package com.taobao.tae.sdk.task;

final class LoginFailureRunnable implements Runnable {

    final LoginResultTask loginTask;

    LoginFailureRunnable(LoginResultTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public final void run() {
        loginTask.onFailure();
    }

}
