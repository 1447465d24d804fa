/*
 * Posted by InitTask to the UI thread to report successful initialization; a null callback is
 * skipped.
 */
package com.taobao.tae.sdk.task;

final class InitSuccessRunnable implements Runnable {

    final InitTask task;

    InitSuccessRunnable(InitTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.callback != null) {
            task.callback.onSuccess();
        }
    }

}
