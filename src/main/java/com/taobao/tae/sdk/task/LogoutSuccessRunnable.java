/*
 * Calls the LogoutCallback held by the LogoutRunnable that posted it, on the UI thread.
 */
package com.taobao.tae.sdk.task;

final class LogoutSuccessRunnable implements Runnable {

    final LogoutRunnable runnable;

    LogoutSuccessRunnable(LogoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.callback.onSuccess();
    }

}
