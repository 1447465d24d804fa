package com.taobao.tae.sdk.task;

final class LogoutSuccessRunnable implements Runnable {

    final LogoutRunnable task;

    LogoutSuccessRunnable(LogoutRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.callback.onSuccess();
    }

}
